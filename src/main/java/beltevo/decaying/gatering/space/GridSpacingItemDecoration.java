/*
 * Sets grid item offsets from the adapter position minus headerCount, in one of two modes. With
 * includeEdge, spacing goes at both outer edges, between columns and under every row, and
 * topSpacing goes above the first row. Without it, only the inner column gaps are kept and
 * topSpacing goes above the later rows.
 */
package beltevo.decaying.gatering.space;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int headerCount;
    private int spacing;
    private int topSpacing;
    private int spanCount;
    /**
     * 外围是否包含边距
     */
    private boolean includeEdge;
    public GridSpacingItemDecoration(int spanCount,
                                     boolean includeEdge,
                                     int spacing,int topSpacing) {
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
        this.spacing = spacing;
        this.topSpacing = topSpacing;

    }
    @Override
    public void getItemOffsets(Rect outRect,
                               View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view)-headerCount;
        // Positions below headerCount count as headers and get zero offsets on every side.
        if(position>=0){
            int column = position % spanCount;
            if (includeEdge) {
                //在包含边距的情况下
                //左边的列（left）是容器宽度的整数份之N，列间距（left+right）也是整数份之N，留最右边的（right）则是整除的余数，也是整数份之M；
                outRect.left = spacing - column * spacing / spanCount;
                // With spacing 30 and three columns, the left/right pairs are 30/10, 20/20 and
                // 10/30, so both outer edges and both inner gaps come to 30.
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) { // top edge
                    outRect.top = topSpacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                //在不包含边距的情况下，一行最左边的列（left）则没有了；
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = topSpacing; // rows after the first
                }
            }
        }else{
            //head
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }

    }
}
