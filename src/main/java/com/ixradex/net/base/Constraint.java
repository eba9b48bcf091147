package com.ixradex.net.base;

import com.ixradex.module.in.HtmlsResult;

/**
 * Addresses and values the network layer shares. The server address is one setting, the system
 * property {@code ixradex.server} ("host:port"), read at each call; every fixed address of the app
 * is sent there (see serverUrl, and OkHttpSingleton for the Retrofit calls); the pay and share
 * addresses below go through serverUrl where they are used.
 */
public class Constraint {
    public static final String SERVER_PROPERTY = "ixradex.server";
    public static final String DEFAULT_SERVER = "203.0.113.10:8080";

    public static final String BASE_URL = "http://" + DEFAULT_SERVER + "/";
    /** 支付宝订单信息: ?name=&body=&fastAmount= gives {sign, orderInfo} */
    public static final String ORDER_APPPAYZFB_ORDERINFO = "http://203.0.113.10:8080/pay/alipay/orderinfo";
    /** 微信统一下单: ?body=&device_info=&out_trade_no=&spbill_create_ip=&total_fee= */
    public static final String WX_ORDERAPPPAY = "http://203.0.113.10:8080/pay/wxpay/apppay";
    /** 资讯分享页, followed by the news id */
    public static final String HZ_SERVICE_SHOUCANG = "http://203.0.113.10:8080/h5/news/share?newsId=";

    /** The H5 page addresses the server hands out (appH5Uri). */
    public static HtmlsResult HtmlUriList;
    /** The exam-booking list address, from HtmlUriList. */
    public static String tjyyList;
    /** The chosen community hospital's report addresses. */
    public static String HosReportAdr;
    public static String HosListReportAdr;

    private static String token = "";

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        Constraint.token = token;
    }

    /** The server's "host:port". */
    public static String getServer() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }

    /** fixedUrl with its scheme, host and port replaced by the server setting. */
    public static String serverUrl(String fixedUrl) {
        return fixedUrl.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/?#]*", "http://" + getServer());
    }
}
