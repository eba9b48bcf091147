/*
 * Names the locality table and its columns, builds its create statement, and gives the cursor
 * positions that CityDao reads rows by.
 */
package com.ixradex.citydb.city;

public class CityTab {
    public static String TABLE_NAME = "locality";
    public static String CITY_NAME = "city_name";
    public static String CITY_ID = "city_id";
    public static String CITY_INDEX = "city_intex";
    public static String CITY_OTHER = "city_other";
    public static String SQL_CREAT_DB = "create table if not exists " + TABLE_NAME + " ("
            + CITY_INDEX + " INTEGER primary key AUTOINCREMENT,"
            + CITY_NAME + " txt,"
            + CITY_ID + " txt,"
            + CITY_OTHER + " txt"
            + ");";

    /**
     * Positions 0, 1 and 2 follow the column order of SQL_CREAT_DB; city_other has no position and
     * is never read.
     */
    public static int I_CITY_INDEX = 0;
    public static int I_CITY_NAME = I_CITY_INDEX+1;
    public static int I_CITY_ID = I_CITY_NAME+1;
}
