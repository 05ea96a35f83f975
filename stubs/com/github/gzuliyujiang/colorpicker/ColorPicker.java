package com.github.gzuliyujiang.colorpicker;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.larswerkman.holocolorpicker.SVBar;

/**
 * Stand-in for AndroidPicker's ColorPicker dialog, which no registry here serves; it hands on to
 * HoloColorPicker. {@link #setInitColor(int)} sets the starting colour, {@link #setOnColorPickListener} the listener that gets the
 * confirmed colour.
 */
public class ColorPicker {
    private final Activity activity;
    private int initColor;
    private OnColorPickedListener listener;

    public ColorPicker(Activity activity) {
        this.activity = activity;
    }

    public void setInitColor(int color) {
        initColor = color;
    }

    public void setOnColorPickListener(OnColorPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        com.larswerkman.holocolorpicker.ColorPicker wheel = new com.larswerkman.holocolorpicker.ColorPicker(activity);
        SVBar svBar = new SVBar(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(wheel);
        content.addView(svBar);
        wheel.addSVBar(svBar);
        wheel.setColor(initColor);
        wheel.setOldCenterColor(initColor);
        new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onColorPicked(wheel.getColor()))
                .show();
    }
}
