/*
 * Menu screen for chronic disease records. onCreate sets the layout, binds the six tappable views
 * with ButterKnife, shows the back action and sets the title. Each click handler opens one chart
 * screen through ActivityUtile.startActivityCommon.
 */
package com.ixradex.activity.chronicdiseasemanagement;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.utile.ActivityUtile;

public class ChronicDiseaseManagementActivity extends ActionBarCommonrTitle {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chronic_disease_management);
        // Binding must follow setContentView, because the required views are looked up in the
        // inflated layout and a missing one makes binding fail.
        ButterKnife.bind(this);
        showBack();
        setActionTtitle("慢病管理");
    }

    /**
     * The handlers must not be private, because the binder class calls them directly from its
     * click listeners.
     */
    @OnClick(R.id.heart_rate_tv)
    public void go2HeartRateChart() {
        ActivityUtile.startActivityCommon(HeartRateChartActivity.class);
    }

    @OnClick(R.id.blood_glucose_tv)
    public void go2BloodGlucoseChart() {
        ActivityUtile.startActivityCommon(GlycemicChartActivity.class);
    }

    @OnClick(R.id.blood_pressure_tv)
    public void go2BloodPressureChart() {
        ActivityUtile.startActivityCommon(BloodPressureChartActivity.class);
    }

    @OnClick(R.id.body_fat_tv)
    public void go2BodyFatChart() {
        ActivityUtile.startActivityCommon(BodyFatChartActivity.class);
    }

    @OnClick(R.id.bmi_tv)
    public void go2BMIChart() {
        ActivityUtile.startActivityCommon(BMIActivity.class);
    }

    @OnClick(R.id.body_temperature_tv)
    public void go2BodyTemperatureChart() {
        ActivityUtile.startActivityCommon(BodyTempertureActivity.class);
    }
}
