/*
 * Holds what the server reports about the newest app version: download address, version code and
 * name as text, and a description, read through getters only.
 */
package com.ixradex.module.in;

/**
 * The newest version of the app.
 */
public class VersionResult {
    private String versionUrl;
    private String versionCode;
    private String versionName;
    private String versionDesc;

    public String getVersionUrl() {
        return versionUrl;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionDesc() {
        return versionDesc;
    }
}
