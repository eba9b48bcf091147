/*
 * Holds fixed string settings for in-app payment: app and merchant identifiers, the merchant key,
 * the unified-order endpoint and the payment notify address.
 */
package com.ixradex.activity.service;

/**
 * 常量
 */
public class Constants {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//AppID(应用ID)
    public static final String PARTNER_ID = "YOUR_PARTNER_ID";//商户帐号ID
    public static final String PARTNER_KEY = "YOUR_PARTNER_KEY";//密钥
    public static final String APP_SECRET = "";//AppSecret(应用密钥)
    public static final String WECHAT_UNIFIED_ORDER = "https://api.mch.weixin.qq.com/pay/unifiedorder";//统一下单接口
    public static final String NOTIFY_URL = "http://notify.example:48372/TijianMingxiMVC/Test.jsp";//测试
}
