/*
 * Shows the doctor team the user has applied to, and lets them leave for the main screen or cancel
 * the signing. The team and user come from the application object; with no team the screen closes
 * at once. Cancelling asks for confirmation, then sends a ChangeSignRequest for the user and a
 * MsgRequest. A success callback with code 1 sets the user's sign status to "3", stores the user
 * back, raises teamIsChange and returns to MainActivity. The back key, the action-bar back and the
 * wait button all lead to MainActivity.
 */
package com.ixradex.activity.signdoc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.MainActivity;
import com.ixradex.module.in.GhDocTeamResult;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.net.ChangeSignRequest;
import com.ixradex.net.MsgRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.base.ZFBConstraint;
import com.ixradex.utile.ActivityUtile;

import retrofit2.Response;

public class SignWaitActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {
    private TextView sign_team_name;
    private GhDocTeamResult ghDocTeamResult;
    private LoginUserResult mUser;
    protected SignWaitActivity activity = null;
    private ImageView sign_change;
    private ImageView sign_wait;
    private ChangeSignRequest request;
    private Long patId;
    private String teamId;
    private MsgRequest msgRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_wait);
        sign_change = (ImageView) findViewById(R.id.sign_change);
        sign_wait = (ImageView) findViewById(R.id.sign_wait);
        sign_wait.setOnClickListener(this);
        sign_change.setOnClickListener(this);
        ghDocTeamResult = mainApplication.getGhDocTeamResult();
        mUser = mainApplication.getUser_2();
        // finish is called before findView, because findView dereferences ghDocTeamResult.
        if (ghDocTeamResult == null){
            finish();
        } else {
            showBack();
            setActionTtitle(R.string.sign_doc);
            findView();
        }
    }

    private void findView() {
        sign_team_name = (TextView) findViewById(R.id.sign_team_name);
        // Label format is "[teamName  hospitalName]", with two spaces between the names.
        sign_team_name.setText("["+ghDocTeamResult.getTeamName()+"  "+ghDocTeamResult.getYymc()+"]");

    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity instead of the default back behaviour, without calling finish here.
        ActivityUtile.startActivityCommon(MainActivity.class);
    }

    @Override
    protected void back() {
        ActivityUtile.startActivityCommon(MainActivity.class);
    }


    @Override
    public void OnItemClick(int R_id) {
        // Read on every click, before the switch, so getTeamId must be non-null whichever button
        // was tapped.
        patId = mUser.getYhid();
        teamId = ghDocTeamResult.getTeamId().toString();
        System.out.println("patId----------"+patId);
        System.out.println("teamId----------"+teamId);
        switch (R_id){
            case R.id.sign_wait:
                back();
                break;
            case R.id.sign_change:
                new android.app.AlertDialog.Builder(this)
                        .setTitle("温馨提醒")
                        .setMessage("你确定要取消签约医生")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both requests are built fresh on each confirmation and report
                                // back to this activity's callbacks.
                                request = new ChangeSignRequest(SignWaitActivity.this,patId);
                                msgRequest = new MsgRequest(SignWaitActivity.this,"",ZFBConstraint.docMoblie,"7");
                                request.doRequest();
                                msgRequest.doRequest();

                            }
                        }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

                break;
        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // Only success code 1 is acted on; any other success code is ignored.
        if (onSuccessCode != 1) {
            return;
        }
        ToastUtils.showToast("取消签约成功");
        mUser.setSignStatue("3");
        mainApplication.setUser(mUser);
        mainApplication.teamIsChange = true;
        back();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // Failures from either request show their message.
        ToastUtils.showToast(message);

    }
}
