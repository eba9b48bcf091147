/*
 * Shows the checkup-appointment page in a WebView, opened with the logged-in user's id as the hzid
 * query value, and keeps each link the page follows inside that same view. A progress bar tracks
 * loading, and a failed load swaps the whole screen for a reload layout whose image rebuilds the
 * page from the start URL. The flag field is shared by the page callbacks and back(): following a
 * link sets it to 0, a load error sets it to 1, and back() reads it with the current URL to choose
 * between leaving the screen and stepping back in history.
 */
package com.ixradex.activity.service;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.net.base.Constraint;

public class AppointmentWebActivity extends ActionBarCommonrTitle {
    private WebView webView;
    WebSettings webSettings;
    private ProgressBar progressBar;
    /**
     * 0 after a link is followed inside the WebView, 1 after a load error; starts at 0.
     */
    int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_health_appointment);
        setActionTtitle("体检预约");
        showWeb();
        showBack();
    }


    @Override
    protected void back() {
        //获取WebView加载页面的请求历史。
        //如果WebView请求历史存在且可回退URL
        if (webView.canGoBack()) {
            // The screen closes instead of stepping back on the index or add-info page, or after
            // an error; e.g. on a page reached from the index, back returns to the index and a
            // second back closes the screen.
            if (webView.getUrl().contains("TijianYuyueIndex.jsp") || flag == 1) {
                super.onBackPressed();
            } else if (webView.getUrl().contains("TijianYuyue_addInfo.jsp") || flag == 1) {
                super.onBackPressed();
            } else {
                webView.goBack();// 返回上一页面
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 显示网页
     */
    protected void showWeb() {
        webView = (WebView) findViewById(R.id.webView_health_appointment);
        webSettings = webView.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_health_appointment);
        // With a user id of 1001 the address is the configured appointment URI followed by
        // "?hzid=1001".
        webView.loadUrl(Constraint.HtmlUriList.getTjyy_tjyy().getUri()+"?hzid="+mainApplication.getUser_2().getYhid());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 当有新连接时，使用当前的 WebView
                view.loadUrl(url);
                flag = 0;
                // Returning true tells the WebView the load is handled here, since it was already
                // started on the same view.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                flag = 1;
                setContentView(R.layout.common_inner_reload);
                ImageView iv = (ImageView) findViewById(R.id.failure_iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setContentView(R.layout.web_health_appointment);
                        // The old WebView is destroyed before showWeb finds the new one in the
                        // restored layout; flag is not reset, so back() keeps closing the screen
                        // until a link is followed.
                        webView.destroy();
                        showWeb();
                        showBack();
                    }
                });
                setActionTtitle("体检预约");
                showBack();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //加载完成
                if (newProgress == 100) {
                    // Once hidden, the bar is not shown again by this code, so later loads set its
                    // progress while it stays hidden.
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

}
