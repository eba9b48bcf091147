/*
 * Shows the family-doctor agreement page. The activity uses the shared web-page layout, sets the
 * title, shows back, and loads the agreement address that Constraint.HtmlUriList holds.
 */
package com.ixradex.activity.signdoc;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.net.base.Constraint;

/**
 * 签约协议: the family-doctor agreement page, opened from SignEditActivity.
 */
public class SignWebActivity extends ActionBarCommonrTitle {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        setActionTtitle("签约协议");
        showBack();
        WebView webView = (WebView) findViewById(R.id.web_page_wv);
        // A plain WebViewClient keeps links opening inside this WebView instead of passing them to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constraint.HtmlUriList.getApp_agreement().getUri());
    }
}
