/*
 * Offers three complaint types and opens the screen for the one tapped. Complaint advice and order
 * consulting both open ChatActivity, told apart by the "type" value "1" or "2" in the bundle,
 * while service consulting opens ServiceConsultWebActivity with no bundle.
 */
package com.ixradex.activity.service;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.chat.ChatActivity;
import com.ixradex.utile.ActivityUtile;

public class ComplaintTypeActivity extends ActionBarCommonrTitle {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_type);
        // Binding comes after setContentView so the three entries exist when their click handlers
        // are attached.
        ButterKnife.bind(this);
        setActionTtitle("投诉类型");
        showBack();
    }

    @OnClick(R.id.complaint_advice_tv)
    public void goComplaintAdvice() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        ActivityUtile.startActivityCommon(ChatActivity.class, bundle);
    }

    @OnClick(R.id.order_consult_tv)
    public void goOrder() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        ActivityUtile.startActivityCommon(ChatActivity.class, bundle);
    }

    @OnClick(R.id.service_consult_tv)
    public void goService() {
        ActivityUtile.startActivityCommon(ServiceConsultWebActivity.class);
    }
}
