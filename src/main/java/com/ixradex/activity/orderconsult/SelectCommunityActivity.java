/*
 * Lets the user pick a community hospital and returns it to the calling screen. The list is filled
 * by one SelectCommunityRequest started in onCreate, and its callbacks land in onRequestSuccess
 * and onRequestFailure on this activity. A tap returns the hospital name as the yymc extra with
 * RESULT_OK. It also rewrites two static report URL prefixes in Constraint, which are shared
 * process-wide.
 */
package com.ixradex.activity.orderconsult;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.SearchCommunityAdapter;
import com.ixradex.module.in.HospitalListListResult;
import com.ixradex.module.in.HospitalListResult;
import com.ixradex.net.SelectCommunityRequest;
import com.ixradex.net.base.Constraint;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.view.RefreshList;

import java.util.List;

import retrofit2.Response;

@SuppressWarnings("unused")
public class SelectCommunityActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener , INotificationDataCallBack {
    private  final String TAG = " com.ixradex.activity.orderconsult.SelectCommunityActivity";
    private SearchCommunityAdapter adapter;
    private HospitalListResult hospitalListResult;
    private List<HospitalListResult> listData;
    private SelectCommunityRequest selectCommunityRequest;
    private RefreshList listLv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the base class's
        // onCreate runs.
        setShowLoading(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_hospital);
        setActionTtitle("选择社区");
        showBack();
        findView();
        initData();
    }

    private void findView() {
        listLv = (RefreshList) findViewById(R.id.list_lv);
        adapter = new SearchCommunityAdapter(this);
        listLv.setAdapter(adapter);
        listLv.setStart(null, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), false);
        listLv.setOnItemClickListener(this);
    }
    private void initData(){
        selectCommunityRequest = new SelectCommunityRequest(this);
        selectCommunityRequest.doRequest();
    }

    @Override
    protected void setReload() {

    }
    private void doSetResult(Intent data){
        setResult(RESULT_OK, data);
        finish();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent =new Intent();
        // listData is only assigned by a successful response. Positions map into it because the
        // adapter was filled from that same list.
        hospitalListResult = listData.get(position);
        intent.putExtra("yymc", hospitalListResult.getYymc());
        // Both addresses end in an open query parameter, so a report number or ID card number can
        // be appended directly: a report_addr of X becomes X?tjh=. These are static fields, so the
        // choice lasts for the rest of the process.
        Constraint.HosReportAdr=hospitalListResult.getReport_addr()+"?tjh=";
        Constraint.HosListReportAdr=hospitalListResult.getReport_list_addr()+"?idcard=";
        Log.e(TAG,"报告列表:"+Constraint.HosListReportAdr+",报告详情:"+Constraint.HosReportAdr);

        doSetResult(intent);
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // The body is cast to HospitalListListResult, so this callback assumes the hospital list
        // is the only request this activity issues.
        listData = ((HospitalListListResult) response.body()).getList();
        adapter.appendToList(listData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // Failures are only logged; the list stays empty and the user sees no message.
        Log.e(TAG,message);
    }
}
