/*
 * Lists hospitals for the area stored under DataSave.LOCATION. A tapped hospital goes to
 * department selection, or to SignEditActivity when the intent carried a non-empty "str" extra.
 * initData reads the stored "name=code" value, uses the code part as the area id and starts a new
 * request, whose results arrive in onRequestSuccess. The action bar's bar_btn_tv opens
 * SelectHZCity1Activity, which saves a new location, and onActivityResult then reruns initData so
 * the list reloads for it. onRequestSuccess uses the locationParts set by the latest initData call
 * for its empty-result message.
 */
package com.ixradex.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import cn.ixradex.framework.R;

import com.common.utile.DataSave;
import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.signdoc.SignEditActivity;
import com.ixradex.adapter.SearchHospitalAdapter;
import com.ixradex.module.in.HospitalListResult;
import com.ixradex.module.in.HosptialVoListResult;
import com.ixradex.module.out.SearchHospitalBean;
import com.ixradex.net.HospitalRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.view.RefreshList;

import java.util.List;

import retrofit2.Response;

public class SelectHospitalActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener, INotificationDataCallBack {
    private RefreshList listLv;
    private HospitalRequest request;
    private SearchHospitalBean bean;
    private SearchHospitalAdapter adapter;
    private List<HospitalListResult> listData;
    private RelativeLayout doc_layout;
    private View headView;
    private String signdoc;
    String[] locationParts;
    String location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_hospital);
        Intent intent = getIntent();
        if (intent != null) {
            // signdoc stays null when there is no intent, and onItemClick treats null the same as
            // an empty value.
            signdoc = intent.getStringExtra("str");
        }
        setActionTtitle(R.string.actionbar_selectHospital);
        showBack();
        findView();
        initData();
        showRightvBtn(R.string.actionbar_selectCity);
    }

    private void findView() {
        headView = LayoutInflater.from(this).inflate(R.layout.select_hos_head, null);
        doc_layout = (RelativeLayout) headView.findViewById(R.id.doc_layout);
        listLv = (RefreshList) findViewById(R.id.list_lv);
        adapter = new SearchHospitalAdapter(this);
        listLv.setAdapter(adapter);
        listLv.setStart(null, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), false);
        listLv.setOnItemClickListener(this);
        doc_layout.setOnClickListener(this);
    }

    private void initData() {
        // Stored location has the form "name=code"
        location = DataSave.readData(DataSave.LOCATION);
        // Example: "Name=100" splits into "Name" and "100", and the area id becomes 100. A value
        // with no "=" gives a single part and leaves the area id unset.
        locationParts = location.split("=");

        bean = new SearchHospitalBean();
        if (locationParts.length > 1) {
            bean.setAreaid(locationParts[1]);
        }
        // A new request is built on every call, so a reload after a city change uses the new area
        // id.
        request = new HospitalRequest(bean, this);
        setReload();
    }

    @Override
    protected void setReload() {
        request.doRequest();
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.bar_btn_tv:
                Intent itt = new Intent(this, SelectHZCity1Activity.class);
                // onActivityResult reloads for any result, including a back press, and reads
                // whatever location is stored at that moment.
                startActivityForResult(itt, 123);

                break;
            case R.id.doc_layout:
                ActivityUtile.startActivityCommon(SelectSchemeActivitylic.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // initData rereads DataSave.LOCATION, so a city saved by SelectHZCity1Activity takes
        // effect here without any data in the result intent.
        initData();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only positions from 0 to the adapter list's size minus one open a hospital.
        if (position >= 0 && position <= adapter.mList.size() - 1) {
            HospitalListResult bean = adapter.mList.get(position);
            // Without a "str" extra the hospital goes on to SelectDepartmentActivity. With one, it
            // goes to SignEditActivity.
            if (TextUtils.isEmpty(signdoc)) {
                ActivityUtile.departList(bean, this, SelectDepartmentActivity.class);
            } else {
                ActivityUtile.signDoc(bean, this, SignEditActivity.class);
            }
        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        showWait();
        listData = ((HosptialVoListResult) response.body()).getList();
        // An empty result shows a toast with the stored location's name part. For "Name=100", that
        // is Name. The empty list is still passed to the adapter.
        if (listData.size() == 0) {
            ToastUtils.showToast(locationParts[0] + "暂无数据，请重新选择地区。");
        }
        adapter.setList(listData);
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        failuer();
        ToastUtils.showToast(message);

    }
}
