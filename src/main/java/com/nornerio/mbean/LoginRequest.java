package com.nornerio.mbean;

import android.content.Context;

/**
 * What the video login and its reports left for the screens: the own id, the default conference,
 * the default friend, the doctor to look for in the conference and the call waiting for an answer.
 */
public class LoginRequest {
	public static Context context;
	public static String myID;
	public static String confID;
	public static String confName;
	public static String friID;
	public static String friName;
	/** Name of the family doctor, the member the conference screen shows. */
	public static String ysxm;
	public static AcceptVideo acceptVideo;
	public static long confSelect;
}
