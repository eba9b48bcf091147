/*
 * Base of the reply types, among them APIError and CaptchaResult, which add their own fields to
 * these three. It is Serializable, every field is a String, and a field that is never set stays
 * null.
 */
package com.ixradex.module.base;

import java.io.Serializable;

/**
 * What every reply carries: code ("0" = done) and msg; an upload's reply adds filePath.
 */
public class BaseResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String msg;
    private String filePath;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
