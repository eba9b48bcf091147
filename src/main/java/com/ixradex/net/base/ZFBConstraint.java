package com.ixradex.net.base;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * State of the payment in progress, shared by the pay screens and the pay result screens.
 */
public class ZFBConstraint {
    /** 1 购买服务, 2 钱包充值, 3 预约挂号 */
    public static int payWay;
    /** The paying patient. */
    public static Long yhid;
    /** 购买订单编号 */
    public static String gmddbh;
    /** The signed family doctor's mobile, told of abnormal readings. */
    public static String docMoblie;
    /** Which glucose reading is being entered: 100 before a meal, 102 after. */
    public static int numberTimes;

    /** Seconds since the epoch. */
    public static String genTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** A 15-character trade number: MMddHHmmss and five random digits. */
    public static String genOutTradNo() {
        String time = new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date());
        return time + String.format(Locale.US, "%05d", new Random().nextInt(100000));
    }

    /** 虚拟货币充值订单编号: the paying patient and the time. */
    public static String xnhbczddbh() {
        return "CZ" + yhid + genTimeStamp();
    }

    public static String getSignType() {
        return "sign_type=\"RSA\"";
    }
}
