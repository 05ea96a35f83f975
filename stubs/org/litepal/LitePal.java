package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for LitePal, which no registry here serves: {@link #initialize(Context)} keeps the
 * application context, and the rows of {@link org.litepal.crud.LitePalSupport} go into the
 * SQLite database "litepal.db" of that context.
 */
public class LitePal {
    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    public static SQLiteDatabase getDatabase() {
        return context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }
}
