/*
 * Shows each template's picture from its URL with rounded corners, with a default image until
 * loading ends.
 */
package com.rensavex.excel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensavex.excel.R;
import com.rensavex.excel.entity.MubanEntityVo;
import com.rensavex.excel.utils.RoundedCornersTransform;

public class SectionAdapter extends BaseQuickAdapter<MubanEntityVo, BaseViewHolder> {

    public SectionAdapter() {
        super(R.layout.item_section_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MubanEntityVo item) {

        // Tying Glide to the item view makes the load follow that view's lifecycle. The
        // placeholder shows while it loads. The value 5 is passed to RoundedCornersTransform as
        // the corner setting.
        Glide.with(helper.itemView).load(item.getImgUrl())
                .placeholder(R.mipmap.img_default)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransform(getContext(), 5)))
                .into((ImageView) helper.getView(R.id.iv));
    }
}
