package com.quexin.pickmedialib;

import java.util.List;

/**
 * Stand-in for the media picker library's result (alias x), which no registry here serves:
 * {@link #c()} says whether anything was picked, {@link #b()} holds the picked items.
 */
public class x {
    private final List<v> items;

    public x(List<v> items) {
        this.items = items;
    }

    public boolean c() {
        return !items.isEmpty();
    }

    public List<v> b() {
        return items;
    }
}
