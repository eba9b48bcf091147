package com.ixradex.net.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson of the Retrofit calls: every field is sent and read (no @Expose filter), dates as
 * "yyyy-MM-dd HH:mm:ss".
 */
public class GsonBuilderUtil {
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static Gson create() {
        return new GsonBuilder().setDateFormat(DATE_FORMAT).create();
    }
}
