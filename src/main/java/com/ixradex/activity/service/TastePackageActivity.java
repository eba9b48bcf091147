/*
 * Lists physical-exam packs and opens a pack's details on tap. PhysicalPackRequest is built once
 * and run through setReload. A success replaces the adapter's list and calls showWait; a failure
 * shows a toast and calls failuer. Tapping a row passes that pack object to
 * ActivityUtile.physicalPackResultDetails.
 */
package com.ixradex.activity.service;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.AdapterBase;
import com.ixradex.module.in.PhysicalPackListResult;
import com.ixradex.module.in.PhysicalPackResult;
import com.ixradex.net.PhysicalPackRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import retrofit2.Response;

/**
 * 体检套餐: the physical-exam packs; a row opens ComboDetailActivity, where the pack is bought.
 */
public class TastePackageActivity extends ActionBarCommonrTitle implements INotificationDataCallBack,
        AdapterView.OnItemClickListener {
    private PackAdapter adapter;
    private PhysicalPackRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Loading display is requested before super.onCreate, as in the other list screens.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view_normal);
        setActionTtitle("体检套餐");
        showBack();
        ListView listLv = (ListView) findViewById(R.id.list_lv);
        adapter = new PackAdapter();
        listLv.setAdapter(adapter);
        listLv.setOnItemClickListener(this);
        request = new PhysicalPackRequest(this);
        setReload();
    }

    @Override
    protected void setReload() {
        request.doRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes mList directly, so the list and the rows on screen must stay in
        // step.
        ActivityUtile.physicalPackResultDetails(adapter.mList.get(position), this);
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // Each reply replaces the whole list.
        adapter.setList(((PhysicalPackListResult) response.body()).getList());
        showWait();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        ToastUtils.showToast(message);
        failuer();
    }

    /** One pack a row: its name, then its price and hospital. */
    class PackAdapter extends AdapterBase<PhysicalPackResult> {

        @Override
        protected View getExView(int position, View convertView, ViewGroup parent) {
            PhysicalPackResult bean = mList.get(position);
            // The second line shows the discount price, then the hospital, for example "￥199  "
            // followed by the hospital name.
            return twoLineRow(convertView, parent, bean.getPackName(),
                    "￥" + bean.getPackDiscountPrice() + "  " + bean.getHosName());
        }

        @Override
        protected void onReachBottom() {
        }
    }
}
