/*
 * Binds document entries to rows showing a title and a time taken from dbId. A tap on a row's
 * "more" button reports the row's position through OnItemActionListener.
 */
package com.rensavex.excel.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensavex.excel.R;
import com.rensavex.excel.entity.DocumentEntityVo;

import java.text.SimpleDateFormat;

public class DocumentAdapter extends BaseQuickAdapter<DocumentEntityVo, BaseViewHolder> {

    /**
     * Optional receiver of more-button taps; while it is null, taps do nothing.
     */
    private OnItemActionListener listener;

    public DocumentAdapter() {
        super(R.layout.doc_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentEntityVo item) {
        helper.setText(R.id.name, item.getTitle());
        // A new formatter is built on every bind with a 24-hour pattern, formatting in the
        // device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The dbId is shown as a time in milliseconds
        helper.setText(R.id.time, simpleDateFormat.format(Long.parseLong(String.valueOf(item.getDbId()))));

        helper.getView(R.id.more).setOnClickListener(v -> {
            onMoreClicked(item, v);
        });
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Resolves the item's current position when the tap happens, so the listener gets the index
     * the row holds now.
     */
    private void onMoreClicked(DocumentEntityVo item, View v) {
        if (listener != null) {
            listener.onItemAction(getItemPosition(item));
        }
    }
}
