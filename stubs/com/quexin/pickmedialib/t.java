package com.quexin.pickmedialib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the media picker library's time utility (alias t), which no registry here serves:
 * {@link #b()} is the current time as a file-name stamp.
 */
public class t {

    public static String b() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }
}
