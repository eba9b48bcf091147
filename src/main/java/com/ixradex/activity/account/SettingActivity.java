/*
 * Settings screen that shows the installed version, toggles the new-message switch stored in
 * DataSave, opens the password and recommendation screens, and checks for updates. getVersionCode
 * reads the installed package first. Its versionName fills the label and its versionCode goes into
 * the update request. A successful reply with at least one entry stores that entry's URL and text
 * and shows a confirm dialog; confirming hands the stored URL to UpdateManager. Row clicks reach
 * OnItemClick by view id through the base class.
 */
package com.ixradex.activity.account;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.DataSave;
import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.dialog.NormalDialog1;
import com.ixradex.dialog.DialogInterface;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.module.in.VersionResult;
import com.ixradex.module.in.VersionUrl;
import com.ixradex.module.out.VersionCodeBean;
import com.ixradex.net.apkversionRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.utile.UpdateManager;

import retrofit2.Response;

public class SettingActivity extends ActionBarCommonrTitle implements INotificationDataCallBack, DialogInterface {
    private ImageView getnewmessage_agreen_switch_iv;//新消息开关
    private RelativeLayout inform_update, tuijianapp, xiugai_password, xiugai_pay_password;//版本更新，推荐应用，修改密码,修改支付密码
    /**
     * Read from DataSave.GET_NEWMESSAGE when the screen opens (false until first set). Tapping the
     * switch flips it, saves it and swaps the icon.
     */
    private boolean isOpen_getnewmessage;//新消息开关是否开启
    private TextView banben;
    private apkversionRequest request;//版本更新
    private NormalDialog1 normalDialog;//对话框
    private UpdateManager mUpdateManager;//更新管理
    private VersionCodeBean bean;//版本号请求参数
    /**
     * Filled from the first entry of the update reply; downloadurl is what onConfirm passes to
     * UpdateManager.
     */
    private String downloadurl, code, name, versiondesc;

    /**
     * Installed versionCode as text, sent to the server by the update check; it stays null if the
     * package lookup failed.
     */
    private String versioncode;
    private String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_setting);
        setActionTtitle(R.string.my_set);
        // Must run before findView, which puts versionName into the label; otherwise the
        // concatenation would show "null".
        getVersionCode();
        showBack();
        findView();
        initData();
    }

    private void findView() {
        getnewmessage_agreen_switch_iv = (ImageView) findViewById(R.id.getnewmessage_agreen_switch_iv);
        inform_update = (RelativeLayout) findViewById(R.id.inform_update);
        xiugai_password = (RelativeLayout) findViewById(R.id.xiugai_password);
        tuijianapp = (RelativeLayout) findViewById(R.id.tuijianApp);
        xiugai_pay_password = (RelativeLayout) findViewById(R.id.xiugai_pay_password);


        isOpen_getnewmessage = Boolean.parseBoolean(DataSave.readData(DataSave.GET_NEWMESSAGE));
        getnewmessage_agreen_switch_iv.setImageResource(isOpen_getnewmessage ? R.drawable.collect_on : R.drawable.collect_off);
        // Each row registers the activity as its listener, and the base class passes the clicked
        // id to OnItemClick.
        getnewmessage_agreen_switch_iv.setOnClickListener(this);
        inform_update.setOnClickListener(this);
        xiugai_password.setOnClickListener(this);
        tuijianapp.setOnClickListener(this);
        xiugai_pay_password.setOnClickListener(this);
        banben = (TextView) findViewById(R.id.banben);
        banben.setText("当前版本为：" + versionName);

    }


    private void initData() {

    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.getnewmessage_agreen_switch_iv:
                if (isOpen_getnewmessage) {
                    isOpen_getnewmessage = false;
                    getnewmessage_agreen_switch_iv.setImageResource(R.drawable.collect_off);
                } else {
                    isOpen_getnewmessage = true;
                    getnewmessage_agreen_switch_iv.setImageResource(R.drawable.collect_on);
                }
                // The new state is saved on every tap, so findView reads it back on the next
                // visit.
                DataSave.saveData(DataSave.GET_NEWMESSAGE, isOpen_getnewmessage);

                break;
            case R.id.inform_update:
                // A new bean and request are built on each tap, carrying the installed version
                // code.
                bean = new VersionCodeBean();
                bean.setVersioncode(versioncode);
                request = new apkversionRequest(bean, this);
                request.doRequest();
                break;
            case R.id.xiugai_password:
                ActivityUtile.startActivityCommon(MotifyPasswordActivity.class);
                break;
            case R.id.xiugai_pay_password:
                ActivityUtile.startActivityCommon(MotifyPayPasswordActivity.class);
                break;
            case R.id.tuijianApp:
                ActivityUtile.startActivityCommon(RecommendAppActivity.class);
                break;

        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // Only the update request reports here, so the body is cast to VersionUrl without checking
        // the code.
        VersionUrl url = (VersionUrl) response.body();
        if (url.getList().isEmpty()) {
            return;
        }
        // Only the first entry of the list is used; any later entries are ignored.
        downloadurl = url.getList().get(0).getVersionUrl();
        code = url.getList().get(0).getVersionCode();
        name = url.getList().get(0).getVersionName();
        versiondesc = url.getList().get(0).getVersionDesc();
        System.out.println(response.body());
        System.out.println("---------------------------");

        System.out.println(url.getList().get(0).getVersionUrl());

        // The dialog opens on every successful response with a non-empty list. Its confirm button
        // leads to onConfirm.
        normalDialog = DialogUtils.normalDialog1(this, "发现版本有更新，请确保在WIFI下点击确定进行下载更新", this, "该版本更新内容如下：\n" + versiondesc);
        normalDialog.show();

    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {

        ToastUtils.showToast(message);
    }

    private void getVersionCode() {

        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If getPackageInfo threw, info is still null, so versionName and versioncode keep their
        // null values.
        if (info != null) {

            versionName = info.versionName;
            versioncode = String.valueOf(info.versionCode);
            System.out.println("---------------");
            System.out.println(versioncode);
            System.out.println(versionName);


        }
    }

    @Override
    public void onConfirm(Object obj) {

        // Uses downloadurl from the last successful reply; this is reached only from the dialog
        // that reply opened.
        mUpdateManager = new UpdateManager(SettingActivity.this);
        // 设置下载地址
        mUpdateManager.setApkUrl(downloadurl);
        mUpdateManager.checkUpdateInfo();

    }

    @Override
    public void onCancel(Object obj) {

    }
}
