/*
 * Spaces RecyclerView items apart and paints dividers with one Drawable. getItemOffsets reserves
 * the divider's intrinsic height above, or its intrinsic width to the left of, every item after
 * the first, depending on orientation. onDrawOver then paints two strips over each visible child:
 * a vertical one just left of it and a horizontal one just above it.
 */
package beltevo.decaying.gatering.space;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 为网格布局设置item的分割线
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Set by the constructor. Every method returns early while divider is null.
     */
    private int orientation;
    private Drawable divider;

    public GridItemDecoration(Drawable divider, int orientation) {
        this.divider = divider;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }

        // Layout position 0 keeps a zero offset, so nothing is reserved before the first item; an
        // orientation other than the two LinearLayoutManager constants also leaves outRect
        // untouched.
        if (parent.getChildLayoutPosition(view) < 1) {
            return;
        }

        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = divider.getIntrinsicWidth();
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }

        int childCount = parent.getChildCount();
        int width = parent.getWidth();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int left = parent.getPaddingLeft() + child.getPaddingLeft();
            int top = child.getTop() - params.topMargin;
            // The variable named bottom holds the smaller y: with child top 100, no top margin and
            // a 2px divider, the horizontal strip runs from y 98 to 100.
            int bottom = top - divider.getIntrinsicHeight();

            int top1 = child.getTop() + params.topMargin;
            int bottom1 = child.getBottom() + params.bottomMargin;
            int right1 = child.getLeft() - params.leftMargin;
            int left1 = right1 - divider.getIntrinsicWidth();

            // The single drawable is shared by both strips and every child, so its bounds are
            // reset before each draw.
            divider.setBounds(left1, top1, right1, bottom1);
            divider.draw(c);

            divider.setBounds(left, bottom, width, top);
            divider.draw(c);
        }

    }
}
