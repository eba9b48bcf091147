/*
 * Shows the account tab: the user's name, address and avatar, plus tiles that open account
 * screens. It also starts a video-doctor login, places a support call and signs out. lodingData
 * requests home data, and a success reply replaces the avatar URL on the shared user. The video
 * tile logs in to the IM layer and polls on the main thread until a user id appears, then opens
 * the video screen. Signing out starts the login screen, disconnects the chat client, finishes the
 * activity and clears the stored user on a background thread after a delay.
 */
package com.ixradex.pager;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixradex.framework.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.common.utile.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.nornerio.act.MainActivity;
import com.nornerio.jni.ImRequest;
import com.nornerio.mbean.LoginRequest;
import com.ixradex.activity.account.AboutUsActivity;
import com.ixradex.activity.account.ChangeUserActivity;
import com.ixradex.activity.account.HealthFileActivity;
import com.ixradex.activity.account.LoginActivity;
import com.ixradex.activity.account.MyAccountActivity;
import com.ixradex.activity.account.OrderActivity;
import com.ixradex.activity.account.SettingActivity;
import com.ixradex.activity.account.ShouCangActivity;
import com.ixradex.activity.address.AddressListActivity;
import com.ixradex.activity.base.BaseActivity;
import com.ixradex.dialog.DialogInterface;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.dialog.NormalDialog;
import com.ixradex.module.in.GhDocTeamResult;
import com.ixradex.module.in.HomeResult;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.net.CancelTeamRequest;
import com.ixradex.net.HomeRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.pager.base.BasePager;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.utile.GlideCircleTransform;
import com.ixradex.utile.MyActivitGuanLi;

import java.util.UUID;

import retrofit2.Response;

public class MainPagerSetting extends BasePager implements View.OnClickListener, INotificationDataCallBack, DialogInterface {

    private TextView mPatNameTv;
    private TextView mPatAddressTv;
    private ImageView mPatIv;
    private HomeRequest mHomeRequest;
    private LoginUserResult user;
    private Dialog dialog;
    private NormalDialog normalDialog;
    private BaseActivity pagerActivity;
    private CancelTeamRequest request;
    private GhDocTeamResult ghDocTeamResult;
    /**
     * Bound to the main looper, so the runnable can start an activity safely.
     */
    private final Handler mLoginWaitHandler = new Handler(Looper.getMainLooper());
    /**
     * Checks every 200 ms whether the IM login has set LoginRequest.myID and opens MainActivity
     * once it is set. It keeps posting itself for as long as the id stays null.
     */
    private final Runnable mLoginWaitRunnable = new Runnable() {
        @Override
        public void run() {
            if (LoginRequest.myID != null) {
                ActivityUtile.startActivityCommon(MainActivity.class);
            } else {
                mLoginWaitHandler.postDelayed(this, 200);
            }
        }
    };

    public MainPagerSetting(BaseActivity activity) {
        super(activity);
        // Registers the host activity with the shared activity manager as soon as the pager is
        // built.
        MyActivitGuanLi.getInstance().pushOneActivity(activity);
    }

    @Override
    public View onCreateView() {
        View mBaseView = LayoutInflater.from(activity).inflate(R.layout.main_pager_setting, null);
        mPatNameTv = (TextView) ButterKnife.findById(mBaseView, R.id.pat_name_tv);
        mPatAddressTv = (TextView) ButterKnife.findById(mBaseView, R.id.pat_address_tv);
        mPatIv = (ImageView) ButterKnife.findById(mBaseView, R.id.doc_iv);
        ButterKnife.findById(mBaseView, R.id.setting_my_about_layout).setOnClickListener(this);
        ButterKnife.findById(mBaseView, R.id.setting_my_set_layout).setOnClickListener(this);
        ButterKnife.findById(mBaseView, R.id.setting_my_order_layout).setOnClickListener(this);
        ButterKnife.findById(mBaseView, R.id.setting_my_exit_layout).setOnClickListener(this);
        ButterKnife.findById(mBaseView, R.id.setting_my_changeuser_layout).setOnClickListener(this);
        ButterKnife.findById(mBaseView, R.id.setting_my_wallet_layout).setOnClickListener(this);
        ButterKnife.findById(mBaseView, R.id.setting_my_healthfile_layout).setOnClickListener(this);
        ButterKnife.findById(mBaseView, R.id.setting_my_shoucang_layout).setOnClickListener(this);
        ButterKnife.findById(mBaseView, R.id.setting_my_call).setOnClickListener(this);
        ButterKnife.findById(mBaseView, R.id.setting_video_doc_btn).setOnClickListener(this);
        mPatAddressTv.setOnClickListener(this);
        initView();
        return mBaseView;
    }

    private void initView() {
        // The dialog reports to this pager, so tapping its confirm button reaches onConfirm, which
        // places the call.
        normalDialog = DialogUtils.normalDialog(activity, "呼叫客服400-000-0000", "呼叫", "取消", "center", this);
        // Cached here; the video tile later reads the phone number from this copy.
        user = mainApplication.getUser_2();
        mPatNameTv.setText(user.getYhxm());
        mPatAddressTv.setText(user.getLxdz());
        Glide.with(activity).load(mainApplication.getUser_2().getYhtp()).transform(new GlideCircleTransform(activity))
                .placeholder(R.drawable.default_head_pat).crossFade().into(mPatIv);
        // Dismissed in onRequestFailure.
        dialog = DialogUtils.createWaitingDialog(activity);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.setting_my_wallet_layout: //我的钱包
                ActivityUtile.startActivityCommon(MyAccountActivity.class);
                break;
            case R.id.setting_my_healthfile_layout: //健康档案
                ActivityUtile.startActivityCommon(HealthFileActivity.class);
                break;
            case R.id.setting_my_order_layout:  //我的订单
                ActivityUtile.startActivityCommon(OrderActivity.class);
                break;
            //视频医生
            case R.id.setting_video_doc_btn:
                // 会诊医生是签约的家庭医生
                ghDocTeamResult = mainApplication.getGhDocTeamResult();
                // Falls back to an empty string when there is no team or no doctor name, so
                // LoginRequest.ysxm is never null after this line.
                LoginRequest.ysxm = ghDocTeamResult == null || ghDocTeamResult.getYsxm() == null ? "" : ghDocTeamResult.getYsxm();
                // Each tap logs in with the user's phone number and a new random UUID.
                ImRequest.getInstance().ImLogin(user.getSjhm(),"IM_PASSWORD_PLACEHOLDER",1,2, UUID.randomUUID().toString(), false);
                // 等待视频登录返回用户ID后再进入
                mLoginWaitHandler.removeCallbacks(mLoginWaitRunnable);
                mLoginWaitHandler.post(mLoginWaitRunnable);
                break;
            case R.id.pat_address_tv:  //服务地址
                ActivityUtile.startActivityCommon(AddressListActivity.class);
                break;
            case R.id.setting_my_set_layout:  //设置
                ActivityUtile.startActivityCommon(SettingActivity.class);
                break;
            case R.id.setting_my_about_layout:  //关于我们
                ActivityUtile.startActivityCommon(AboutUsActivity.class);
                break;

            //收藏
            case R.id.setting_my_shoucang_layout:

                ActivityUtile.startActivityCommon(ShouCangActivity.class);
                break;


            case R.id.setting_my_call:  //客服
                normalDialog.show();
                break;
            case R.id.setting_my_changeuser_layout: //切换账号
                ActivityUtile.startActivityCommon(ChangeUserActivity.class);
                break;

            case R.id.setting_my_exit_layout:   //退出登录
                // The order is: open the login screen, disconnect the chat client, schedule the
                // user to be cleared two seconds later on a new thread, then finish this activity.
                ActivityUtile.startActivityCommon(LoginActivity.class);
                Tuichu();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            mainApplication.setUser(null);
                            System.out.println("-------------------------1000");
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                activity.finish();
                break;
        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        switch (onSuccessCode) {
            case HomeRequest.onRequestSuccessCode:
              HomeResult mResult = (HomeResult) response.body();
                // The avatar is only updated on the main thread, since Glide.with needs it there.
                // The new URL is stored on the shared user before it is loaded.
                if (Util.isOnMainThread()) {
                    mainApplication.getUser_2().setYhtp(mResult.getUrl());
                    Glide.with(activity).load(mainApplication.getUser_2().getYhtp()).dontAnimate().transform(new GlideCircleTransform(activity))
                            .placeholder(R.drawable.default_head_pat).crossFade().into(mPatIv);


                }

                break;

        }
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // The waiting dialog is closed and the server's message is shown as a toast.
        dialog.dismiss();
        ToastUtils.showToast(message);

    }


    @Override
    public void onConfirm(Object obj) {
        // ACTION_CALL dials directly without a confirmation screen, so the app needs the
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-000-0000"));
        activity.startActivity(intent);
    }

    @Override
    public void onCancel(Object obj) {

    }

    private void Tuichu() {

        // Passing false as the first argument logs out without unbinding the push token. Each
        // callback only prints to the console.
        EMClient.getInstance().logout(false, new EMCallBack() {//此方法是为了断开连接,使用环信服务退出登录
            @Override
            public void onSuccess() {
                System.out.println(("退出成功"));
            }
            @Override
            public void onError(int i, String s) {
                System.out.println(("退出异常1"));
            }
            @Override
            public void onProgress(int i, String s) {
                System.out.println(("退出异常2"));
            }
        });
    }
    @Override
    public void lodingData() {

        // A new request is built on every load and carries the user id as a string. Its reply
        // reaches onRequestSuccess with HomeRequest.onRequestSuccessCode.
        mHomeRequest = new HomeRequest(this);
        mHomeRequest.setData(mainApplication.getUser_2().getYhid() + "");
        mHomeRequest.doRequest();

    }


}
