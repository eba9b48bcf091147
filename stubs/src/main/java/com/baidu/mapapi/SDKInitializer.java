package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the map SDK's (Baidu) initializer. The app shows no map; locations come from
 * com.baidu.location.LocationClient, which needs no set-up.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
