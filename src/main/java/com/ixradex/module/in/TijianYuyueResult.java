/*
 * Holds one booking record as ten plain strings, with accessors and a toString that lists them in
 * declaration order. Nothing is parsed or validated, so every value stays exactly as the text it
 * was given.
 */
package com.ixradex.module.in;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the runtime derives one from the class.
 * Adding, removing or retyping a field stops older serialized copies from loading.
 */
public class TijianYuyueResult implements Serializable {

    private String id;
    private String yyrxm;
    private String sfzh;
    private String xb;
    private String hyzk;
    private String yyrsjhm;
    private String yysj;
    private String tjsj;
    private String tjtc;
    private String tjdw;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYyrxm() {
        return yyrxm;
    }

    public void setYyrxm(String yyrxm) {
        this.yyrxm = yyrxm;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getHyzk() {
        return hyzk;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public String getYyrsjhm() {
        return yyrsjhm;
    }

    public void setYyrsjhm(String yyrsjhm) {
        this.yyrsjhm = yyrsjhm;
    }

    public String getYysj() {
        return yysj;
    }

    public void setYysj(String yysj) {
        this.yysj = yysj;
    }

    public String getTjsj() {
        return tjsj;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public String getTjtc() {
        return tjtc;
    }

    public void setTjtc(String tjtc) {
        this.tjtc = tjtc;
    }

    public String getTjdw() {
        return tjdw;
    }

    public void setTjdw(String tjdw) {
        this.tjdw = tjdw;
    }

    @Override
    public String toString() {
        // Every field is wrapped in quotes, so a null shows as 'null'. For example, with only id
        // set to "7", the output begins TijianYuyueResult{id='7', yyrxm='null', sfzh='null'.
        return "TijianYuyueResult{" +
                "id='" + id + '\'' +
                ", yyrxm='" + yyrxm + '\'' +
                ", sfzh='" + sfzh + '\'' +
                ", xb='" + xb + '\'' +
                ", hyzk='" + hyzk + '\'' +
                ", yyrsjhm='" + yyrsjhm + '\'' +
                ", yysj='" + yysj + '\'' +
                ", tjsj='" + tjsj + '\'' +
                ", tjtc='" + tjtc + '\'' +
                ", tjdw='" + tjdw + '\'' +
                '}';
    }
}
