/*
 * Request body for apphospitallist, carrying only areaid, which stays null until setAreaid is
 * called.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

/**
 * 医院列表 of an area.
 */
public class SearchHospitalBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "apphospitallist";
    private String areaid;

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }
}
