/*
 * Product record that moves between Android components as a Parcelable and elsewhere as a
 * Serializable. It sorts by a key that PingYinUtil derives from the product name. Getters fill in
 * defaults for a missing manufacturer and missing prices without changing the stored fields.
 * writeToParcel and the Parcel constructor must read and write the same fields in the same order.
 */
package com.ixradex.module.in;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixradex.utile.PingYinUtil;

import java.io.Serializable;
import java.math.BigDecimal;

public class BtocResult implements Parcelable, Serializable, Comparable<BtocResult> {

    private Long id;

    private String productno;

    private String productname;

    private String approvalnum;

    private String img;

    /**
     * Either price may be null here; only the getters swap null for zero.
     */
    private BigDecimal pharmacyPrice;

    private BigDecimal marketPrice;
    private String manufacturer;

    public Long getId() {
        return id;
    }

    /**
     * Every setter returns this, so a product can be built in one chained expression.
     */
    public BtocResult setId(Long id) {
        this.id = id;
        return this;
    }


    public String getProductno() {
        return productno;
    }

    public BtocResult setProductno(String productno) {
        this.productno = productno;
        return this;
    }

    public String getProductname() {
        return productname;
    }

    public BtocResult setProductname(String productname) {
        this.productname = productname;
        return this;
    }

    public String getApprovalnum() {
        return approvalnum;
    }

    public BtocResult setApprovalnum(String approvalnum) {
        this.approvalnum = approvalnum;
        return this;
    }

    public String getImg() {
        return img;
    }

    public BtocResult setImg(String img) {
        this.img = img;
        return this;
    }

    /**
     * Both null and the empty string get a fixed placeholder label, so callers never receive an
     * empty manufacturer from this getter.
     */
    public String getManufacturer() {
        return TextUtils.isEmpty(manufacturer) ? "未知" : manufacturer;
    }

    public BtocResult setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    public BigDecimal getPharmacyPrice() {
        // Builds a new zero on each call while the field itself stays null. Comparisons with
        // getPharmacyPrice() therefore should use compareTo, not ==.
        return pharmacyPrice == null ? new BigDecimal(0) : pharmacyPrice;
    }

    public BtocResult setPharmacyPrice(BigDecimal pharmacyPrice) {
        this.pharmacyPrice = pharmacyPrice;
        return this;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice == null ? new BigDecimal(0) : marketPrice;
    }

    public BtocResult setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }


    @Override
    public int compareTo(BtocResult another) {
        // Each product name is run through getHeadByString, then stringArrayToString, then
        // getAlpha, and the two derived keys are compared. Two different names that reduce to the
        // same key compare as 0, so this ordering does not agree with equals.
        return PingYinUtil.getAlpha(PingYinUtil.stringArrayToString(PingYinUtil.getHeadByString(getProductname())))
                .compareTo(PingYinUtil.getAlpha(PingYinUtil.stringArrayToString(PingYinUtil.getHeadByString(another.getProductname()))));
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed id so a null Long round-trips. String fields are
        // written from the raw fields, not the getters, so a null manufacturer stays null after
        // unparcelling.
        dest.writeValue(this.id);
        dest.writeString(this.productno);
        dest.writeString(this.productname);
        dest.writeString(this.approvalnum);
        dest.writeString(this.img);
        dest.writeString(this.manufacturer);
        // Parcel has no BigDecimal writer, so each price goes through writeSerializable. A null
        // price is written as such and read back as null.
        dest.writeSerializable(this.pharmacyPrice);
        dest.writeSerializable(this.marketPrice);
    }

    /**
     * Explicit no-arg constructor; it is needed because declaring the Parcel constructor removes
     * the implicit one.
     */
    public BtocResult() {
    }

    protected BtocResult(Parcel in) {
        // Reads back in exactly the order writeToParcel wrote. Adding a field means adding it at
        // the same position in both methods, or every later field is read misaligned.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.productno = in.readString();
        this.productname = in.readString();
        this.approvalnum = in.readString();
        this.img = in.readString();
        this.manufacturer = in.readString();
        this.pharmacyPrice = (BigDecimal) in.readSerializable();
        this.marketPrice = (BigDecimal) in.readSerializable();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances, so it must stay public
     * static final and keep this name.
     */
    public static final Parcelable.Creator<BtocResult> CREATOR = new Parcelable.Creator<BtocResult>() {
        @Override
        public BtocResult createFromParcel(Parcel source) {
            return new BtocResult(source);
        }

        @Override
        public BtocResult[] newArray(int size) {
            return new BtocResult[size];
        }
    };
}
