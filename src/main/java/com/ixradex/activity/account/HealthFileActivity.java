/*
 * Shows the logged-in user's basic health record in a WebView, loading a page whose URL carries
 * the user's yhid as the hzid query parameter. A WebViewClient keeps link navigation inside the
 * view; on a load error it swaps in a reload screen whose image rebuilds the whole page. A
 * WebChromeClient drives the progress bar. The action bar's right button opens
 * SettingZhiliaoActivity, and a returned result with code 0 raises the application's headIsChange
 * flag.
 */
package com.ixradex.activity.account;

import android.content.Intent;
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
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.net.base.Constraint;

/**
 *  个人基本健康档案
 */
public class HealthFileActivity extends ActionBarCommonrTitle {

    WebSettings webSettings;
    private ProgressBar progressBar;
    private WebView webView;
    private LoginUserResult user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_healthfile);

        setActionTtitle("个人基本健康档案");
        showWeb();
        showBack();
        showRightvBtn(R.string.my_ziliao);

        user = mainApplication.getUser_2();

        // The user's yhxb value is compared with "男" to choose showNan or showNv; any other value,
        // including an empty one, gets showNv.
        if(user.getYhxb().equals("男")){

            showNan();
        }else{

            showNv();
        }
    }

    /**
     * Must run after setContentView, because it looks up webView and progressBar in the current
     * layout; the error handler relies on this when it rebuilds the page.
     */
    protected void showWeb() {
        webView = findViewById(R.id.webView);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        progressBar = findViewById(R.id.progressBar);//进度条
        System.out.println(mainApplication.getUser_2());

        webView.loadUrl(Constraint.HtmlUriList.getHealthRecord_show().getUri()+"?hzid=" + mainApplication.getUser_2().getYhid());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in the same view and returning true keeps every link inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }



            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // After the layout is replaced, the title and back button are set again on the
                // reload layout below.
                setContentView(R.layout.common_inner_reload);
                ImageView iv = findViewById(R.id.failure_iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full layout is restored first so that showWeb finds the new WebView;
                        // the old instance is destroyed before the reference is overwritten.
                        setContentView(R.layout.activity_web_healthfile);
                        webView.destroy();
                        showWeb();
                        showBack();
                        showRightvBtn(R.string.my_ziliao);
                        if(user.getYhxb().equals("男")){
                            showNan();
                        }else{
                            showNv();
                        }
                    }
                });
                setActionTtitle("个人基本健康档案");
                showBack();

            }

        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden, and no code here makes it visible again for this
                // layout.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }

        });
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {

            case R.id.bar_btn_tv:
                Intent it = new Intent();
                it.setClass(this, SettingZhiliaoActivity.class);
                startActivityForResult(it, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null result with resultCode 0 sets headIsChange; the request code is not
        // checked.
        if (data != null) {
            switch (resultCode) {
                case 0:
                    String isChange = data.getExtras().getString("is change");
                    mainApplication.headIsChange = true;
                    break;

                default:
                    break;
            }
        }
    }
}
