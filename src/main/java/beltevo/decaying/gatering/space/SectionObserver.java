/*
 * Forwards data-set changes, inserts, removals and moves to the decoration's rebuildSections,
 * ignoring the positions and counts passed in. As a result, section ranges are recomputed from the
 * full item list each time.
 */
package beltevo.decaying.gatering.space;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Registered by GridSectionAverageGapItemDecoration. Every change of the adapter's items rebuilds
 * the decoration's sections.
 */
class SectionObserver extends RecyclerView.AdapterDataObserver {
    /**
     * rebuildSections is package-private, so this call compiles only because both classes share a
     * package.
     */
    private final GridSectionAverageGapItemDecoration decoration;

    SectionObserver(GridSectionAverageGapItemDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public void onChanged() {
        decoration.rebuildSections();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        decoration.rebuildSections();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        decoration.rebuildSections();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        decoration.rebuildSections();
    }
}
