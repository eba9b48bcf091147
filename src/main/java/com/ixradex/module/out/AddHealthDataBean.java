/*
 * Holds one health measurement for the service "appaddhealth": a type code, a check date, up to
 * three data strings, a patient id and a check-type flag. The fields are package-private, so code
 * in this package can assign them directly as well as through the setters. Every value is stored
 * exactly as given, with no parsing or range checks.
 */
package com.ixradex.module.out;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixradex.module.base.BaseRequest;

public class AddHealthDataBean extends BaseRequest {
    public String service = "appaddhealth";
    int type;//类型
    String checkDate;//日期
    /**
     * The annotations mark data1 as required and data2 and data3 as optional, but they only guide
     * lint and IDE checks. Nothing here enforces them, so a reading with a single value fills
     * data1 and leaves the other two null.
     */
    @NonNull
    String data1;
    @Nullable
    String data2;
    @Nullable
    String data3;
    /**
     * A boxed Long, so it stays null until set, while the int fields type and checkType start at
     * 0.
     */
    Long patientId;//患者id
    int checkType;//测量时间段标志


    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    @NonNull
    public String getData1() {
        return data1;
    }

    public void setData1(@NonNull String data1) {
        this.data1 = data1;
    }

    @Nullable
    public String getData2() {
        return data2;
    }

    public void setData2(@Nullable String data2) {
        this.data2 = data2;
    }

    @Nullable
    public String getData3() {
        return data3;
    }

    public void setData3(@Nullable String data3) {
        this.data3 = data3;
    }

    public Long getPatientId() {
        return patientId;
    }

    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }
}
