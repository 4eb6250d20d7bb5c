package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * Stand-in for LitePal, which is not served: a small ORM over Android's SQLite with the members
 * this app calls. Each model class gets a table of its non-static fields, keyed by id.
 */
public final class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        database = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            // The file name is fixed here, whereas LitePal takes the database name and version
            // from its litepal.xml file and upgrades the tables when the version rises.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /**
     * conditions[0] is the where clause with ? placeholders, the rest are its values.
     */
    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.where = conditions[0];
        query.whereArgs = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, query.whereArgs, 0, conditions.length - 1);
        return query;
    }

    public static FluentQuery order(String column) {
        FluentQuery query = new FluentQuery();
        query.orderBy = column;
        return query;
    }

    public static int delete(Class<? extends LitePalSupport> modelClass, long id) {
        return getDatabase().delete(LitePalSupport.createTable(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static class FluentQuery {
        String where;
        String[] whereArgs;
        String orderBy;

        public <T extends LitePalSupport> List<T> find(Class<T> modelClass) {
            return LitePalSupport.query(modelClass, where, whereArgs, orderBy);
        }
    }
}
