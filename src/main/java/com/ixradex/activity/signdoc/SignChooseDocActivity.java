/*
 * Shows one doctor team chosen earlier and lets the user sign with it. onCreate reads the team
 * (extra "bean") and a SignTeamBean from the intent and finishes if either is missing. Otherwise
 * it fills the header and rating stars, prepares the doctor-list request and the sign data, and
 * loads the doctor list. Pressing the sign button sends SignTeamRequest. Its success updates the
 * user's sign state, stores the team in the application, sends a message request and opens
 * SignWaitActivity. TeamDocRequest and SignTeamRequest both report back through onRequestSuccess
 * and onRequestFailure.
 */
package com.ixradex.activity.signdoc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.SignDocAdapter;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.module.in.GhDocTeamResult;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.in.TeamDocListResult;
import com.ixradex.module.out.SignTeamBean;
import com.ixradex.module.out.TeamDocBean;
import com.ixradex.net.MsgRequest;
import com.ixradex.net.SignTeamRequest;
import com.ixradex.net.TeamDocRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SignChooseDocActivity extends ActionBarCommonrTitle implements INotificationDataCallBack {
    private TextView team_tv, address_tv, doc_score_tv;
    private ListView lv;
    private SignDocAdapter adapter;
    private GhDocTeamResult ghDocTeamResult;
    private TeamDocBean teamDocBean;
    private TeamDocRequest request;
    private SignTeamBean signTeamBean;
    /**
     * Five rating star views, also collected in order in dots so the first score entries can be
     * lit.
     */
    private ImageView pj1, pj2, pj3, pj4, pj5;
    private Dialog dialog;
    private SignTeamRequest signTeamRequest;
    private MsgRequest msgRequest;
    private List<ImageView> dots;
    /**
     * Team rate truncated to a whole number. It indexes dots, so it must lie between 0 and 5.
     */
    private int score;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_choose_doc);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            ghDocTeamResult = (GhDocTeamResult) intent.getSerializableExtra("bean");
            signTeamBean = (SignTeamBean) intent.getSerializableExtra("SignTeamBean");
            if (ghDocTeamResult == null) {
                finish();
            } else if (signTeamBean == null) {
                finish();
            } else {
                showBack();
                setActionTtitle(R.string.sign_doc);
                findView();
                initData();
                // Must follow initData, which creates the request this sends.
                setReload();
            }
        }

    }

    private void findView() {
        lv = (ListView) findViewById(R.id.doc_team_lv);
        team_tv = (TextView) findViewById(R.id.team_tv);
        address_tv = (TextView) findViewById(R.id.address_tv);
        doc_score_tv = (TextView) findViewById(R.id.doc_score_tv);
        adapter = new SignDocAdapter(this, ghDocTeamResult);
        lv.setAdapter(adapter);
        findViewById(R.id.sign_team_btn).setOnClickListener(this);
        team_tv.setText(ghDocTeamResult.getTeamName());
        address_tv.setText(ghDocTeamResult.getYymc());
        doc_score_tv.setText(ghDocTeamResult.getTeamRate() + "");

        pj1 = (ImageView) findViewById(R.id.pj_1);
        pj2 = (ImageView) findViewById(R.id.pj_2);
        pj3 = (ImageView) findViewById(R.id.pj_3);
        pj4 = (ImageView) findViewById(R.id.pj_4);
        pj5 = (ImageView) findViewById(R.id.pj_5);

        // Resets all five stars to the unlit image before the lit ones are drawn.
        setPj_no();
        dots = new ArrayList<>();
        dots.add(pj1);
        dots.add(pj2);
        dots.add(pj3);
        dots.add(pj4);
        dots.add(pj5);
        // Example: a rate of 3.7 gives 3, so stars 1 to 3 get the lit image and stars 4 and 5 stay
        // unlit.
        score = ghDocTeamResult.getTeamRate().shortValue();
        for (int i = 0; i <= score-1; i++) {
            setPj_ok(dots.get(i));
        }
    }

    private void initData() {
        teamDocBean = new TeamDocBean(ghDocTeamResult.getTeamId() + "");
        request = new TeamDocRequest(teamDocBean, this);
        // Copies the team id into the sign data so the later SignTeamRequest targets this team.
        signTeamBean.setTeamId(ghDocTeamResult.getTeamId() + "");
        // Created once here and shown only while the sign request is in flight.
        dialog = DialogUtils.createWaitingDialog(this);
    }

    public void setPj_ok(ImageView iv) {
        iv.setImageDrawable(getResources().getDrawable(R.drawable.pj_oks));
    }

    public void setPj_no() {
        pj1.setImageDrawable(getResources().getDrawable(R.drawable.pj_not));
        pj2.setImageDrawable(getResources().getDrawable(R.drawable.pj_not));
        pj3.setImageDrawable(getResources().getDrawable(R.drawable.pj_not));
        pj4.setImageDrawable(getResources().getDrawable(R.drawable.pj_not));
        pj5.setImageDrawable(getResources().getDrawable(R.drawable.pj_not));
    }

    @Override
    protected void setReload() {
        request.doRequest();
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.sign_team_btn:
                signTeamRequest = new SignTeamRequest(signTeamBean, this);
                signTeamRequest.doRequest();
                // Dismissed in onRequestSuccess for the sign result, or in onRequestFailure.
                dialog.show();
                break;
        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        switch (onSuccessCode) {
            // This case casts the body to TeamDocListResult and hands the doctor list to the
            // adapter before calling showWait.
            case 1:
                System.out.println("TeamDocRequest+++++" + ((TeamDocListResult) response.body()).getList().size());
                if (!((TeamDocListResult) response.body()).getList().isEmpty()) {
                    System.out.println("TeamDocRequest+++++" + ((TeamDocListResult) response.body()).getList().get(0).getFaceImage());
                }
                adapter.setData(((TeamDocListResult) response.body()).getList());
                showWait();
                break;
            case SignTeamRequest.onRequestSuccessCode:
                // The user object is read, given sign status "0" and written back with setUser.
                // The application then holds the new status together with the chosen team.
                LoginUserResult user = mainApplication.getUser_2();
                user.setSignStatue("0");
                mainApplication.setUser(user);
                mainApplication.setGhDocTeamResult(ghDocTeamResult);
                mainApplication.teamIsChange = true;
                // Sends a message request to the team's login mobile with the argument "5". It
                // then opens the waiting screen without waiting for that request's reply.
                msgRequest = new MsgRequest(this, "", ghDocTeamResult.getLoginMobile(), "5");
                System.out.println("ghDocTeamResult.getLoginMobile()" + ghDocTeamResult.getLoginMobile());
                msgRequest.doRequest();
                ActivityUtile.startActivityCommon(SignWaitActivity.class);
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        ToastUtils.showToast(message);
        failuer();
        dialog.dismiss();
    }

}
