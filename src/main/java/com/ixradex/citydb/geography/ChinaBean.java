package com.ixradex.citydb.geography;

/**
 * A province, city or county with its GB/T 2260 codes: p_a_c the province's, p_c_a_c the city's
 * and p_c_d_a_c the county's ("" above the division's own level).
 */
public class ChinaBean {
    public String name;
    public String p_a_c;
    public String p_c_a_c;
    public String p_c_d_a_c;

    public String getName() {
        return name;
    }

    /** The division's own code. */
    public String getCode() {
        if (!p_c_d_a_c.isEmpty()) {
            return p_c_d_a_c;
        }
        return p_c_a_c.isEmpty() ? p_a_c : p_c_a_c;
    }
}
