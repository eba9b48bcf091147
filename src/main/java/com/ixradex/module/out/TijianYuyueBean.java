/*
 * Plain holder of a funcode and an idcard; it does not extend BaseRequest and keeps both fields
 * private.
 */
package com.ixradex.module.out;

public class TijianYuyueBean {
    /**
     * The only constructor overwrites this value, so it remains only if the caller passes it in.
     */
    private String funcode = "tijiandingdan";
    private String idcard;

    public TijianYuyueBean(String funcode, String idcard) {
        this.funcode = funcode;
        this.idcard = idcard;
    }

    public String getFuncode() {
        return funcode;
    }

    public void setFuncode(String funcode) {
        this.funcode = funcode;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
