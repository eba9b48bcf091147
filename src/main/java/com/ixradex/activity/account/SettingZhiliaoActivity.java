/*
 * Shows the signed-in user's name, phone, id number and insurance card number, and lets the user
 * replace the head picture. onCreate binds the views, reads the user in initData and then calls
 * findView, which fills the texts, loads the current head image with Glide and sends a HomeRequest
 * for the user's id. The upload reply, code 101, carries the new file path, which is then sent
 * with UpdatePatTpRequest. That request's success sets changeFlag, which the back button returns
 * to the caller. Codes not handled here go to the base class's onRequestSuccessTwo and
 * onRequestFailureTwo.
 */
package com.ixradex.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixradex.framework.R;

import com.bumptech.glide.Glide;
import com.common.utile.ToastUtils;
import com.ixradex.activity.base.GetImageBaseActivity;
import com.ixradex.module.base.BaseResult;
import com.ixradex.module.in.HomeResult;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.out.UpdateTpBean;
import com.ixradex.net.HomeRequest;
import com.ixradex.net.UpdatePatTpRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.utile.GlideCircleTransform;

import retrofit2.Response;

public class SettingZhiliaoActivity extends GetImageBaseActivity implements INotificationDataCallBack {

    @BindView(R.id.my_name)
    TextView mMyName;
    @BindView(R.id.my_phone)
    TextView mMyPhone;
    @BindView(R.id.my_card)
    TextView mMyCard;
    @BindView(R.id.my_insurance_card)
    TextView mMyInsuranceCard;
    private ImageView pat_iv;
    private LoginUserResult mUser;
    private String changeFlag;
    private HomeRequest mHomeRequest;

    private TextView add_case_mantle_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_ziliao);
        setActionTtitle("资料修改");
        // Binding must follow setContentView so that the ids it looks up exist.
        ButterKnife.bind(this);
        showBack();
        // initData has to run before findView, because findView reads mUser right away.
        initData();
        findView();
    }

    private void findView() {
        pat_iv = findViewById(R.id.pat_iv);
        add_case_mantle_tv = findViewById(R.id.add_case_mantle_tv);

        pat_iv.setOnClickListener(this);
        mMyInsuranceCard.setOnClickListener(this);

        mMyName.setText(mUser.getYhxm());
        mMyPhone.setText(mUser.getSjhm());
        mMyCard.setText(mUser.getZjhm());
        mMyInsuranceCard.setText(mUser.getYbkh());

        initSeteleView(findViewById(R.id.setting_ziliao), true, null, "5", "appuploadfile");
        setView(pat_iv, add_case_mantle_tv);

        // The stored head URL is cropped to a circle by GlideCircleTransform, and default_head_pat
        // is shown until the image arrives.
        Glide.with(this).load(mainApplication.getUser_2().getYhtp()).transform(new GlideCircleTransform(this)).placeholder(R.drawable.default_head_pat).crossFade().into(pat_iv);
        
        mHomeRequest = new HomeRequest(this);
        // The numeric user id is made text by concatenation with an empty string. The reply comes
        // back under HomeRequest.onRequestSuccessCode with the head URL.
        mHomeRequest.setData(mUser.getYhid() + "");
        mHomeRequest.doRequest();
    }

    private void initData() {
        mUser = mainApplication.getUser_2();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_back_tv:
                Intent it = new Intent();
                // back() is called when no change was recorded, and the steps below run in either
                // case.
                if (changeFlag == null) {
                    back();
                }
                // The "is change" extra holds "head is change" after a successful head update, and
                // null otherwise.
                it.putExtra("is change", changeFlag);
                setResult(0, it);
                finish();
                break;
            case R.id.pat_iv:
                show();
                break;
            case R.id.my_insurance_card:
                ActivityUtile.startActivityCommon(SettingMyInsuranceActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        switch (onSuccessCode) {
            // The URL from the home reply becomes the stored user's head picture and is loaded
            // again into pat_iv.
            case HomeRequest.onRequestSuccessCode:
                HomeResult mResult = (HomeResult) response.body();
                System.out.println("测试数据");
                System.out.println(mResult.getUrl());
                mainApplication.getUser_2().setYhtp(mResult.getUrl());
                Glide.with(this).load(mainApplication.getUser_2().getYhtp()).dontAnimate().transform(new GlideCircleTransform(this)).placeholder(R.drawable.default_head_pat).crossFade().into(pat_iv);
                break;
            //更新图片返回
            case 101:
                // Code 101 is the upload reply. Its filePath becomes imageUrl and is passed to
                // OnSendData with success set to true, and the cover text is then hidden if it
                // exists.
                BaseResult imageResult = (BaseResult) response.body();
                imageUrl = imageResult.getFilePath();
                System.out.println("This is GetImageBaseActivity.java line 308 response imageurl is " + imageUrl);
                OnSendData(imageUrl, true, spath);
                if (imageTv != null) {
                    imageTv.setVisibility(View.GONE);
                }
                // The update bean pairs the user id, as a string, with the new path. The request
                // is built every time but sent only when type equals "5".
                updateTPBean = new UpdateTpBean(String.valueOf(mainApplication.getUser_2().getYhid()), imageUrl);
                updateTpRequest = new UpdatePatTpRequest(updateTPBean, this);
                if ("5".equals(type)) {
                    updateTpRequest.doRequest();
                }
                // headIsChange is set on mainApplication whether or not the update request was
                // sent.
                mainApplication.headIsChange = true;
                break;
            case UpdatePatTpRequest.onRequestSuccessCode:
                // Recording the change here is what makes the back button return a non-null extra.
                changeFlag = "head is change";
                break;
            default:
                onRequestSuccessTwo(onSuccessCode, response);
                break;
        }
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        switch (onFailureCode) {
            // Code 102 mirrors 101 on failure: the message is shown, OnSendData gets an empty path
            // and false, and the cover text is hidden.
            case 102:
                ToastUtils.showToast(message);
                OnSendData("", false, spath);
                if (imageTv != null) {
                    imageTv.setVisibility(View.GONE);
                }
                break;
            default:
                onRequestFailureTwo(onFailureCode, message);
                break;
        }
    }
}
