/*
 * Fetches the collected-news list for the signed-in user and shows it in a RefreshList backed by
 * Information1Adapter, and tapping a row opens its detail page. One NewsCollecListRequest is built
 * in onCreate with the user's id, and onRefresh reuses it, so every refresh asks for the same
 * patient. Success and failure both end the refresh state.
 */
package com.ixradex.activity.account;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.Information1Adapter;
import com.ixradex.module.in.HosNewsResult;
import com.ixradex.module.in.InforTypeListData;
import com.ixradex.module.out.NewsCollectListbean;
import com.ixradex.net.NewsCollecListRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.view.RefreshList;

import retrofit2.Response;

/**
 * Lists the current user's collected news. The list request is sent from onCreate and again on
 * pull-to-refresh.
 */
public class ShouCangActivity extends ActionBarCommonrTitle implements RefreshList.OnRenovationBack, AdapterView.OnItemClickListener, INotificationDataCallBack {

    private RefreshList mRefreshLv;
    private Information1Adapter mInformationAdapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private NewsCollecListRequest newsCollecListRequest;
    /**
     * The user's id is read once in onCreate, and the bean built from it is never rebuilt.
     */
    private Long patid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_cang);
        showBack();
        setActionTtitle("我的收藏");
        mRefreshLv = ButterKnife.findById(this, R.id.list_lv);
        mSwipeRefreshLayout = ButterKnife.findById(this, R.id.swipe_refresh_layout);
        mRefreshLv.setStart(this, this.mSwipeRefreshLayout, true);
        mInformationAdapter = new Information1Adapter(this);
        mRefreshLv.setAdapter(mInformationAdapter);

        mRefreshLv.setOnItemClickListener(this);
        patid = mainApplication.getUser_2().getYhid();
        NewsCollectListbean bean = new NewsCollectListbean();
        // The id is sent as a string, and String.valueOf turns a null Long into "null".
        bean.setPatId(String.valueOf(patid));
        newsCollecListRequest = new NewsCollecListRequest(this, bean);
        newsCollecListRequest.doRequest();
    }


    @Override
    public void OnRenovationStart() {
    }


    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // The body is cast to InforTypeListData, so any other body type throws ClassCastException.
        InforTypeListData data = (InforTypeListData) response.body();
        // Each reply replaces the list, so a refresh does not repeat rows.
        mInformationAdapter.setData(data.list);
        // Ending the refresh state first lets the list be pulled again, and the loading view is
        // then hidden.
        mRefreshLv.OnRenovationComplete();
        setShowLoading(false);
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // On failure the refresh state also ends, then failuer() runs and the server message is
        // shown as a toast.
        mRefreshLv.OnRenovationComplete();
        failuer();
        ToastUtils.showToast(message);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into the adapter's messages list.
        HosNewsResult postBean = mInformationAdapter.messages.get(position);
        System.out.println("11111111111111");
        System.out.println(postBean.getNewsCoverImg());
        ActivityUtile.informationDetails(postBean, this);
    }

    @Override
    public void onRefresh() {
        // The same request object is sent again with the bean built in onCreate, so the data is
        // fetched again and not paged.
        newsCollecListRequest.doRequest();
    }
}
