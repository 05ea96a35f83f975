/*
 * Serves lists read from a SQLite database bundled in the app's assets. openDatabase copies the
 * asset into the app's database directory the first time and opens that copy afterwards. Each
 * static query opens it through App.getInstance() and walks the cursor with a do/while after
 * moveToFirst, filling a fresh DataModel per row. It then closes the cursor and the database, so
 * no connection is kept between calls, and no rows yields an empty list.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jkua.qpj.tfdsm.App;
import jkua.qpj.tfdsm.entity.DataModel;

public class DataQuery {
    /**
     * Once data.db exists on disk it is opened as is, so a newer asset is never copied over an
     * existing copy; the method returns null only when reading the asset or writing the copy
     * throws an IOException.
     */
    public SQLiteDatabase openDatabase(Context context) {
        // getDatabasePath gives the full path of data.db; its parent is the directory, which the
        // else branch creates when the file is absent.
        String dbPath = context.getDatabasePath("data.db").getParent();
        String file = dbPath + "/data.db";
        File pathFile = new File(file);
        if (pathFile.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(pathFile, null);
        } else {
            File pathStr = new File(dbPath);
            Log.i("test", "pathStr=" + pathStr);
            // mkdir creates only the last directory level and returns false when it already
            // exists, so a false here is only logged and the copy still runs.
            boolean mkdir = pathStr.mkdir();
            Log.i("test", mkdir ? "创建成功" : "创建失败");
            try {
                InputStream is = context.getAssets().open("data.db");
                Log.i("test", is + "");
                FileOutputStream fos = new FileOutputStream(pathFile);
                byte[] bytes = new byte[1024];
                int len = 0;
                while ((len = is.read(bytes)) > 0) {
                    fos.write(bytes, 0, len);
                }
                fos.flush();
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // The FileOutputStream above created the file, so this call takes the exists branch
            // and opens it without recursing again.
            return openDatabase(context);
        }
    }

    /**
     * Matches tags as a substring, so an empty string returns any of the first 90 rows. '%' or '_'
     * inside tags also acts as a wildcard.
     */
    public static List<DataModel> queryStaticByTags(String tags) {
        SQLiteDatabase db = new DataQuery().openDatabase(App.getInstance());
        Cursor cursor = db.rawQuery("select * from staticmodel where tags like ? limit 90", new String[]{"%" + tags + "%"});
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                // Here the tags column fills title, smallpicture fills img and bigpicture fills
                // content; the other DataModel fields stay null.
                model.title = cursor.getString(cursor.getColumnIndex("tags"));
                model.img = cursor.getString(cursor.getColumnIndex("smallpicture"));
                model.content = cursor.getString(cursor.getColumnIndex("bigpicture"));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public static List<DataModel> queryHomeList() {
        SQLiteDatabase db = new DataQuery().openDatabase(App.getInstance());
        // Without an ORDER BY the 45 rows come back in whatever order SQLite scans the manhua
        // table.
        Cursor cursor = db.rawQuery("select * from manhua  limit 45", null);
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("title"));
                // The content column is read into both des and content.
                model.des = cursor.getString(cursor.getColumnIndex("content"));
                model.img = cursor.getString(cursor.getColumnIndex("image"));
                // Columns map to differently named fields: tag to locationName, type to movieType,
                // renqi to rating and author to directors; queryByRating and queryByTag use the
                // same mapping.
                model.locationName = cursor.getString(cursor.getColumnIndex("tag"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                model.movieType = cursor.getString(cursor.getColumnIndex("type"));
                model.rating = cursor.getString(cursor.getColumnIndex("renqi"));
                model.directors = cursor.getString(cursor.getColumnIndex("author"));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public static List<DataModel> queryByRating(String tag) {
        SQLiteDatabase db = new DataQuery().openDatabase(App.getInstance());
        // The argument is wrapped in % on each side and bound, so it matches any renqi value that
        // contains it. For example, ab matches xab and abc, and an empty string matches every row
        // up to the limit of 200. A % or _ inside the argument acts as a wildcard.
        Cursor cursor = db.rawQuery("select * from manhua where renqi like ? limit 200", new String[]{"%" + tag + "%"});
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("title"));
                model.des = cursor.getString(cursor.getColumnIndex("content"));
                model.img = cursor.getString(cursor.getColumnIndex("image"));
                model.locationName = cursor.getString(cursor.getColumnIndex("tag"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                model.movieType = cursor.getString(cursor.getColumnIndex("type"));
                model.rating = cursor.getString(cursor.getColumnIndex("renqi"));
                model.directors = cursor.getString(cursor.getColumnIndex("author"));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public static List<DataModel> queryByTag(String tag) {
        SQLiteDatabase db = new DataQuery().openDatabase(App.getInstance());
        // Same bound substring match as queryByRating, applied to the tag column instead of renqi.
        Cursor cursor = db.rawQuery("select * from manhua where tag like ? limit 200", new String[]{"%" + tag + "%"});
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("title"));
                model.des = cursor.getString(cursor.getColumnIndex("content"));
                model.img = cursor.getString(cursor.getColumnIndex("image"));
                model.locationName = cursor.getString(cursor.getColumnIndex("tag"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                model.movieType = cursor.getString(cursor.getColumnIndex("type"));
                model.rating = cursor.getString(cursor.getColumnIndex("renqi"));
                model.directors = cursor.getString(cursor.getColumnIndex("author"));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }
    public static List<DataModel> queryHeadList() {
        SQLiteDatabase db = new DataQuery().openDatabase(App.getInstance());
        // The head table is read with no limit, so every row becomes a model.
        Cursor cursor = db.rawQuery("select * from head ", null);
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("title"));
                model.img = cursor.getString(cursor.getColumnIndex("image"));
                // The image column goes into both img and content; title is the only other field
                // set.
                model.content = cursor.getString(cursor.getColumnIndex("image"));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }
}
