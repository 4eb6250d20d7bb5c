/*
 * Shows ColorListModel rows in the item_color layout, with the title as text and the stored int as
 * background, so unlike ColorCardAdapter nothing is parsed while binding.
 */
package beltevo.decaying.gatering.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import beltevo.decaying.gatering.R;
import beltevo.decaying.gatering.model.ColorListModel;

import java.util.List;

public class CopyAdapter extends BaseQuickAdapter<ColorListModel, BaseViewHolder> {
    public CopyAdapter(List<ColorListModel> data) {
        super(R.layout.item_color, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ColorListModel item) {
        holder.setText(R.id.tv_color, item.title);
        holder.setBackgroundColor(R.id.tv_color, item.color);
    }
}
