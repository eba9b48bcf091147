package com.umeng.socialize;

/**
 * Stand-in for the share SDK's (Umeng) settings. ShareAction shows no progress dialog, whatever
 * dialogSwitch says.
 */
public class Config {
    public static boolean dialogSwitch = true;
}
