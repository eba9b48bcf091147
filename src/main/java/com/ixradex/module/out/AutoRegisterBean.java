/*
 * Collects registration data for the service "apppatregister1": mobile number, pass, patient name,
 * id card and medical card number. Each data field is a public String with a matching getter and
 * setter, and none of them is validated or reformatted.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class AutoRegisterBean extends BaseRequest {
    /**
     * Java serialization uses this value as the class version; it stays 1 because the class never
     * changes it.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Unlike most sibling requests this field is private, so the service name can only be read or
     * replaced through getService and setService.
     */
    private String service = "apppatregister1";
    public String mobileno;
    public String pass;
    public String patname;
    public String idcard;
    public String medcardno;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getPatname() {
        return patname;
    }

    public void setPatname(String patname) {
        this.patname = patname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getMedcardno() {
        return medcardno;
    }

    public void setMedcardno(String medcardno) {
        this.medcardno = medcardno;
    }
}
