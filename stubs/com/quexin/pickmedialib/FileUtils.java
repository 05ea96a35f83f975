package com.quexin.pickmedialib;

import java.io.File;

/**
 * Stand-in for the media picker library's FileUtils, which no registry here serves.
 */
public class FileUtils {

    /** Makes the folder and its parents; true when the folder exists afterwards. */
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
