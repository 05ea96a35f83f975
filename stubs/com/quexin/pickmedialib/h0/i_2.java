package com.quexin.pickmedialib.h0;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for the media picker library's permission helper (alias i_2), which no registry here
 * serves: {@link #c} runs the action when every permission is granted; otherwise it explains what
 * is needed and opens the app's system settings with request code 1025, whose return the screen
 * checks again.
 */
public class i_2 {

    public static void c(Activity activity, String description, Runnable onGranted, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(activity)
                        .setMessage(description)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去设置", (dialog, which) -> activity.startActivityForResult(
                                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null)), 1025))
                        .show();
                return;
            }
        }
        onGranted.run();
    }
}
