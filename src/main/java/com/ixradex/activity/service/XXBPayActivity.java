/*
 * Runs a payment through a web page. The page is loaded with the intent's "yhid", "ddbh" and
 * "count" as query parameters. Every link is loaded in the same WebView. A link that starts with
 * the pay-success address also opens PaySuccessActivity. The static xxbPayActivity holds the live
 * instance so another screen can reach it, and onDestroy clears it.
 */
package com.ixradex.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.net.base.Constraint;
import com.ixradex.utile.ActivityUtile;

/**
 * 牛币支付: the pay-password page for the order "ddbh" of the patient "yhid", amount "count".
 * When the page goes on to the pay-success address the order is paid and PaySuccessActivity
 * follows, which finishes this screen through xxbPayActivity.
 */
public class XXBPayActivity extends ActionBarCommonrTitle {
    /**
     * Holds the most recently created instance, or null once that instance is destroyed.
     */
    public static XXBPayActivity xxbPayActivity;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        xxbPayActivity = this;
        setActionTtitle("牛币支付");
        showBack();
        Intent intent = getIntent();
        // Read once, before the client is set, so every link is compared against the same prefix.
        final String successUri = Constraint.HtmlUriList.getServiceBuy_paySuccess().getUri();
        webView = (WebView) findViewById(R.id.web_page_wv);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // This is a prefix match, so the success address with any query string also
                // counts.
                if (url.startsWith(successUri)) {
                    ActivityUtile.startActivityCommon(PaySuccessActivity.class);
                }
                return true;
            }
        });
        // The extras are appended as they are, with no encoding; a missing extra becomes the text
        // "null".
        webView.loadUrl(Constraint.HtmlUriList.getServiceBuy_payPassword().getUri()
                + "?yhid=" + intent.getStringExtra("yhid")
                + "&ddbh=" + intent.getStringExtra("ddbh")
                + "&count=" + intent.getStringExtra("count"));
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points here, because a newer instance may already
        // have replaced it.
        if (xxbPayActivity == this) {
            xxbPayActivity = null;
        }
        super.onDestroy();
    }
}
