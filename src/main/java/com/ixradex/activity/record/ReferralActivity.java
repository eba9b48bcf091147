/*
 * Shows a static referral screen: it sets the layout and title and enables the back button.
 */
package com.ixradex.activity.record;

import android.os.Bundle;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;

public class ReferralActivity extends ActionBarCommonrTitle {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        setActionTtitle(R.string.referral);
        showBack();
    }

}
