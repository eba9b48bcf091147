/*
 * Holds one symptom record as a mutable bean: plain private fields with paired getters and
 * setters, no annotations and no logic, and every field a nullable wrapper or String, so any unset
 * value reads back as null.
 */
package com.ixradex.module.in;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM computes one from the
 * class structure, and adding or removing a field stops copies serialized before the change from
 * being read back.
 */
public class DzSymptomResult implements Serializable {
    private Long symId;
    private String symName;
    private Long partId;
    private String symInfo;
    private String symTip;
    private String symCrowd;
    private String symState;
    /**
     * The two age bounds are independent Short values; no setter checks that either is present or
     * that the minimum is at most the maximum.
     */
    private Short symMinage;
    private Short symMaxage;
    private String partName;

    public Long getSymId() {
        return symId;
    }

    public void setSymId(Long symId) {
        this.symId = symId;
    }

    public String getSymName() {
        return symName;
    }

    public void setSymName(String symName) {
        this.symName = symName;
    }

    public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public String getSymInfo() {
        return symInfo;
    }

    public void setSymInfo(String symInfo) {
        this.symInfo = symInfo;
    }

    public String getSymTip() {
        return symTip;
    }

    public void setSymTip(String symTip) {
        this.symTip = symTip;
    }

    public String getSymCrowd() {
        return symCrowd;
    }

    public void setSymCrowd(String symCrowd) {
        this.symCrowd = symCrowd;
    }

    public String getSymState() {
        return symState;
    }

    public void setSymState(String symState) {
        this.symState = symState;
    }

    public Short getSymMinage() {
        return symMinage;
    }

    public void setSymMinage(Short symMinage) {
        this.symMinage = symMinage;
    }

    public Short getSymMaxage() {
        return symMaxage;
    }

    public void setSymMaxage(Short symMaxage) {
        this.symMaxage = symMaxage;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }
}
