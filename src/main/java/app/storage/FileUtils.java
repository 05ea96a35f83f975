/*
 * Static file helpers reached through the Companion singleton: choosing a cache directory by
 * storage state, creating a fresh empty file along with its parent folders, and copying a file
 * through channels. createFile passes its path through toFile and then createEmptyFile, which
 * relies on ensureDirectory; failures are printed and returned as false, not thrown.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class FileUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Uses the external cache while shared storage is mounted, otherwise the app's internal
         * cache.
         */
        public final File getCacheDirectory(Context context) {
            return isExternalStorageMounted() ? context.getExternalCacheDir() : context.getCacheDir();
        }

        /**
         * Null, empty and whitespace-only paths become null, which createEmptyFile turns into
         * false.
         */
        private File toFile(String path) {
            if (!isBlank(path)) {
                return new File(path);
            }
            return null;
        }

        public final boolean createFile(String path) {
            return createEmptyFile(toFile(path));
        }

        private boolean createEmptyFile(File file) {
            boolean created = false;
            if (file == null) {
                return false;
            }

            // An existing file is removed first, so a true result means a new empty file; a failed
            // delete stops here with false.
            if (file.exists() && !file.delete()) {
                return false;
            }

            // A path with no parent, such as a bare "a.txt", gives null here, so ensureDirectory
            // returns false and nothing is created.
            if (ensureDirectory(file.getParentFile())) {
                try {
                    created = file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return created;
        }

        private boolean ensureDirectory(File file) {
            if (file != null) {
                // An existing path passes only if it is a directory; a plain file at that location
                // yields false.
                if (file.exists()) {
                    return file.isDirectory();
                }
                if (file.mkdirs()) {
                    return true;
                }
            }
            return false;
        }

        private boolean isExternalStorageMounted() {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        }

        /**
         * Null, empty and all-whitespace strings count as blank; for " a" the loop skips index 0
         * and returns false at index 1.
         */
        private boolean isBlank(String str) {
            if (str == null) {
                return true;
            }
            int length = str.length();
            int i = 0;
            while (i < length) {
                if (Character.isWhitespace(str.charAt(i))) {
                    i += 1;
                } else {
                    return false;
                }
            }
            return true;
        }

        public final boolean copyFile(File file, String targetPath, String fileName) {
            if (file == null || TextUtils.isEmpty(targetPath)) {
                return false;
            }

            File targetDir = new File(targetPath);
            if (!targetDir.exists()) {
                try {
                    targetDir.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // The name is appended with no separator, so targetPath must end in one: "out/" plus
            // "a.jpg" gives "out/a.jpg", while "out" gives "outa.jpg" beside the folder.
            File targetFile = new File(targetPath + fileName);
            // An old target is deleted rather than truncated; the FileOutputStream below creates
            // the file again in either case.
            if (targetFile.exists()) {
                targetFile.delete();
            } else {
                try {
                    targetFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            FileChannel iChannel;
            FileChannel oChannel;
            // Both streams close when the block ends, also when opening or copying fails.
            try (FileInputStream fileInputStream = new FileInputStream(file);
                 FileOutputStream fileOutputStream = new FileOutputStream(targetFile)) {

                iChannel = fileInputStream.getChannel();

                oChannel = fileOutputStream.getChannel();

                // Requests a transfer of the full source size, starting at offset zero.
                iChannel.transferTo(0, iChannel.size(), oChannel);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            // The channels closed with their streams above, so closing them again does nothing.
            try {
                iChannel.close();
                oChannel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return true;
        }
    }
}
