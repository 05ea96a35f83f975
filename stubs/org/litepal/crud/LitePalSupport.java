/*
 * Saves the subclass's own non-static, non-transient fields except id as one row of a lowercase
 * class-named table, made on first use with numeric or text columns.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal's LitePalSupport, which no registry here serves: {@link #save()} stores
 * the object's own fields as one row of a table named after its class, made on first use.
 */
public class LitePalSupport {

    public boolean save() {
        List<Field> fields = new ArrayList<>();
        for (Field field : getClass().getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.getName().equals("id")) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        String table = getClass().getSimpleName().toLowerCase();
        StringBuilder columns = new StringBuilder("id integer primary key autoincrement");
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                Class<?> type = field.getType();
                Object value = field.get(this);
                boolean number = type.isPrimitive() || Number.class.isAssignableFrom(type);
                columns.append(", ").append(field.getName()).append(number ? " numeric" : " text");
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        SQLiteDatabase db = LitePal.getDatabase();
        try {
            db.execSQL("create table if not exists " + table + " (" + columns + ")");
            return db.insert(table, null, values) != -1;
        } finally {
            db.close();
        }
    }
}
