/*
 * Loads the server's order detail page in a WebView with JavaScript enabled, adding the ddbh extra
 * as a query parameter. The plain WebViewClient keeps link navigation inside the view.
 */
package com.ixradex.activity.account;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.net.base.Constraint;

/**
 * 订单详情：服务购买订单 "ddbh" 的详情页面（serviceBuy_orderDetail），支付页返回时打开。
 */
public class OrderInfoActivity extends ActionBarCommonrTitle {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        setActionTtitle("订单详情");
        showBack();
        WebView webView = (WebView) findViewById(R.id.web_page_wv);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // If the ddbh extra is missing, string concatenation puts the literal text null into the
        // query.
        webView.loadUrl(Constraint.HtmlUriList.getServiceBuy_orderDetail().getUri() + "?ddbh=" + getIntent().getStringExtra("ddbh"));
    }
}
