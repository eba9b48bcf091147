/*
 * Pairs one shipping address string with a "used" Integer, each bound to the JSON key of the same
 * name.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * any field change alters it.
 */
public class ShippingAddressResult implements Serializable{
    @Expose
    @SerializedName("shippingaddress")
    private String shippingaddress;
    /**
     * As an Integer, this holds null when the key is absent, which is distinct from 0.
     */
    @Expose
    @SerializedName("used")
    private Integer used;

    public String getShippingaddress() {
        return shippingaddress;
    }

    public void setShippingaddress(String shippingaddress) {
        this.shippingaddress = shippingaddress;
    }

    public Integer getUsed() {
        return used;
    }

    public void setUsed(Integer used) {
        this.used = used;
    }
}
