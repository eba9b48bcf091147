/*
 * Hosts a single OrderMedical pager, the same list used as the prescriptions tab of the order
 * screen, inside this screen's frame layout.
 */
package com.ixradex.activity.account;

import android.os.Bundle;
import android.view.ViewGroup;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.pager.OrderMedical;

/**
 * 处方记录（首页入口）：当前就诊人的处方列表，待支付的在前，点选打开处方详情。
 */
public class PrescriptionHistoryRecordActivity extends ActionBarCommonrTitle {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_history_record);
        setActionTtitle("处方记录");
        showBack();
        ((ViewGroup) findViewById(R.id.prescription_history_fl)).addView(new OrderMedical(this).getView());
    }
}
