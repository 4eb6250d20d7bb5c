/*
 * Image list in which each Integer item is a drawable resource id set directly on R.id.iv, so no
 * loading library is involved.
 */
package beltevo.decaying.gatering.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import beltevo.decaying.gatering.R;

import java.util.List;

public class FunAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public FunAdapter(List<Integer> data) {
        super(R.layout.item_fun, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv, item);
    }
}
