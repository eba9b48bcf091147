/*
 * Lists the doctor teams of one hospital for signing. onCreate needs a HospitalListResult (extra
 * "bean") and a SignTeamBean from the intent and finishes without either. It then builds a
 * TeamRequest for the hospital's yyid and sends it. The reply fills the list. Tapping a row passes
 * that team, together with the same SignTeamBean, to ActivityUtile.ChooseDoc.
 */
package com.ixradex.activity.signdoc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.SignTeamAdapter;
import com.ixradex.module.in.GhDocTeamResult;
import com.ixradex.module.in.HospitalListResult;
import com.ixradex.module.in.TeamListResult;
import com.ixradex.module.out.SignTeamBean;
import com.ixradex.module.out.TeamBean;
import com.ixradex.net.TeamRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import retrofit2.Response;

public class SignChooseTeamActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener,
        INotificationDataCallBack {
    private ListView lv;
    private SignTeamAdapter adapter;
    private HospitalListResult listResult;
    private TeamBean teamBean;
    private SignTeamBean signTeamBean;
    private TeamRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_choose_team);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            listResult = (HospitalListResult) intent.getSerializableExtra("bean");
            signTeamBean = (SignTeamBean) intent.getSerializableExtra("SignTeamBean");
            if (listResult == null) {
                finish();
            } else if (signTeamBean == null) {
                finish();
            } else {
                showBack();
                setActionTtitle(R.string.sign_doc);
                findView();
                initData();
                // Needs the request built in initData, so it must run after it.
                setReload();
            }
        }

    }

    private void findView() {
        lv = (ListView) findViewById(R.id.doc_team_lv);
        adapter = new SignTeamAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    private void initData() {
        teamBean = new TeamBean(listResult.getYyid());
        request = new TeamRequest(teamBean, this);
    }

    @Override
    protected void setReload() {
        request.doRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's messages list directly, matching the rows because this
        // list view adds no header rows.
        GhDocTeamResult bean = adapter.messages.get(position);
        ActivityUtile.ChooseDoc(bean, signTeamBean, this);
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {

        // Only TeamRequest reports here, so the code is not checked and the body is always taken
        // as TeamListResult. An empty list leaves the screen blank and shows a toast.
        adapter.setData(((TeamListResult) response.body()).getList());
        ((TeamListResult) response.body()).getList().size();
        System.out.println("team" + ((TeamListResult) response.body()).getList().size());
        if (!((TeamListResult) response.body()).getList().isEmpty()) {
            System.out.println("team" + ((TeamListResult) response.body()).getList().get(0).getDocfaceImage());
        }
        if (adapter.getCount() == 0) {
            ToastUtils.showToast("该医院暂时没有服务团队");
        }
        showWait();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        ToastUtils.showToast(message);
        failuer();
    }
}
