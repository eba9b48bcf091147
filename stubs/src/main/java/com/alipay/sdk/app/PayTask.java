package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the payment SDK's (Alipay) pay task. The payment service is not rebuilt: pay()
 * answers unpaid (resultStatus 4000, never the 9000 of a payment) unless test code has set paid.
 * The answer has the form resultStatus={..};result={..};memo={..}, with the paid order in result.
 */
public class PayTask {
    /** Whether pay() answers paid. Only test code may set this to true. */
    public static boolean paid = false;

    public PayTask(Activity activity) {
    }

    public String pay(String payInfo, boolean showLoading) {
        if (paid) {
            return "resultStatus={9000};result={" + payInfo + "};memo={支付成功}";
        }
        return "resultStatus={4000};result={};memo={未支付}";
    }
}
