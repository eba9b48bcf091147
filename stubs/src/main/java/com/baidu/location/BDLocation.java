package com.baidu.location;

/**
 * Stand-in for the location SDK's (Baidu) fix: the place's province, city and district names,
 * as LocationClient reads them from its setting.
 */
public class BDLocation {
    private final String province;
    private final String city;
    private final String district;

    BDLocation(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
