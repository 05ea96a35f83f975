package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for XXPermissions, which no registry here serves: {@link #isGranted} tells whether
 * a permission is granted.
 */
public class XXPermissions {

    /**
     * This is only a plain runtime check. XXPermissions itself checks special permissions, such as
     * overlay, through their own system calls.
     */
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
