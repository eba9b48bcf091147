/*
 * Shows a web page for the record passed in the launching intent under the key "bean". onCreate
 * closes the screen when the intent or the record is missing; otherwise it sets the title, turns
 * loading on and calls showWeb. showWeb loads a URL made from a configured base URI and the
 * record's id. The WebViewClient keeps every navigation inside this WebView, turns loading off
 * when a link is followed or a page finishes, and swaps the whole screen to a reload layout on a
 * load error.
 */
package com.ixradex.activity.medicalinsurance;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.module.in.PhysicalExaminationResult;
import com.ixradex.net.base.Constraint;

public class PayTijianYuyueActivity extends ActionBarCommonrTitle {

   PhysicalExaminationResult tijianYuyueResult;
   private WebView webView;
  WebSettings webSettings;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.web_pay_tijianyuyue);

    Intent intent = getIntent();
    if (intent == null) {
      finish();
    } else {
      tijianYuyueResult = (PhysicalExaminationResult) intent.getSerializableExtra("bean");
      if (tijianYuyueResult == null) {

        finish();
      } else {
        setActionTtitle("预约支付");
        setShowLoading(true);
        showWeb();
        showBack();

      }
    }

  }


  protected void showWeb() {
    webView = (WebView) findViewById(R.id.webView_pay_tijianyuyue);
    webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    // Example: with base URI U and a record id of 7, the page requested is U?id=7.
    webView.loadUrl(Constraint.HtmlUriList.getTjyy_tjyyInfo().getUri() + "?id=" + tijianYuyueResult.getId());

    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        setShowLoading(false);
        return true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        setShowLoading(false);
      }

      @Override

      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // Replacing the content view discards the WebView layout, so the title and back button
        // must be set again on the new layout.
        setContentView(R.layout.common_inner_reload);
        setActionTtitle("预约支付");
        showBack();

      }
    });
  }

}
