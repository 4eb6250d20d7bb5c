package beltevo.decaying.gatering.space;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Registered by GridSectionAverageGapItemDecoration. It overrides no callback, so change events
 * reach only the base methods.
 */
class SectionObserver extends RecyclerView.AdapterDataObserver {
}
