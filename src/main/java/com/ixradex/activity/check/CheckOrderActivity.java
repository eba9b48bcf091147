/*
 * Screen for a check order whose pay button opens CheckJZActivity.
 */
package com.ixradex.activity.check;

import android.os.Bundle;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.utile.ActivityUtile;

public class CheckOrderActivity extends ActionBarCommonrTitle {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_order);
        showBack();
        setActionTtitle(R.string.check_order);
        findView();
        initData();
        setReload();
    }

    private void findView() {
        findViewById(R.id.check_pay_btn).setOnClickListener(this);
    }

    private void initData() {
    }

    @Override
    protected void setReload() {
    }

    /**
     * Clicks are routed here by id from the shared listener that findView registers on the pay
     * button.
     */
    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.check_pay_btn:
                ActivityUtile.startActivityCommon(CheckJZActivity.class);
                break;
        }
    }
}
