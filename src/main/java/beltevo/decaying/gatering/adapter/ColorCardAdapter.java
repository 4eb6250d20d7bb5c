/*
 * Grid of colour codes, each shown as its own text on its own colour; a tap hands the code string
 * to OnColorClickListener.
 */
package beltevo.decaying.gatering.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import beltevo.decaying.gatering.R;

import java.util.List;

public class ColorCardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public interface OnColorClickListener {
        void onColorClick(String colorValue);
    }

    public ColorCardAdapter(List<String> data, OnColorClickListener listener) {
        super(R.layout.item_color, data);
        // getItem(position) returns the code string itself, so the listener gets "#FF6B6B" rather
        // than a parsed int.
        setOnItemClickListener((adapter, view, position) -> listener.onColorClick(getItem(position)));
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_color, item);
        // Each item must be a code that Color.parseColor accepts; otherwise binding throws
        // IllegalArgumentException.
        holder.setBackgroundColor(R.id.tv_color, Color.parseColor(item));
    }
}
