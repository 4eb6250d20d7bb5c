/*
 * Lists album folders by writing each FolderModel's name into tv_name of item_album; no data is
 * passed at construction, so the list is filled afterwards.
 */
package beltevo.decaying.gatering.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import beltevo.decaying.gatering.R;
import beltevo.decaying.gatering.model.FolderModel;

public class AlbumAdapter extends BaseQuickAdapter<FolderModel, BaseViewHolder> {
    public AlbumAdapter() {
        super(R.layout.item_album);
    }

    @Override
    protected void convert(BaseViewHolder holder, FolderModel item) {
        holder.setText(R.id.tv_name, item.getFolderName());
    }
}
