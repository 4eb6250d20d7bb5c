/*
 * Text list in which at most one row, the one at selectedPosition, is drawn as selected.
 */
package beltevo.decaying.gatering.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import beltevo.decaying.gatering.R;

import java.util.List;

public class CheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any choice is made.
     */
    private int selectedPosition = 0;

    public CheckAdapter(List<String> data) {
        super(R.layout.item_check, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so the old row is cleared and the new one set; going from 0 to 2
        // unselects row 0 and selects row 2.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_name, item);
        holder.getView(R.id.tv_name).setSelected(holder.getLayoutPosition() == selectedPosition);
    }
}
