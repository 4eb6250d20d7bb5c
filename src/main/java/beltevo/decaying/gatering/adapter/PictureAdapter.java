/*
 * Image grid for photos stored in an album: Glide loads each PictureModel's picPath into R.id.iv
 * of item_image. The adapter starts empty and gets its list afterwards.
 */
package beltevo.decaying.gatering.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import beltevo.decaying.gatering.R;
import beltevo.decaying.gatering.model.PictureModel;

public class PictureAdapter extends BaseQuickAdapter<PictureModel, BaseViewHolder> {
    public PictureAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, PictureModel item) {
        Glide.with(getContext()).load(item.getPicPath()).into((ImageView) holder.getView(R.id.iv));
    }
}
