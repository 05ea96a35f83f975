package com.github.gzuliyujiang.colorpicker;

/**
 * Stand-in for AndroidPicker's colour listener, which no registry here serves.
 */
public interface OnColorPickedListener {
    void onColorPicked(int pickedColor);
}
