/*
 * Gives the absolute path of the primary external storage directory.
 */
package com.nornerio.utils;

import android.os.Environment;

public class StorageUtil {

	public static String getAbsoluteSdcardPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
