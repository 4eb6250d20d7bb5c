/*
 * Image list whose items are plain path or URI strings loaded by Glide into R.id.iv; it is used
 * for asset images, GIF frames and saved works.
 */
package beltevo.decaying.gatering.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import beltevo.decaying.gatering.R;

import java.util.List;

public class TypeChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TypeChildAdapter(List<String> data) {
        this(R.layout.item_image, data);
    }

    /**
     * Protected so that a subclass can swap the row layout, which must still contain R.id.iv.
     */
    protected TypeChildAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.iv));
    }
}
