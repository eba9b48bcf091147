package com.nornerio.utils;

/**
 * Storage paths of the video module: InitLibData sets one of the two paths, the engine's files
 * live in its v2tech folder.
 */
public class GlobalConfig {
	public static String DEFAULT_GLOBLE_PATH;
	public static String SDCARD_GLOBLE_PATH;

	public static String getGlobalPath() {
		return SDCARD_GLOBLE_PATH != null ? SDCARD_GLOBLE_PATH : DEFAULT_GLOBLE_PATH;
	}

	public static String getGlobalRootPath() {
		return getGlobalPath() + "/v2tech";
	}
}
