package beltevo.decaying.gatering.space;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives equal-width columns inside each section of a BaseSectionQuickAdapter in a
 * GridLayoutManager. Section headers get no insets, and the first and last rows of a section use
 * footerPx.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    // horizontal space per item: (edgePx * 2 + middlePx * (spanCount - 1)) / spanCount
    private int spanSpacing;

    // real px by computed
    private int edgePx = -1;
    /**
     * -1 means the value is not computed yet. Only headerPx and middlePx are checked before
     * computing.
     */
    private int headerPx = -1;
    private int middlePx = -1;
    private int footerPx = -1;

    // dp
    private float edgeSpace;
    private float headerSpace;
    private float middleSpace;
    private float footerSpace;

    private List<Section> sections;

    private BaseSectionQuickAdapter adapter;
    private RecyclerView.AdapterDataObserver adapterObserver;

    /**
     * An inclusive adapter range: startPos 3 and endPos 7 give size() 5.
     */
    private class Section {
        public int startPos = 0;
        public int endPos = 0;

        public boolean contains(int pos) {
            return (pos >= startPos) && (pos <= endPos);
        }

        public int size() {
            return endPos - startPos + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }
    }

    /**
     * 用dp设置item间的均分间距
     *
     * @param edgeSpaceInDp  left， right 的边间距
     * @param middleSpaceDp  middle的间距
     * @param headerSpaceDp  每个item上面的间距
     * @param footerSpaceDp  第一行上面和最后一行下面的间距
     */
    public GridSectionAverageGapItemDecoration(float edgeSpaceInDp,
                                               float middleSpaceDp,
                                               float headerSpaceDp,
                                               float footerSpaceDp) {
        this.edgeSpace = edgeSpaceInDp;
        this.headerSpace = headerSpaceDp;
        this.middleSpace = middleSpaceDp;
        this.footerSpace = footerSpaceDp;
        sections = new ArrayList<>();
        adapterObserver = new SectionObserver(this);
    }

    /**
     * Linear scan that returns the first section containing pos, or null.
     */
    private Section findSection(int pos) {
        for (Section section : sections) {
            if (section.contains(pos)) {
                return section;
            }
        }
        return null;
    }

    /**
     * pos is 1-based within the section. Size 7 with span 3 leaves one item in the last row, so
     * only pos 7 matches. Size 6 matches pos 4..6.
     */
    private boolean isInLastRow(int pos, int spanCount, int size) {
        int mod = size % spanCount;
        int sz = (mod == 0 ? spanCount : mod);
        return pos > (size - sz);
    }

    // sections
    void rebuildSections() {
        BaseQuickAdapter adapter = this.adapter;
        if (adapter != null) {
            // reset
            sections.clear();
            // tmp
            Section s = new Section();
            // include header & footer holder type
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                // An item whose isHeader() is true is treated as a section header.
                SectionEntity item = (SectionEntity) adapter.getItemOrNull(i);
                if (item != null && item.isHeader()) {
                    // section header: close the previous section and start a new one
                    if (i != 0) {
                        // except first header holder
                        s.endPos = i - 1;
                        sections.add(s);
                    }
                    s = new Section();
                    // The section starts after the header, so the header belongs to no section.
                    // With no items after it, endPos stays 0 and size() is not positive.
                    s.startPos = i + 1;
                } else {
                    // extend the current section
                    s.endPos = i;
                }
            }
            // add the trailing section
            if (!sections.contains(s)) {
                // Section does not override equals, so contains() compares by identity.
                sections.add(s);
            }
        }
    }

    /**
     * The observer is unregistered from the previous adapter before moving, so it is never
     * registered on two adapters at once.
     */
    private void attachAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> ada) {
        // clear
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        // set
        this.adapter = ada;
        // register observer
        this.adapter.registerAdapterDataObserver(adapterObserver);
        // rebuild sections
        this.rebuildSections();
    }

    private void computeSpacing(RecyclerView parent, int spanCount) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Below API 17 the metrics stay unfilled. A fresh DisplayMetrics has density 0, so every
        // px value becomes 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(metrics);
        }

        // The casts truncate: 5dp at density 2.75 is 13.75, stored as 13.
        edgePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeSpace, metrics);
        headerPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerSpace, metrics);
        middlePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, middleSpace, metrics);
        footerPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, footerSpace, metrics);
        // Edge 10, middle 8, span 3 give (20 + 16) / 3 = 12 px of left+right inset per item, so
        // columns keep equal width.
        spanSpacing = (edgePx * 2 + middlePx * (spanCount - 1)) / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager) || !(parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        // ensure adapter
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        BaseSectionQuickAdapter ada = (BaseSectionQuickAdapter) parent.getAdapter();
        // A new adapter on the RecyclerView triggers a re-attach and a section rebuild.
        if (adapter != ada) {
            attachAdapter(ada);
        }

        // get position inside the adapter data
        int spanCount = manager.getSpanCount();
        int pos = parent.getChildAdapterPosition(view) - this.adapter.getHeaderLayoutCount();
        SectionEntity item = (SectionEntity) ada.getItemOrNull(pos);
        // don't set item offset for missing items or section headers
        if (item == null || item.isHeader()) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        // get section of this position
        Section section = findSection(pos);

        // compute spacing
        if (middlePx < 0 || headerPx < 0) {
            // Spacing is computed once, so a later span count change keeps the old spanSpacing.
            computeSpacing(parent, spanCount);
        }

        // set offsets
        outRect.top = headerPx;
        outRect.bottom = 0;
        // indexInSection is the 1-based index inside the section. With startPos 4, pos 6 and span 3,
        // indexInSection is 3 and order is 0, which is the last column.
        int indexInSection = pos + 1 - section.startPos;
        int order = indexInSection % spanCount;
        // items in first col
        if (order == 1) {
            outRect.left = edgePx;
            outRect.right = spanSpacing - outRect.left;
        }
        // items in last col
        else if (order == 0) {
            outRect.left = spanSpacing - edgePx;
            outRect.right = edgePx;
        }
        // items in middle
        else {
            // Each column's left inset is the previous one's plus middlePx - spanSpacing. With edge
            // 10, middle 8, spanSpacing 12, the insets are first column 10/2, middle 6/6 and last
            // 2/10, so every gap is 8.
            outRect.left = edgePx + (order - 1) * (middlePx - spanSpacing);
            outRect.right = spanSpacing - outRect.left;
        }

        // only first row items have top inset
        if ((indexInSection - spanCount) <= 0) {
            outRect.top = footerPx;
        }
        // only last row items have bottom inset
        if (isInLastRow(indexInSection, spanCount, section.size())) {
            outRect.bottom = footerPx;
        }

    }

}
