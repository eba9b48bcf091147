/*
 * Answers province, city and county lookups from a local SQLite table that the constructor builds
 * when the file is missing. Queries go through OpenDB, which keeps one read-only connection open
 * until close. Each row stores a name and up to three 6-digit codes, and a division's level
 * follows from which codes are empty.
 */
package com.ixradex.citydb.geography;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixradex.citydb.OpenDB;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Provinces, cities and counties with their GB/T 2260 codes. The first use builds the database
 * china.db from the asset china_division.txt (lines "code TAB name"; a 2-digit code is a
 * province, 4 a city, 6 a county).
 */
public class ChinaDao {
    public static final String DATA_FILE = "china_division.txt";
    private static final String DB_NAME = "china.db";
    private static final String TABLE = "china";
    /**
     * A city is a row with a city code but no county code.
     */
    private static final String CITY = "p_c_a_c != '' and p_c_d_a_c = ''";

    private final File file;

    public ChinaDao(Context context) {
        file = context.getDatabasePath(DB_NAME);
        if (!file.exists()) {
            build(context, file);
        }
    }

    public List<ChinaBean> getProvince() {
        return query("p_c_a_c = ''");
    }

    /** The cities of a province, by its 6-digit code. */
    public List<ChinaBean> getCity(String provinceCode) {
        return query("p_a_c = ? and " + CITY, provinceCode);
    }

    /** The counties of a city, by its 6-digit code. */
    public List<ChinaBean> getCounty(String cityCode) {
        return query("p_c_a_c = ? and p_c_d_a_c != ''", cityCode);
    }

    /** The city of a 6-digit area code. */
    public List<ChinaBean> getCityByAC(String cityCode) {
        return query("p_c_a_c = ? and " + CITY, cityCode);
    }

    public List<ChinaBean> getCityByName(String name) {
        return query("name = ? and " + CITY, name);
    }

    public void close() {
        OpenDB.closeDB();
    }

    private List<ChinaBean> query(String selection, String... args) {
        List<ChinaBean> list = new ArrayList<>();
        // Ordered by rowid, so results keep the order of lines in the asset. A missing file gives
        // a null cursor and so an empty list.
        Cursor cursor = OpenDB.query(file, TABLE, null, selection, args, null, null, "rowid");
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            ChinaBean bean = new ChinaBean();
            bean.name = cursor.getString(cursor.getColumnIndex("name"));
            bean.p_a_c = cursor.getString(cursor.getColumnIndex("p_a_c"));
            bean.p_c_a_c = cursor.getString(cursor.getColumnIndex("p_c_a_c"));
            bean.p_c_d_a_c = cursor.getString(cursor.getColumnIndex("p_c_d_a_c"));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    private static String gb(String code, int digits) {
        // Pads the code's first digits with zeros to 6 places, or gives "" when the code is too
        // short. For "110105", digits 2 gives "110000", 4 gives "110100" and 6 gives "110105"; for
        // "11", digits 4 gives "".
        return code.length() < digits ? "" : (code.substring(0, digits) + "000000").substring(0, 6);
    }

    private static synchronized void build(Context context, File file) {
        // Rechecked inside the lock, because another thread may have built the file while this one
        // waited.
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        // The database is built under a .part name and renamed only when done, so a half-written
        // database never sits at the real name. A leftover part from an earlier try is deleted
        // first.
        File part = new File(file.getPath() + ".part");
        part.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(part, null);
        try {
            db.execSQL("create table " + TABLE + " (name text, p_a_c text, p_c_a_c text, p_c_d_a_c text)");
            SQLiteStatement insert = db.compileStatement("insert into " + TABLE + " values (?, ?, ?, ?)");
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8"));
            // One transaction makes the inserts fast and all-or-nothing.
            db.beginTransaction();
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    // field[0] is the code and field[1] the name; a line with no tab throws
                    // ArrayIndexOutOfBoundsException here.
                    String[] field = line.split("\t");
                    insert.bindString(1, field[1]);
                    insert.bindString(2, gb(field[0], 2));
                    insert.bindString(3, gb(field[0], 4));
                    insert.bindString(4, gb(field[0], 6));
                    insert.executeInsert();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                reader.close();
            }
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked error. The rename below is then
            // skipped, so the next ChinaDao tries again.
            throw new IllegalStateException("can't read the asset " + DATA_FILE, e);
        } finally {
            db.close();
        }
        part.renameTo(file);
    }
}
