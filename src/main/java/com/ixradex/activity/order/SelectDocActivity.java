/*
 * Lists the doctors of a department passed under the intent key "bean" and opens a doctor's
 * schedule when one is tapped. onCreate closes the screen when the intent is missing or the string
 * extra "str" is empty. Otherwise it sets up the list, builds the request in initData and starts
 * it through setReload. onRequestSuccess puts the returned doctors into the adapter. onItemClick
 * takes the first entry of the tapped doctor's getYyysList and hands it to
 * ActivityUtile.docScheme.
 */
package com.ixradex.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.DocSelectAdapter;
import com.ixradex.module.in.DocInfoResult;
import com.ixradex.module.in.DocVoListResult;
import com.ixradex.module.in.DoctorVoResult;
import com.ixradex.module.in.SearchDepartResult;
import com.ixradex.module.in.YyghYyysVoV2Result;
import com.ixradex.module.out.DocListBean;
import com.ixradex.net.DoctorRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityRemoveUtil;
import com.ixradex.utile.ActivityUtile;

import retrofit2.Response;

public class SelectDocActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener, INotificationDataCallBack {
    private ListView listLv;
    private DoctorRequest request;
    private SearchDepartResult.Depart bean;
    private DocSelectAdapter adapter;
    private DocListBean docListBean;
    private String extraStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view_normal);
        Intent it = getIntent();
        if (it == null) {
            finish();
        } else {
            // "str" is part of the request bean, so an empty or missing value ends the screen
            // before any view is set up.
            extraStr = it.getStringExtra("str");
            if (TextUtils.isEmpty(extraStr)) {
                finish();
            } else {
                bean = (SearchDepartResult.Depart) it.getSerializableExtra("bean");
                setActionTtitle(bean.getKsmc());
                showBack();
                listLv = (ListView) findViewById(R.id.list_lv);
                adapter = new DocSelectAdapter(this);
                listLv.setAdapter(adapter);
                listLv.setOnItemClickListener(this);
                initData();
                // setReload uses the request that initData creates, so initData must come first.
                setReload();
                ActivityRemoveUtil.addActivity(this);
            }
        }
    }

    @Override
    protected void setReload() {
        request.doRequest();
    }

    private void initData() {
        // The request bean takes "appdoclistv2", the "str" extra, the department's getKsid value
        // and "Y". It is built once and reused by every reload.
        docListBean = new DocListBean("appdoclistv2", extraStr, bean.getKsid(), "Y");
        request = new DoctorRequest(docListBean, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions beyond the adapter's messages list are ignored, so a tap on a row with no
        // doctor behind it does nothing.
        if (position <= adapter.messages.size() - 1) {
            DoctorVoResult doctorVo = adapter.messages.get(position);
            DocInfoResult docInfo = doctorVo.getDocInfo();
            // A doctor whose getYyysList is empty has no entry to open, so the tap ends here.
            if (doctorVo.getYyysList().isEmpty()) {
                return;
            }
            // Only the first entry is passed on. When doctor info is present, its did is copied
            // onto that entry first; otherwise the entry keeps its own did.
            YyghYyysVoV2Result doc = doctorVo.getYyysList().get(0);
            if (docInfo != null) {
                doc.setDid(docInfo.getDid());
            }
            ActivityUtile.docScheme(doc, this);
        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        DocVoListResult vo = (DocVoListResult) response.body();
        adapter.setData(vo.getList());
        showWait();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        failuer();
        ToastUtils.showToast(message);
    }
}
