package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker library's picker settings (alias z), which no registry here
 * serves: images and videos by default, {@link #t()} images only, {@link #v(int)} the most items.
 */
public class z {
    String[] mimeTypes = {"image/*", "video/*"};
    int maxCount = 9;

    public z t() {
        mimeTypes = new String[]{"image/*"};
        return this;
    }

    public z v(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }
}
