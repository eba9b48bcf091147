/*
 * Shows one report in one of two forms: a web page for an exam number "tjh", or a text block for a
 * serializable "bean". Only one of the two views stays visible. With neither extra the screen
 * closes.
 */
package com.ixradex.activity.orderconsult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.module.in.GhGuideResult;
import com.ixradex.net.base.Constraint;

/**
 * 报告详情. With "tjh" (an exam number, from ReportContentActivity) it shows that report's page at
 * Constraint.HosReportAdr; with "bean" (a 检验 record, from MainPagerRecord) it shows the record.
 */
public class ReportDetailActivity extends ActionBarCommonrTitle {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        setActionTtitle("报告详情");
        showBack();
        Intent intent = getIntent();
        String tjh = intent.getStringExtra("tjh");
        GhGuideResult bean = (GhGuideResult) intent.getSerializableExtra("bean");
        TextView infoTv = (TextView) findViewById(R.id.report_info_tv);
        WebView webView = (WebView) findViewById(R.id.report_webview);
        // "tjh" is checked first, so a bean passed along with it is ignored.
        if (tjh != null) {
            infoTv.setVisibility(View.GONE);
            // A plain WebViewClient keeps page links inside this WebView.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(Constraint.HosReportAdr + tjh);
        } else if (bean != null) {
            webView.setVisibility(View.GONE);
            infoTv.setText("医院：" + bean.getHosName()
                    + "\n检验项目：" + bean.getCheckType()
                    + "\n时间：" + bean.getSymDate()
                    + "\n医生：" + bean.getDocName()
                    + "\n结果：" + bean.getGuideResult());
        } else {
            finish();
        }
    }
}
