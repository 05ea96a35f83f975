package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker library's picked item (alias v), which no registry here serves:
 * {@link #q()} is its file path, set by {@link #w(String)}; {@link #v(String)} sets its name.
 */
public class v {
    private String path;
    private String name;

    public String q() {
        return path;
    }

    public void w(String path) {
        this.path = path;
    }

    public void v(String name) {
        this.name = name;
    }
}
