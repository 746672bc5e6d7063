/*
 * Lists video files by name and shades the row at selectedPosition light grey while every other
 * row gets a white background.
 */
package com.rensavex.excel.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensavex.excel.R;
import com.rensavex.excel.util.oss.OssFile;

public class OssVideoAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {

    /**
     * Read only when a row binds, so callers that change it must refresh the rows for the new
     * highlight to show.
     */
    public int selectedPosition = 0;

    public OssVideoAdapter() {
        super(R.layout.adapter_oss_video_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssFile item) {
        helper.setText(R.id.title, item.getFileName());

        // Compares the item's current index, so the highlight follows the position, not the
        // object.
        if (selectedPosition == getItemPosition(item)) {

            helper.itemView.setBackgroundColor(Color.parseColor("#EBEBEB"));

        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
