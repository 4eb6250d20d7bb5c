package com.select.mediaplug;

/**
 * Part of the media picker stand-in (the picker library is not served): what to pick.
 */
public class PickerRequest {
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTIPLE = 1;

    boolean fromAlbum;
    int mode = MODE_SINGLE;
    int maxCount = Integer.MAX_VALUE;

    /**
     * Picks from the album (the system's image picker).
     */
    public PickerRequest fromAlbum() {
        fromAlbum = true;
        return this;
    }

    public PickerRequest setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PickerRequest setMode(int mode) {
        this.mode = mode;
        return this;
    }
}
