package com.nornerio.jni;

/**
 * Settings of the native layer.
 */
public class ConfigRequest {

	// 会议服务器地址
	public native void setServerAddress(String szIP, int nPort);
}
