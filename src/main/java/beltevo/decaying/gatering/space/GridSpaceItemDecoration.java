/*
 * Gives grid items even horizontal gaps with no outer edge, and a vertical gap above every row
 * after the first, working from the adapter position alone.
 */
package beltevo.decaying.gatering.space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int verticalSpacing;
    private int spacing;
    public GridSpaceItemDecoration(int spanCount,int vSpacing, int spacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = vSpacing;
        this.spacing = spacing;
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount;//item column

        // With spacing 20 and two columns, column 0 gets left 0 and right 10, and column 1 gets
        // left 10 and right 0, so the inner gap is 20.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = verticalSpacing; // item top
        }
    }
}
