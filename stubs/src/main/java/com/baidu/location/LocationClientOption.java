package com.baidu.location;

/**
 * Stand-in for the location SDK's (Baidu) request options. LocationClient names its place from a
 * setting, with no positioning, coordinates or product name, so only the scan span counts.
 */
public class LocationClientOption {
    int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setAddrType(String addrType) {
    }

    public void setProdName(String prodName) {
    }
}
