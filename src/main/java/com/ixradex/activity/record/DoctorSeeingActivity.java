/*
 * Displays a doctor visit guide passed in as a GhGuideResult extra named bean, without any network
 * call. The activity finishes if the intent or the bean is missing. Otherwise it sets the title,
 * binds the views and copies the bean's hospital, doctor and visit date into them.
 */
package com.ixradex.activity.record;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.module.in.GhGuideResult;
import com.ixradex.utile.DateUtil;

public class
DoctorSeeingActivity extends ActionBarCommonrTitle {


    @BindView(R.id.hos_tv)
    TextView mHosTv;
    @BindView(R.id.dep_tv)
    TextView mDepTv;
    @BindView(R.id.doc_tv)
    TextView mDocTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.password_tv)
    TextView mPasswordTv;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.disease_type_tv)
    TextView mDiseaseTypeTv;
    private GhGuideResult bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_seeing);
        Intent intent=getIntent();
        if (intent==null){
            finish();
        }else{
            bean= (GhGuideResult) intent.getSerializableExtra("bean");
            if (bean==null){
                finish();
            }else{
                setActionTtitle(getString(R.string.doctorSeeing));
                showBack();
                // Binding happens only after the bean is known. On the early-finish paths the view
                // fields stay null, but initView is never called there.
                ButterKnife.bind(this);
                initView();
            }
        }
    }

    private void initView(){
        mHosTv.setText(bean.getHosName());
        mDepTv.setText(bean.getHosName());
        mDocTv.setText(bean.getDocName());
        mTimeTv.setText(DateUtil.convertString(bean.getSymDate()));
    }

}
