package com.ixradex.citydb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Reads the app's division databases: one is open at a time, read only, until closeDB.
 */
public class OpenDB {
    private static SQLiteDatabase db;

    /** As SQLiteDatabase.query on the database file; null when the file is missing. */
    public static synchronized Cursor query(File file, String table, String[] columns, String selection,
                                            String[] selectionArgs, String groupBy, String having, String orderBy) {
        if (db != null && !db.getPath().equals(file.getPath())) {
            closeDB();
        }
        if (db == null) {
            if (!file.exists()) {
                return null;
            }
            db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        }
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public static synchronized void closeDB() {
        if (db != null) {
            db.close();
            db = null;
        }
    }
}
