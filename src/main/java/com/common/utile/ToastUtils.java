/*
 * Shows short toasts on the static MainApplication.mainContext, which must be set before either
 * overload is called.
 */
package com.common.utile;

import android.widget.Toast;

import com.ixradex.MainApplication;

/**
 * Short toasts on the application's context.
 */
public class ToastUtils {

    public static void showToast(String message) {
        Toast.makeText(MainApplication.mainContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(MainApplication.mainContext, resId, Toast.LENGTH_SHORT).show();
    }
}
