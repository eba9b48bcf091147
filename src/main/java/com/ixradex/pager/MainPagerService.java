/*
 * Shows the service tab as a grid of tiles. Every tile sends its click to one onClick, which opens
 * the screen that belongs to it. The package tile is the only one with a condition: if the app
 * holds no doctor-team result it shows a toast, otherwise it opens its screen. The pager keeps no
 * state and sends no network requests.
 */
package com.ixradex.pager;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.activity.account.DoQuestionnaireListActivity;
import com.ixradex.activity.base.BaseActivity;
import com.ixradex.activity.chronicdiseasemanagement.ChronicDiseaseManagementActivity;
import com.ixradex.activity.service.AppointmentWebActivity;
import com.ixradex.activity.service.ComplaintTypeActivity;
import com.ixradex.activity.service.HealthBaikeActivity;
import com.ixradex.activity.service.HealthNewsActivity;
import com.ixradex.activity.service.TastePackageActivity;
import com.ixradex.pager.base.BasePager;
import com.ixradex.utile.ActivityUtile;

/**
 * The same listener handles every tile, so a tile added to the layout also needs a case in onClick
 * to do anything.
 */
public class MainPagerService extends BasePager implements View.OnClickListener {

    public MainPagerService(BaseActivity activity) {
        super(activity);

    }

    @Override
    public View onCreateView() {
        // Each listed tile must be present in main_pager_service. findById returns null for a
        // missing id, and the setOnClickListener call would then throw.
        View mBaseView = LayoutInflater.from(activity).inflate(R.layout.main_pager_service, null);
        ButterKnife.findById(mBaseView, R.id.health_news_ll).setOnClickListener(this);
        ButterKnife.findById(mBaseView, R.id.health_baike_ll).setOnClickListener(this);
        ButterKnife.findById(mBaseView, R.id.health_package_ll).setOnClickListener(this);
        ButterKnife.findById(mBaseView, R.id.physical_questionnaires_ll).setOnClickListener(this);
        //慢病管理
        ButterKnife.findById(mBaseView,R.id.health_mall_ll).setOnClickListener(this);
        //预约挂号
        ButterKnife.findById(mBaseView,R.id.health_appointment_ll).setOnClickListener(this);
        //投诉与咨询
        ButterKnife.findById(mBaseView,R.id.complaint_ll).setOnClickListener(this);

        return mBaseView;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.health_news_ll:
                ActivityUtile.startActivityCommon(HealthNewsActivity.class);
                break;
            case R.id.health_package_ll:
                // Checks the team result each time the tile is tapped, so signing a doctor later
                // enables the tile without rebuilding the view.
                if (mainApplication.getGhDocTeamResult()==null) {
                    ToastUtils.showToast("尚未签约医生,无法使用");
                }else {
                    ActivityUtile.startActivityCommon(TastePackageActivity.class);
                }
                break;


            case R.id.health_baike_ll:
                ActivityUtile.startActivityCommon(HealthBaikeActivity.class);
                break;
            //预约挂号
            case R.id.health_appointment_ll:
                ActivityUtile.startActivityCommon(AppointmentWebActivity.class);
                break;

            case R.id.physical_questionnaires_ll:   //体检问卷
                ActivityUtile.startActivityCommon(DoQuestionnaireListActivity.class);
                break;

            //慢病管理
            case R.id.health_mall_ll:
                ActivityUtile.startActivityCommon(ChronicDiseaseManagementActivity.class);

                break;
            //投诉与咨询
            case R.id.complaint_ll:
                ActivityUtile.startActivityCommon(ComplaintTypeActivity.class);
                break;
        }

    }
}
