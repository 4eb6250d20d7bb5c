/*
 * Measures the item insets that four RecyclerView decorations produce by laying out real grids at
 * mdpi, where 1 dp is 1 px, so the expected values read as pixels. Each grid is built in a fresh
 * activity and laid out to 1080x1920 by Screens.item. The insets the layout manager recorded for
 * each child are then compared with worked numbers. Section tests use a minimal
 * BaseSectionQuickAdapter whose headers and items share a platform list layout, since only
 * positions and header flags matter.
 */
package beltevo.decaying.gatering;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import beltevo.decaying.gatering.adapter.CheckAdapter;
import beltevo.decaying.gatering.space.GridItemDecoration;
import beltevo.decaying.gatering.space.GridSectionAverageGapItemDecoration;
import beltevo.decaying.gatering.space.GridSpaceItemDecoration;
import beltevo.decaying.gatering.space.GridSpacingItemDecoration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class SpaceDecorationTest {

    /**
     * The header flag chooses the item type the section adapter uses to tell headers from items.
     */
    static class Entry implements SectionEntity {
        final boolean header;

        Entry(boolean header) {
            this.header = header;
        }

        @Override
        public boolean isHeader() {
            return header;
        }

        @Override
        public int getItemType() {
            return header ? HEADER_TYPE : NORMAL_TYPE;
        }
    }

    static class SectionAdapter extends BaseSectionQuickAdapter<Entry, BaseViewHolder> {
        SectionAdapter(List<Entry> data) {
            super(android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convertHeader(BaseViewHolder holder, Entry item) {
        }

        @Override
        protected void convert(BaseViewHolder holder, Entry item) {
        }
    }

    private static RecyclerView grid(int span, RecyclerView.ItemDecoration decoration, RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new GridLayoutManager(activity, span));
        rv.addItemDecoration(decoration);
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        // Called only to force measure and layout, so every child's insets are recorded.
        Screens.item(rv, 0);
        return rv;
    }

    private static CheckAdapter items(int count) {
        // An array of count nulls, because only the number of items matters to the decorations.
        return new CheckAdapter(Arrays.asList(new String[count]));
    }

    /**
     * A header followed by items entries.
     */
    private static void addSection(List<Entry> data, int items) {
        data.add(new Entry(true));
        for (int i = 0; i < items; i++) {
            data.add(new Entry(false));
        }
    }

    /**
     * left, top, right, bottom of the item at position
     */
    private static void assertInsets(RecyclerView rv, int position, int... insets) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        View child = rv.findViewHolderForAdapterPosition(position).itemView;
        assertArrayEquals("position " + position, insets, new int[]{lm.getLeftDecorationWidth(child),
                lm.getTopDecorationHeight(child), lm.getRightDecorationWidth(child), lm.getBottomDecorationHeight(child)});
    }

    @Test
    public void gridSpaceSplitsColumnGapsAndSkipsFirstRowTop() {
        // With these arguments the 20 is split 10/10 across the one column boundary, so the outer
        // edges get 0. The 7 appears only as the top of second-row items.
        RecyclerView rv = grid(2, new GridSpaceItemDecoration(2, 7, 20), items(4));
        assertInsets(rv, 0, 0, 0, 10, 0);
        assertInsets(rv, 1, 10, 0, 0, 0);
        assertInsets(rv, 2, 0, 7, 10, 0);
    }

    @Test
    public void gridSpacingWithAndWithoutEdges() {
        // With edges, 12 is spread over 3 columns as left = 12 - col*4 and right = (col+1)*4,
        // giving 12/4, 8/8 and 4/12. Only the first row gets the top 5, and every item gets a
        // bottom of 12.
        RecyclerView edge = grid(3, new GridSpacingItemDecoration(3, true, 12, 5), items(6));
        assertInsets(edge, 0, 12, 5, 4, 12);
        assertInsets(edge, 1, 8, 5, 8, 12);
        assertInsets(edge, 2, 4, 5, 12, 12);
        assertInsets(edge, 3, 12, 0, 4, 12);

        // Without edges, left = col*4 and right = 12 - (col+1)*4, giving 0/8, 4/4 and 8/0. The 5
        // moves to the top of rows after the first, and the bottom is 0.
        RecyclerView inner = grid(3, new GridSpacingItemDecoration(3, false, 12, 5), items(6));
        assertInsets(inner, 0, 0, 0, 8, 0);
        assertInsets(inner, 1, 4, 0, 4, 0);
        assertInsets(inner, 2, 8, 0, 0, 0);
        assertInsets(inner, 4, 4, 5, 4, 0);
    }

    @Test
    public void sectionGapsGiveHeadersNothingAndEdgeRowsTheFooter() {
        List<Entry> data = new ArrayList<>();
        addSection(data, 7);
        addSection(data, 3);
        // Headers get nothing. Each item's horizontal share is (2*10 + 2*8) / 3 = 12, split as
        // 10/2, 6/6 and 2/10, so the outer edges get 10 and neighbours add up to 8 (2+6). A
        // section's first row gets a top of 20 and its later rows 5, and its last row gets a
        // bottom of 20. Position 10 is the middle item of a one-row section, so it gets both.
        RecyclerView rv = grid(3, new GridSectionAverageGapItemDecoration(10, 8, 5, 20), new SectionAdapter(data));
        assertInsets(rv, 0, 0, 0, 0, 0);
        assertInsets(rv, 1, 10, 20, 2, 0);
        assertInsets(rv, 2, 6, 20, 6, 0);
        assertInsets(rv, 3, 2, 20, 10, 0);
        assertInsets(rv, 5, 6, 5, 6, 0);
        assertInsets(rv, 7, 10, 5, 2, 20);
        assertInsets(rv, 8, 0, 0, 0, 0);
        assertInsets(rv, 10, 6, 20, 6, 20);
    }

    @Test
    public void sectionGapsStayEvenInFourColumnsAndFollowAdapterChanges() {
        List<Entry> data = new ArrayList<>();
        addSection(data, 4);
        SectionAdapter adapter = new SectionAdapter(data);
        RecyclerView rv = grid(4, new GridSectionAverageGapItemDecoration(10, 8, 5, 20), adapter);
        // In four columns the share is (20 + 3*8) / 4 = 11, split as 10/1, 7/4, 4/7 and 1/10.
        // Neighbours still add up to 8, as 1+7 and 4+4. Position 2 is column 1.
        assertInsets(rv, 2, 7, 20, 4, 20);
        assertInsets(rv, 3, 4, 20, 7, 20);
        // A fifth item opens a second row. Its top of 5 and bottom of 20 show the decoration reads
        // the adapter's current data.
        adapter.addData(new Entry(false));
        // Lays out again so the new item has a holder.
        Screens.item(rv, 5);
        assertInsets(rv, 5, 10, 5, 1, 20);

        SectionAdapter empty = new SectionAdapter(new ArrayList<>());
        // With no data, position 0 holds the adapter's empty view, which gets no insets.
        empty.setEmptyView(new View(rv.getContext()));
        assertInsets(grid(3, new GridSectionAverageGapItemDecoration(10, 8, 5, 20), empty), 0, 0, 0, 0, 0);
    }

    @Test
    public void gridItemDecorationPutsItsDividerBeforeAllButTheFirstItem() {
        GradientDrawable divider = new GradientDrawable();
        // In vertical orientation, the divider's 4 px height becomes the top inset. Position 0
        // gets none.
        divider.setSize(3, 4);
        RecyclerView rv = grid(2, new GridItemDecoration(divider, RecyclerView.VERTICAL), items(4));
        assertInsets(rv, 0, 0, 0, 0, 0);
        assertInsets(rv, 3, 0, 4, 0, 0);
    }
}
