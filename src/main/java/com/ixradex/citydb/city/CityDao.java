/*
 * Reads city rows from the locality database file through OpenDB and turns them into CityBean
 * lists. Both queryTab overloads build a WHERE clause on the index column, the first adding a name
 * substring match, then pass the cursor to readCursor, which fills beans, stops after 30 and
 * closes the cursor. close shuts the database through OpenDB.
 */
package com.ixradex.citydb.city;

import android.database.Cursor;
import android.text.TextUtils;

import com.common.utile.FileUtil;
import com.ixradex.MainApplication;
import com.ixradex.citydb.OpenDB;

import java.io.File;
import java.util.ArrayList;

public class CityDao {
    private String fileDbName = "locality.db";
    /**
     * Resolved once per instance when the DAO is constructed, using the context in
     * MainApplication.mainContext.
     */
    private File file = FileUtil.getFile(MainApplication.mainContext, fileDbName, "locality.db", false);

    public ArrayList<CityBean> queryTab(String index, String input) {
        ArrayList<CityBean> list = new ArrayList<>();
        String selection;
        String[] selectionArgs;
        // Empty or null input drops the name filter, so the call behaves like the one-argument
        // overload.
        if (TextUtils.isEmpty(input)) {
            selection = CityTab.CITY_INDEX + " >?";
            selectionArgs = new String[]{index};
        } else {
            selection = CityTab.CITY_NAME + " like ? " + " and " + CityTab.CITY_INDEX + " >?";
            // For example, input "an" becomes "%an%", matching any name that contains "an", among
            // rows whose index is above the given one.
            selectionArgs = new String[]{"%" + input + "%", index};
        }

        Cursor cursor = OpenDB.query(file, CityTab.TABLE_NAME, null, selection, selectionArgs, null, null, null);
        return readCursor(cursor);

    }

    public ArrayList<CityBean> queryTab(String index) {
        ArrayList<CityBean> list = new ArrayList<>();
        String selection = CityTab.CITY_INDEX + " >?";
        String[] selectionArgs = new String[]{index};
        Cursor cursor = OpenDB.query(file, CityTab.TABLE_NAME, null, selection, selectionArgs, null, null, null);
        return readCursor(cursor);
    }

    private ArrayList<CityBean> readCursor(Cursor cursor) {
        ArrayList<CityBean> list = new ArrayList<>();
        // A null cursor gives an empty list rather than an exception.
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            CityBean bean = new CityBean();
            // The projection is null, so columns come back in table order; positions 0 to 2 assume
            // the order declared in CityTab.SQL_CREAT_DB.
            bean.index = cursor.getString(CityTab.I_CITY_INDEX);
            bean.cityName = cursor.getString(CityTab.I_CITY_NAME);
            bean.cityId = cursor.getString(CityTab.I_CITY_ID);
            list.add(bean);
            // at most 30 results per query
            if (list.size() == 30) {
                break;
            }
        }
        cursor.close();
        return list;
    }

    public void close() {
        OpenDB.closeDB();
    }
}
