/*
 * Binds template entries to download rows, showing each title and its size turned into readable
 * text by FileUtils.formatFileSize.
 */
package com.rensavex.excel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensavex.excel.R;
import com.rensavex.excel.entity.MubanEntityVo;
import com.rensavex.excel.util.FileUtils;

public class DownloadContentAdapter extends BaseQuickAdapter<MubanEntityVo, BaseViewHolder> {
    public DownloadContentAdapter() {
        super(R.layout.item_download_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MubanEntityVo item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setText(R.id.tvSize, FileUtils.formatFileSize(item.getFileSize()));
    }
}
