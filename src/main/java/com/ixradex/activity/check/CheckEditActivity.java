/*
 * Form for booking a check with a doctor or team passed in as the "bean" extra. The user picks a
 * body part and symptom, a check type and a date and time, and may attach a photo. Part and type
 * choices come back through onNewIntent. The photo is uploaded by GetImageBaseActivity, whose
 * imageUrl goes into the submission. The submit request's result arrives through the base class's
 * onRequestSuccessTwo and onRequestFailureTwo, which close the waiting dialog.
 */
package com.ixradex.activity.check;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.activity.base.GetImageBaseActivity;
import com.ixradex.activity.dialog.SelectCheckTypeActivity;
import com.ixradex.activity.dialog.SelectPartActivity;
import com.ixradex.activity.guide.GuideDetailActivity;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.module.in.DzSymptomResult;
import com.ixradex.module.in.GhDocTeamResult;
import com.ixradex.module.out.DocAllBean;
import com.ixradex.net.SubmitCheckRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.view.DateTimeButton;

import retrofit2.Response;

/**
 * 预约检查
 */
public class CheckEditActivity extends GetImageBaseActivity implements INotificationDataCallBack {

    private ImageView add_case_image_iv;
    private TextView add_case_mantle_tv;
    private EditText check_edit_add_et;
    private TextView check_order_choose_tv;
    private TextView check_order_type_tv;
    private TextView check_order_time_tv;
    /**
     * Doctor and hospital chosen earlier. Without it the screen finishes at once.
     */
    private GhDocTeamResult ghDocTeamResult;
    private DateTimeButton dateTimeButton;
    private DocAllBean docAllBean;
    private SubmitCheckRequest request;
    private Dialog dialog;
    /**
     * Stays null until a part and symptom arrive through onNewIntent. Submit is blocked while it
     * is null.
     */
    private DzSymptomResult dzSymptomResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_edit);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            ghDocTeamResult = (GhDocTeamResult) intent.getSerializableExtra("bean");
            if (ghDocTeamResult == null) {
                finish();
            } else {
                showBack();
                setActionTtitle(R.string.check_order);
                findView();
                initData();
                setReload();
            }
        }
    }

    private void findView() {
        add_case_image_iv = (ImageView) findViewById(R.id.add_case_image_iv);
        check_edit_add_et = (EditText) findViewById(R.id.check_edit_add_et);
        check_order_choose_tv = (TextView) findViewById(R.id.check_order_choose_tv);
        check_order_type_tv = (TextView) findViewById(R.id.check_order_type_tv);
        add_case_mantle_tv = (TextView) findViewById(R.id.add_case_mantle_tv);
        check_order_time_tv = (TextView) findViewById(R.id.check_order_time_tv);
        findViewById(R.id.check_edit_btn).setOnClickListener(this);
        findViewById(R.id.check_order_choose_layout).setOnClickListener(this);
        findViewById(R.id.check_order_type_layout).setOnClickListener(this);
        findViewById(R.id.check_order_time_layout).setOnClickListener(this);
        add_case_image_iv.setOnClickListener(this);
        // No cropping, so cropPath stays null and cropXY may be null.
        initSeteleView(findViewById(R.id.check_layout), false, null, "3", "appuploadfile");
        // setView must follow initSeteleView, because clicks on the image call show(), which needs
        // the popup created there.
        setView(add_case_image_iv, add_case_mantle_tv);
    }

    private void initData() {
        // The picker writes the chosen date and time into check_order_time_tv, which submit reads
        // back as text.
        dateTimeButton = new DateTimeButton(this, check_order_time_tv);
        dialog = DialogUtils.createWaitingDialog(this);
    }

    @Override
    protected void setReload() {
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.check_edit_btn:
                String add = check_edit_add_et.getText().toString();
                String time = check_order_time_tv.getText().toString();
                String type = check_order_type_tv.getText().toString();
                // Checks run in order: a running upload, part and symptom, then time, then check type. The first
                // missing one shows a toast. The remark may be empty.
                if (add_case_mantle_tv.getVisibility() == View.VISIBLE) {
                    ToastUtils.showToast(R.string.toast_upload_in);
                } else if (dzSymptomResult == null) {
                    ToastUtils.showToast("请选择部位和症状");
                } else if (TextUtils.isEmpty(time)) {
                    ToastUtils.showToast("请选择时间");
                } else if (TextUtils.isEmpty(type)) {
                    ToastUtils.showToast("请选择检查类型");
                } else {
                    // The submission combines form fields, the current user's id, the selected
                    // part and symptom, and the hospital and doctor from the intent's bean.
                    docAllBean = new DocAllBean();
                    docAllBean.setService("appaddjcguide");
                    docAllBean.setPatId(mainApplication.getUser_2().getYhid());
                    docAllBean.setGuidRemark(add);
                    docAllBean.setPartId(dzSymptomResult.getPartId());
                    docAllBean.setPartName(dzSymptomResult.getPartName());
                    docAllBean.setSymId(dzSymptomResult.getSymId());
                    docAllBean.setSymName(dzSymptomResult.getSymName());
                    docAllBean.setHosId(ghDocTeamResult.getHosId());
                    docAllBean.setHosName(ghDocTeamResult.getYymc());
                    docAllBean.setDocId(ghDocTeamResult.getYsid() + "");
                    docAllBean.setDocName(ghDocTeamResult.getYsxm());
                    docAllBean.setCheckType(type);
                    docAllBean.setPatDateTime(time);
                    // The team id comes from the application-wide GhDocTeamResult, not from the
                    // bean passed in the intent.
                    docAllBean.setTeamId(mainApplication.getGhDocTeamResult().getTeamId());
                    // imageUrl is still null when no photo was uploaded.
                    docAllBean.setSymImage(imageUrl);
                    request = new SubmitCheckRequest(this, docAllBean);
                    request.doRequest();
                    // The waiting dialog is dismissed in onRequestSuccessTwo or
                    // onRequestFailureTwo.
                    dialog.show();
                }
                break;
            case R.id.check_order_choose_layout:
                // The chosen part and symptom are delivered back through onNewIntent with type
                // "part", not through onActivityResult.
                ActivityUtile.startActivityString(SelectPartActivity.class, "check");
                break;
            case R.id.check_order_type_layout:
                ActivityUtile.startActivityCommon(SelectCheckTypeActivity.class);
                break;
            case R.id.check_order_time_layout:
                dateTimeButton.dateTimePickerDialog();
                break;
            case R.id.add_case_image_iv:
                show();
                hideInput(check_edit_add_et);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The "type" extra tells apart a part-and-symptom result, carried as a
            // DzSymptomResult, from a check-type result, carried as a string.
            String type = intent.getStringExtra("type");
            if (type.equals("part")) {
                dzSymptomResult = (DzSymptomResult) intent.getSerializableExtra("result");
                check_order_choose_tv.setText(dzSymptomResult.getPartName() + "-" + dzSymptomResult.getSymName());
            } else if (type.equals("type")) {
                check_order_type_tv.setText(intent.getStringExtra("result"));
            }
        }
    }

    @Override
    public void onRequestSuccessTwo(int onSuccessCode, Response response) {
        // The submit request's success arrives here, because the base class forwards success codes
        // it does not handle itself.
        dialog.dismiss();
        ToastUtils.showToast("提交检查预约信息成功");
        ActivityUtile.startActivityCommon(GuideDetailActivity.class);
        finish();
    }

    @Override
    public void onRequestFailureTwo(int onFailureCode, String errorMsg) {
        // Any failure other than the upload's code 102 lands here, so the dialog is closed and the
        // server message is shown.
        dialog.dismiss();
        ToastUtils.showToast(errorMsg);
    }
}
