package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push SDK's (JPush) entry point. There is no push server here and the app
 * registers no push receiver, so init only notes, when debug mode is on, that push is off.
 */
public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPush", "stand-in: no push server, " + context.getPackageName() + " receives no pushes");
        }
    }
}
