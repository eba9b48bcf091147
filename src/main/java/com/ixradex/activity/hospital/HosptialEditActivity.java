/*
 * Lets the user book a hospital stay with a note, a chosen time and an optional picture, then
 * submits the booking. onCreate needs a serialized GhDocTeamResult in the "bean" extra and closes
 * the screen without one. findView points the button, time row and picture clicks at this
 * activity, and OnItemClick acts on the clicked id. A submit builds a DocAllBean, sends it through
 * SubmitCheckRequest and shows a waiting dialog. The request calls back onRequestSuccessTwo or
 * onRequestFailureTwo, and both close that dialog.
 */
package com.ixradex.activity.hospital;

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
import com.ixradex.activity.guide.GuideDetailActivity;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.module.in.GhDocTeamResult;
import com.ixradex.module.out.DocAllBean;
import com.ixradex.net.SubmitCheckRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.view.DateTimeButton;

import retrofit2.Response;

public class HosptialEditActivity extends GetImageBaseActivity implements INotificationDataCallBack {

    private DateTimeButton dateTimeButton;
    private DocAllBean docAllBean;
    private EditText hospital_edit_add_et;
    private Dialog dialog;
    private SubmitCheckRequest request;
    private ImageView add_case_image_iv;
    private TextView add_case_mantle_tv;
    private TextView hospital_order_time_tv;
    private GhDocTeamResult ghDocTeamResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setShowLoading(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_edit);
        Intent intent = getIntent();
        // Both checks finish and return before any view is looked up, so the view fields stay null
        // on these paths.
        if (intent == null) {
            finish();
            return;
        }
        ghDocTeamResult = (GhDocTeamResult) intent.getSerializableExtra("bean");
        if (ghDocTeamResult == null) {
            finish();
            return;
        }
        showBack();
        setActionTtitle("住院预约");
        findView();
        initData();
        setReload();
    }

    private void findView() {
        add_case_image_iv = (ImageView) findViewById(R.id.add_case_image_iv);
        hospital_edit_add_et = (EditText) findViewById(R.id.hospital_edit_add_et);
        add_case_mantle_tv = (TextView) findViewById(R.id.add_case_mantle_tv);
        hospital_order_time_tv = (TextView) findViewById(R.id.hospital_order_time_tv);
        findViewById(R.id.hospital_edit_btn).setOnClickListener(this);
        findViewById(R.id.hospital_order_time_layout).setOnClickListener(this);
        add_case_image_iv.setOnClickListener(this);
        // The value is passed as it stands; the base class decides what each argument means.
        initSeteleView(findViewById(R.id.hospital_layout), false, null, "3", "appuploadfile");
        // Gives the base class the picture view and its overlay; OnItemClick later reads the
        // overlay's visibility.
        setView(add_case_image_iv, add_case_mantle_tv);
    }

    private void initData() {
        // The picker writes the chosen date and time into hospital_order_time_tv, which the submit
        // branch reads back as text.
        dateTimeButton = new DateTimeButton(this, hospital_order_time_tv);
        dialog = DialogUtils.createWaitingDialog(this);
    }

    @Override
    protected void setReload() {
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.hospital_edit_btn:
                String add = hospital_edit_add_et.getText().toString();
                String time = hospital_order_time_tv.getText().toString();
                if (add_case_mantle_tv.getVisibility() == View.VISIBLE) {
                    // the chosen picture is still uploading: its address is not back yet
                    ToastUtils.showToast(R.string.toast_upload_in);
                    break;
                }
                // Only the time is required; an empty note is sent as an empty remark.
                if (TextUtils.isEmpty(time)) {
                    ToastUtils.showToast("请选择时间");
                    break;
                }
                docAllBean = new DocAllBean();
                docAllBean.setService("appaddzyguide");
                // The patient id and the team id come from the app-wide logged-in user and team,
                // not from the "bean" extra.
                docAllBean.setPatId(mainApplication.getUser_2().getYhid());
                docAllBean.setGuidRemark(add);
                docAllBean.setPatDateTime(time);
                docAllBean.setTeamId(mainApplication.getGhDocTeamResult().getTeamId());
                // imageUrl is inherited from the base class, which fills it as part of the picture
                // handling.
                docAllBean.setSymImage(imageUrl);
                docAllBean.setHosId(ghDocTeamResult.getHosId());
                docAllBean.setHosName(ghDocTeamResult.getYymc());
                // Appending an empty string turns the doctor id into the text form the bean takes.
                docAllBean.setDocId(ghDocTeamResult.getYsid() + "");
                docAllBean.setDocName(ghDocTeamResult.getYsxm());
                // A new request is made for each submit, with this activity as its callback
                // target.
                request = new SubmitCheckRequest(this, docAllBean);
                request.doRequest();
                dialog.show();
                break;
            case R.id.hospital_order_time_layout:
                dateTimeButton.dateTimePickerDialog();
                break;
            case R.id.add_case_image_iv:
                // show() comes from the base class; the keyboard on the note field is hidden so it
                // does not cover what opens.
                show();
                hideInput(hospital_edit_add_et);
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestSuccessTwo(int onSuccessCode, Response response) {
        dialog.dismiss();
        ToastUtils.showToast("提交住院预约信息成功");
        ActivityUtile.startActivityCommon(GuideDetailActivity.class);
        // Finishing after the new screen starts removes this form from the back stack.
        finish();
    }

    @Override
    public void onRequestFailureTwo(int onFailureCode, String message) {
        dialog.dismiss();
        // On failure the form stays open with its inputs, so the user can submit again.
        ToastUtils.showToast(message);
    }
}
