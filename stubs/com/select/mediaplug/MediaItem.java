package com.select.mediaplug;

/**
 * Part of the media picker stand-in: one picked file.
 */
public class MediaItem {
    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
