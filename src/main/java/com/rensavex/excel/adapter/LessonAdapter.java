/*
 * Shows lessons as cards with a cover picture, title and description. The constructor picks one of
 * two layouts.
 */
package com.rensavex.excel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensavex.excel.R;
import com.rensavex.excel.entity.LessonModel;

import java.util.List;

public class LessonAdapter extends BaseQuickAdapter<LessonModel, BaseViewHolder> {


    public LessonAdapter(boolean  bigCard, List<LessonModel> data) {
        // bigCard chooses lesson_item2 over lesson_item1, and the choice holds for the adapter's
        // whole life.
        super(bigCard?R.layout.lesson_item2:R.layout.lesson_item1, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LessonModel item) {
        // The cover string is a resource name looked up in this package's mipmap folder;
        // getIdentifier returns 0 when no such name exists.
        helper.setImageResource(R.id.cover, getContext().getResources().
                getIdentifier(item.getCover(), "mipmap", getContext().getPackageName()));

        helper.setText(R.id.name, item.getTitle());
        helper.setText(R.id.des, item.getDes());

    }
}
