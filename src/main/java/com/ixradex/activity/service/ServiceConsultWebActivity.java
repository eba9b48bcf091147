package com.ixradex.activity.service;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.net.base.Constraint;

/**
 * 服务咨询: the service-purchase pages. A link that is not http(s) is handed to the app as an
 * ACTION_VIEW intent, the way the pages open SelectPayWayActivity with the order's parameters.
 */
public class ServiceConsultWebActivity extends ActionBarCommonrTitle {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        setActionTtitle("服务咨询");
        showBack();
        webView = (WebView) findViewById(R.id.web_page_wv);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // no installed app handles this link; stay on the page
                    }
                }
                return true;
            }
        });
        webView.loadUrl(Constraint.HtmlUriList.getServiceBuy_index().getUri()
                + "?hzid=" + mainApplication.getUser_2().getYhid());
    }

    @Override
    protected void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.back();
        }
    }
}
