/*
 * Lists saved course favourites with a fixed cover and label, and gives each row a delete button
 * that removes the favourite from the LitePal database and from the list shown.
 */
package com.rensavex.excel.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensavex.excel.R;
import com.rensavex.excel.util.oss.OssFile;

import java.util.List;

import org.litepal.LitePal;

public class CollectionAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {

    public CollectionAdapter(List<OssFile> data) {
        super(R.layout.lesson_item2,data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, OssFile item) {
        holder.setImageResource(R.id.cover, R.mipmap.video_collect_cover);
        holder.setText(R.id.name, item.getFileName());
        holder.setText(R.id.des, "课程收藏");
        holder.setVisible(R.id.del,true);
        holder.getView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up by the holder's position at click time, not captured at
                // bind time, so the click still hits the right entry after earlier rows were
                // removed.
                OssFile ossFile =getItem(holder.getAdapterPosition());
                // Removes every stored row with this fileId, then drops the same object from the
                // in-memory list, so the entry is gone both now and on the next load.
                LitePal.deleteAll(OssFile.class,"fileId = ?",ossFile.getFileId());
                getData().remove(ossFile);
                notifyDataSetChanged();
            }
        });

    }
}
