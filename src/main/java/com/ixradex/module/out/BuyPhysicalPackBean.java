/*
 * An order request for the service "appaddpackorder". Its only constructor takes the patient id,
 * pack id, price and hosId, so every instance starts with all four values; the setters can replace
 * them later.
 */
package com.ixradex.module.out;

import com.ixradex.module.base.BaseRequest;

public class BuyPhysicalPackBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    public String service = "appaddpackorder";
    private Long patId;
    private Long packId;
    /**
     * Kept as a String, so a price such as "12.50" is held exactly as passed, with no parsing or
     * rounding.
     */
    private String orderPrice;
    private String hosId;

    /**
     * This is the only constructor and it takes no defaults, so code that needs a no-argument
     * constructor cannot create this class.
     */
    public BuyPhysicalPackBean(Long patId, Long packId, String orderPrice, String hosId) {
        this.patId = patId;
        this.packId = packId;
        this.orderPrice = orderPrice;
        this.hosId = hosId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    /**
     * A static accessor for the constant serialization version, which is 1.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Long getPatId() {
        return patId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public Long getPackId() {
        return packId;
    }

    public void setPackId(Long packId) {
        this.packId = packId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }
}
