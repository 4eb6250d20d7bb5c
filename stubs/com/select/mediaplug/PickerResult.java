package com.select.mediaplug;

import java.util.List;

/**
 * Part of the media picker stand-in: whether the user picked, and what.
 */
public class PickerResult {
    private final boolean success;
    private final List<MediaItem> items;

    public PickerResult(boolean success, List<MediaItem> items) {
        this.success = success;
        this.items = items;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<MediaItem> getItems() {
        return items;
    }
}
