/*
 * Builds the views for a row of text tabs from a string array. The tab at selectedPosition is
 * drawn in white 14sp text on the selected background, and all others in grey 12sp text on the
 * normal background. Views are recycled through a holder kept in each view's tag.
 */
package com.rensavex.excel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rensavex.excel.R;

public class TabSegmentAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater;
    /**
     * Index of the highlighted tab. getView reads it on every call, so a change shows only after
     * the list redraws.
     */
    public int selectedPosition = 0;

    public TabSegmentAdapter(Context context, String[] data) {
        super(context, R.layout.adapter_tan_seg_item, data);
        inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TabViewHolder holder = null;
        // A view is inflated only when none is recycled, and its TextView is cached in the tag so
        // later reuse skips findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_tan_seg_item,
                    parent, false);

            holder = new TabViewHolder();

            holder.titleView = convertView.findViewById(R.id.title);


            convertView.setTag(holder);
        } else {
            holder = (TabViewHolder) convertView.getTag();
        }

        // Both branches set color, size and background, because a recycled view may still carry
        // the other state's styling.
        if (selectedPosition == position) {


            holder.titleView.setTextColor(Color.WHITE);
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.titleView.setBackgroundResource(R.drawable.tab_sel);


        } else {


            holder.titleView.setTextColor(0xFF525252);
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.titleView.setBackgroundResource(R.drawable.tab_nor);


        }

        String item = this.getItem(position);


        holder.titleView.setText(item);


        return convertView;

    }


    /**
     * Keeps the looked-up title view so it is found once for each inflated view.
     */
    private static class TabViewHolder {


        public TextView titleView;

    }
}
