/*
 * Lists the doctors of the team stored in mainApplication below a header that shows the team's
 * name, hospital name and rating. onCreate reads the team, builds the views and adapter in
 * findView, and prepares a TeamDocRequest for the team id in initData. It then sends that request
 * through setReload, which overrides the base class hook and resends the same request. A
 * successful reply fills the adapter. Tapping a row opens DocDetailActivity for that doctor, and
 * tapping the header opens TeamDetailActivity.
 */
package com.ixradex.activity.account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.SignDocAdapter;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.module.in.GhDocTeamResult;
import com.ixradex.module.in.TeamDocListResult;
import com.ixradex.module.in.YyghYyysResult;
import com.ixradex.module.out.TeamDocBean;
import com.ixradex.net.TeamDocRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import retrofit2.Response;

public class TeamDocActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener, INotificationDataCallBack {

    private ListView lv;
    private SignDocAdapter adapter;
    private GhDocTeamResult ghDocTeamResult;
    private TextView team_tv,address_tv,doc_score_tv;//团队名称和地址
    private TeamDocRequest request;
    private TeamDocBean teamDocBean;
    private Dialog dialog;
    private RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_doc);
        ghDocTeamResult = mainApplication.getGhDocTeamResult();
        showBack();
        setActionTtitle(R.string.team_doc);
        findView();
        initData();
        // This has to run last because it uses the request built in initData, and calling it
        // earlier would find request still null.
        setReload();
    }

    private void findView() {
        lv = findViewById(R.id.doc_team_lv);
        team_tv = findViewById(R.id.team_tv);
        address_tv = findViewById(R.id.address_tv);
        doc_score_tv = findViewById(R.id.doc_score_tv);
        relativeLayout = findViewById(R.id.relativeLayout);
        adapter = new SignDocAdapter(this, ghDocTeamResult);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        // The activity itself handles the header's clicks, and onClick sends that id to
        // TeamDetailActivity.
        findViewById(R.id.relativeLayout).setOnClickListener(this);
        team_tv.setText(ghDocTeamResult.getTeamName());
        address_tv.setText(ghDocTeamResult.getYymc());
        doc_score_tv.setText(ghDocTeamResult.getTeamRate()+"");
    }

    private void initData() {
        // The bean carries the team id as a string made by concatenation.
        teamDocBean = new TeamDocBean(ghDocTeamResult.getTeamId() + "");
        request = new TeamDocRequest(teamDocBean, this);
        // onRequestFailure dismisses this waiting dialog.
        dialog = DialogUtils.createWaitingDialog(this);
    }

    @Override
    protected void setReload() {
        request.doRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        YyghYyysResult bean = adapter.messages.get(position);
        Bundle bundle = new Bundle();
        // The chosen doctor is passed as a Serializable under the key "bean".
        bundle.putSerializable("bean", bean);
        ActivityUtile.startActivityCommon(DocDetailActivity.class, bundle);
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // The list from the reply replaces the adapter's data, and showWait() runs afterwards.
        adapter.setData(((TeamDocListResult) response.body()).getList());
        showWait();
        System.out.println("-------------------------");
        System.out.println(((TeamDocListResult) response.body()).getList().toString());
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // On failure the message is shown as a toast, failuer() runs, and the waiting dialog is
        // closed.
        ToastUtils.showToast(message);
        failuer();
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Any id other than these two is ignored.
        switch (v.getId()){
            case R.id.bar_back_tv:
                back();
                break;
            case R.id.relativeLayout:
                ActivityUtile.startActivityCommon(TeamDetailActivity.class);
                break;
        }
    }
}
