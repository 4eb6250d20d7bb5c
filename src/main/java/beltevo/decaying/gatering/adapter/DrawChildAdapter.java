/*
 * Image grid of DataModel items: Glide loads each item's content into R.id.iv of item_image, and
 * ImageAdapter reuses this binding unchanged.
 */
package beltevo.decaying.gatering.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import beltevo.decaying.gatering.R;
import beltevo.decaying.gatering.model.DataModel;

public class DrawChildAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public DrawChildAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext()).load(item.getContent()).into((ImageView) holder.getView(R.id.iv));
    }
}
