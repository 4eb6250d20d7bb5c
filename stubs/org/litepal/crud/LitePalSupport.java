package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the LitePal stand-in: a model's non-static fields are its columns (String as TEXT,
 * numbers as INTEGER) and the field id is the row key that save() fills in.
 */
public class LitePalSupport {

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (field.getName().equals("id")) {
                    idField = field;
                    if (((Number) value).longValue() == 0) {
                        continue;
                    }
                }
                values.put(field.getName(), value == null ? null : value.toString());
            }
            long id = LitePal.getDatabase().insertWithOnConflict(createTable(getClass()), null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
            if (id == -1) {
                return false;
            }
            if (idField != null) {
                idField.setLong(this, id);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates the model's table when it is missing and returns its name.
     */
    public static String createTable(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            if (!field.getName().equals("id")) {
                // Only String maps to TEXT here and every other type to INTEGER, and query reads
                // back only String, long and int; LitePal also maps boolean, float, double and
                // Date fields.
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
        }
        LitePal.getDatabase().execSQL(sql.append(")").toString());
        return modelClass.getSimpleName();
    }

    public static <T extends LitePalSupport> List<T> query(Class<T> modelClass, String where, String[] whereArgs,
                                                          String orderBy) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(createTable(modelClass), null, where, whereArgs,
                null, null, orderBy)) {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                for (Field field : columns(modelClass)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (field.getType() == String.class) {
                        field.set(model, cursor.getString(index));
                    } else if (field.getType() == long.class) {
                        field.setLong(model, cursor.getLong(index));
                    } else {
                        field.setInt(model, cursor.getInt(index));
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
