/*
 * Shows a news list that supports pull-to-refresh and load-more, and opens a detail screen for the
 * tapped item. onCreateView wires the list and adapter, builds one request bean and request in
 * initData, then sends the first request through setReload. Refresh and load-more reuse that bean
 * and request, changing only the page number before calling doRequest again. onRequestSuccess uses
 * the paginator to decide whether to replace or append rows and keeps mPageNo in step;
 * onRequestFailure ends the list's loading state and calls the base failure hook.
 */
package com.ixradex.pager;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.activity.base.BaseActivity;
import com.ixradex.adapter.InformationAdapter;
import com.ixradex.module.in.HosNewsResult;
import com.ixradex.module.in.InforTypeListData;
import com.ixradex.module.in.PaginatorResult;
import com.ixradex.module.out.InforTypeBean;
import com.ixradex.net.NewsRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.pager.base.BasePager;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.view.RefreshList;

import retrofit2.Response;

/**新闻资讯页面**/
public class NewsPager extends BasePager implements RefreshList.OnRenovationBack,
        AdapterView.OnItemClickListener, INotificationDataCallBack {

    private InformationAdapter mInformationAdapter;
    private RefreshList mRefreshLv;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private NewsRequest mNewsRequest;
    /**
     * Request parameters shared by setReload, refresh and load-more; only the page number changes
     * between calls.
     */
    private InforTypeBean mInforTypeBean;
    //已载入的页数
    private int mPageNo = 1;
    //页面id吗 如果有就根据这个返回数据
    private int mIndexId;

    public NewsPager(BaseActivity activity) {
        super(activity);
    }

    /**
     * An indexId above 0 becomes the forum id of every request and also goes to the adapter; 0 or
     * less leaves the forum id unset.
     */
    public NewsPager(BaseActivity activity, int indexId) {
        super(activity);
        this.mIndexId = indexId;
    }

    @Override
    public View onCreateView() {
        View mBaseView = LayoutInflater.from(activity).inflate(R.layout.list_view_renovation,
                null);
        mRefreshLv = (RefreshList) ButterKnife.findById(mBaseView,R.id.list_lv);
        mSwipeRefreshLayout = (SwipeRefreshLayout) ButterKnife.findById(mBaseView,
                R.id.swipe_refresh_layout);
        // Registers this pager as the load-more callback (OnRenovationStart) together with the
        // swipe layout.
        mRefreshLv.setStart(this, mSwipeRefreshLayout, true);
        mInformationAdapter = new InformationAdapter(activity, mIndexId);
        mRefreshLv.setAdapter(mInformationAdapter);
        mRefreshLv.setOnItemClickListener(this);
        // initData has to run before setReload, which calls doRequest on mNewsRequest.
        initData();
        setReload();
        return mBaseView;
    }

    private void initData() {
        mInforTypeBean = new InforTypeBean();
        if (mIndexId > 0) {
            // The id is sent as text, so 7 becomes "7".
            mInforTypeBean.setForumId("" + mIndexId);
        }
        mNewsRequest = new NewsRequest(mInforTypeBean, NewsPager.this);//请求新闻
    }

    @Override
    public void setReload() {
        mNewsRequest.doRequest();
    }

    @Override
    public void OnRenovationStart() {
        // Asks for the page after the last one merged, so mPageNo 2 requests page 3; mPageNo only
        // grows when a reply arrives, so a failed load-more asks for the same page again.
        mInforTypeBean.setPageNo(mPageNo + 1);
        mNewsRequest.doRequest();
    }

    @Override
    public void onRefresh() {
        // Page 1 comes back as a first page, so its rows replace the list and mPageNo resets to 1.
        mInforTypeBean.setPageNo(1);
        mNewsRequest.doRequest();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //点击之后跳转到新闻详情页面，加载中的底栏不算
        if (position >= mInformationAdapter.messages.size()) {
            return;
        }
        HosNewsResult postBean = mInformationAdapter.messages.get(position);

        ActivityUtile.informationDetails(postBean, activity);
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        InforTypeListData data = (InforTypeListData) response.body();//获取新闻的集合
        PaginatorResult paginator = data.getPaginator();
        System.out.println("---------");
        System.out.println(paginator.toString());
        for (HosNewsResult news : data.list) {
            System.out.println(news.toString());
        }
        // A first page replaces the rows and sets mPageNo to 1; any later page is appended and
        // adds one. For example, refresh gives 1, then load-more requests page 2, appends it and
        // sets mPageNo to 2.
        if (!paginator.isFirstPage()) {
            mInformationAdapter.appendData(data.list);
            mPageNo++;
        } else {
            mInformationAdapter.setData(data.list);
            mPageNo = 1;
        }
        if (data.list.size() == 0) {//是否还有新数据
            mRefreshLv.setisLoadMore(false);
        } else {
            mRefreshLv.setisLoadMore(true);
        }
        // Runs after the size check above, so the paginator's next-page flag is what finally
        // decides whether load-more stays on.
        mRefreshLv.setisLoadMore(paginator.isHasNextPage());
        // Ends the refresh or load-more indicator once the rows are in place.
        mRefreshLv.OnRenovationComplete();

        setShowLoading(false);
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // Ends the indicator first so the list does not stay in its loading state after an error.
        mRefreshLv.OnRenovationComplete();
        failuer();
        ToastUtils.showToast(message);
    }
}
