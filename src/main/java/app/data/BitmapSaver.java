/*
 * Writes a Bitmap to a file and returns the file's absolute path. saveBitmapToDefaultDir takes the
 * directory from App's getSavePath. saveBitmapToDir fixes the format to JPEG at quality 100 and
 * generates the name. saveBitmapToFile compresses the bitmap, hands the path to a new MediaScanner
 * and returns the path.
 */
package app.data;

import android.content.Context;
import android.graphics.Bitmap;

import com.quexin.pickmedialib.t;

import java.io.File;
import java.io.FileOutputStream;

import app.storage.MediaScanner;
import jkua.qpj.tfdsm.App;

public class BitmapSaver {
    public static String createImageFileName() {
        // Names take the form IMG_ plus t.b() plus .jpg; if t.b() repeats a value,
        // FileOutputStream overwrites the earlier file of that name.
        return "IMG_" + t.b() + ".jpg";
    }

    public static String saveBitmapToFile(
        Context context, Bitmap bitmap, Bitmap.CompressFormat format, String path, String fileName, int quality) {
        File file = new File(path, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(format, quality, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = file.getAbsolutePath();
        new MediaScanner(context, result, null);
        System.out.println("saveBitmap(context, bitmap, format, fileName, quality): " + result);
        return result;
    }

    public static String saveBitmapToDefaultDir(Context context, Bitmap bitmap) {
        return saveBitmapToDir(context, bitmap, App.getInstance().getSavePath());
    }

    public static String saveBitmapToDir(Context context, Bitmap bitmap, String dirPath) {
        return saveBitmapToFile(context, bitmap, Bitmap.CompressFormat.JPEG, dirPath, createImageFileName(), 100);
    }
}
