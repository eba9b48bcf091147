/*
 * Opens the physique questionnaire page in a WebView with JavaScript enabled, and uses a plain
 * WebViewClient so navigation stays in the view.
 */
package com.ixradex.activity.account;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.net.base.Constraint;

/**
 * 体质问卷：服务器给出的问卷页面（questionnaire_physique），带上当前就诊人的 hzid。
 */
public class QuestionnaireActivity extends ActionBarCommonrTitle {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        setActionTtitle("体质问卷");
        showBack();
        WebView webView = (WebView) findViewById(R.id.web_page_wv);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // hzid is filled from the current user's yhid, so getUser_2 must return a user when this
        // screen opens.
        webView.loadUrl(Constraint.HtmlUriList.getQuestionnaire_physique().getUri() + "?hzid=" + mainApplication.getUser_2().getYhid());
    }
}
