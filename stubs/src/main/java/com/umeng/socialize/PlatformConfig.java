package com.umeng.socialize;

/**
 * Stand-in for the share SDK's (Umeng) platform keys. ShareAction hands a share to the platform's
 * app through a system share intent, which needs no app key, so the keys are not kept.
 */
public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
