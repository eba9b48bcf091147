/*
 * Shows a two-pane department picker for a hospital passed under the intent key "bean". The left
 * list holds department groups and the right list holds the departments of the selected group.
 * onCreate builds one request from the hospital id and starts it through setReload, which reissues
 * that same request whenever it is called again. onRequestSuccess fills both panes with the first
 * group preselected. A tap on the left swaps the right pane to that group's departments, and a tap
 * on the right opens the doctor list for that department together with the hospital id. The action
 * bar's bar_btn_tv opens OrderActivity.
 */
package com.ixradex.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.account.OrderActivity;
import com.ixradex.adapter.SelectDepartAdapter;
import com.ixradex.adapter.SelectDepartRightAdapter;
import com.ixradex.module.in.DePartVoListResult;
import com.ixradex.module.in.HospitalListResult;
import com.ixradex.module.in.SearchDepartResult;
import com.ixradex.module.out.SearchDepartBean;
import com.ixradex.net.DepartRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import java.util.List;

import retrofit2.Response;

public class SelectDepartmentActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener, INotificationDataCallBack {

    private ListView leftListLv;
    private ListView rightListLv;

    private HospitalListResult bean;
    private SearchDepartBean searchDepartBean;

    private List<SearchDepartResult> list;
    private List<SearchDepartResult.Depart> dlist;
    private SelectDepartAdapter selectLeftAdapter;
    private SelectDepartRightAdapter selectRightAdapter;
    private DepartRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Loading is switched on before super.onCreate, so the flag is already true while the base
        // onCreate runs.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_department);
        showRightvBtn(R.string.my_order);
        Intent it = getIntent();
        if (it == null) {
            finish();
        } else {
            bean = (HospitalListResult) it.getSerializableExtra("bean");
            if (bean == null) {

                finish();
            } else {
                setActionTtitle(bean.getYymc());
                showBack();
                // initData must run before setReload, because setReload uses the request that
                // initData creates.
                initData();
                leftListLv = (ListView) findViewById(R.id.list1);
                rightListLv = (ListView) findViewById(R.id.list2);
                selectLeftAdapter = new SelectDepartAdapter(this);
                selectRightAdapter = new SelectDepartRightAdapter(this);
                leftListLv.setAdapter(selectLeftAdapter);
                rightListLv.setAdapter(selectRightAdapter);
                // The two lists get different listeners: leftItemListener handles group taps, and
                // this activity's own onItemClick handles department taps.
                leftListLv.setOnItemClickListener(leftItemListener);
                rightListLv.setOnItemClickListener(this);
                setReload();

            }
        }
    }

    private void initData() {
        // The request bean carries "appdeptlistv2" and the hospital's getYyid value. It is built
        // once, and every reload reuses it.
        searchDepartBean = new SearchDepartBean("appdeptlistv2", bean.getYyid());
        request = new DepartRequest(searchDepartBean, this);
    }

    @Override
    public void setReload() {
        request.doRequest();
    }

    private AdapterView.OnItemClickListener leftItemListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Marks the tapped group as current and notifies the adapter, so the left list redraws
            // with the new current position.
            selectLeftAdapter.setCurrentPos(position);
            selectLeftAdapter.notifyDataSetChanged();
            // Reads the group's department field directly, so a tap relies on list having been set
            // by onRequestSuccess.
            dlist = list.get(position).department;
            selectRightAdapter.setList(dlist);
            selectRightAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps past the end of the right adapter's list are dropped. For example, with 3
        // departments only positions 0 to 2 open the doctor list.
        if (position <= selectRightAdapter.mList.size() - 1) {
            SearchDepartResult.Depart dbean = selectRightAdapter.mList.get(position);
            ActivityUtile.doctorList(dbean, bean.getYyid(), this);
        }
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.bar_btn_tv:
                ActivityUtile.startActivityCommon(OrderActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        DePartVoListResult data = (DePartVoListResult) response.body();
        list = data.list;
        // With an empty result no group is preselected, and dlist keeps its previous value, which
        // is null on the first load.
        if (list.size() > 0) {
            selectLeftAdapter.setCurrentPos(0);
        }
        // The right pane starts with the first group's departments only when that group's
        // department list is non-null.
        if (list.size() > 0 && list.get(0).department != null) {
            dlist = list.get(0).department;
        }
        // The right pane is filled before the left, and showWait follows once both adapters have
        // their lists.
        selectRightAdapter.setList(dlist);
        selectLeftAdapter.setList(list);
        showWait();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        failuer();
        ToastUtils.showToast(message);
    }
}
