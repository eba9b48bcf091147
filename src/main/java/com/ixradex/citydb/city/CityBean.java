/*
 * Holds one row of the locality table as CityDao reads it.
 */
package com.ixradex.citydb.city;

public class CityBean {
    public String index;
    public String cityName;
    public String cityId;
}
