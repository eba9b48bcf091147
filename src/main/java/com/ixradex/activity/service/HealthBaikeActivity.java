/*
 * Lists medicines and shows a medicine's description on tap. QueryBtocListRequest fills the list
 * through this activity's callbacks, and the list is sorted before it is shown. A tap records the
 * row in selected and runs BtoDetailRequest, whose own anonymous callback opens a dialog titled
 * from selected. Failures of either request show a toast; only a list failure also calls failuer.
 */
package com.ixradex.activity.service;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.AdapterBase;
import com.ixradex.module.base.HttpResult;
import com.ixradex.module.in.BtocDetailResult;
import com.ixradex.module.in.BtocResult;
import com.ixradex.net.BtoDetailRequest;
import com.ixradex.net.QueryBtocListRequest;
import com.ixradex.net.base.INotificationDataCallBack;

import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * 健康百科: the medicine list, grouped by the pinyin initial of each name (BtocResult.compareTo);
 * a row fetches that medicine's description and shows it.
 */
public class HealthBaikeActivity extends ActionBarCommonrTitle implements INotificationDataCallBack,
        AdapterView.OnItemClickListener {
    private BtocAdapter adapter;
    private QueryBtocListRequest request;
    private BtoDetailRequest detailRequest;
    /**
     * The row tapped last. The dialog reads its title from here when the reply arrives, so a
     * second tap before the first reply changes the title.
     */
    private BtocResult selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view_normal);
        setActionTtitle("健康百科");
        showBack();
        ListView listLv = (ListView) findViewById(R.id.list_lv);
        adapter = new BtocAdapter();
        listLv.setAdapter(adapter);
        listLv.setOnItemClickListener(this);
        request = new QueryBtocListRequest(this);
        // A separate callback keeps description replies away from onRequestSuccess, which would
        // otherwise treat them as the list.
        detailRequest = new BtoDetailRequest(new INotificationDataCallBack() {
            @Override
            public void onRequestSuccess(int onSuccessCode, Response response) {
                BtocDetailResult detail = ((HttpResult<BtocDetailResult>) response.body()).getDesc();
                new AlertDialog.Builder(HealthBaikeActivity.this)
                        .setTitle(selected.getProductname())
                        .setMessage(detail == null ? "" : detail.getDescription())
                        .setPositiveButton("确定", null)
                        .show();
            }

            @Override
            public void onRequestFailure(int onFailureCode, String message) {
                ToastUtils.showToast(message);
            }
        });
        setReload();
    }

    @Override
    protected void setReload() {
        request.doRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selected = adapter.mList.get(position);
        // The id is passed as a string, so 7 becomes "7".
        detailRequest.setData("" + selected.getId());
        detailRequest.doRequest();
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        List<BtocResult> list = ((HttpResult<List<BtocResult>>) response.body()).getData();
        // The list is sorted in place with BtocResult.compareTo before the adapter sees it.
        Collections.sort(list);
        adapter.setList(list);
        showWait();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        ToastUtils.showToast(message);
        // Only the list request marks the screen as failed; a failed description only shows a
        // toast.
        failuer();
    }

    /** One medicine a row: its name, then its maker and price. */
    class BtocAdapter extends AdapterBase<BtocResult> {

        @Override
        protected View getExView(int position, View convertView, ViewGroup parent) {
            BtocResult bean = mList.get(position);
            // The second line joins maker and price, for example "maker  ￥12.5".
            return twoLineRow(convertView, parent, bean.getProductname(),
                    bean.getManufacturer() + "  ￥" + bean.getPharmacyPrice());
        }

        @Override
        protected void onReachBottom() {
        }
    }
}
