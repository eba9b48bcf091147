/*
 * Puts three pagers in a ViewPager and keeps a row of three tab labels in step with it. Tapping a
 * tab moves the pager, and every page change recolors the tabs so only the selected one is green.
 * The right bar button opens the reservation list. GuahaoOrderPager, the first page, loads the
 * current patient's registration orders as soon as its view is created.
 */
package com.ixradex.activity.account;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.base.BaseActivity;
import com.ixradex.adapter.ViewPagesAdapter;
import com.ixradex.adapter.YuyueguahaoOrderAdapter;
import com.ixradex.module.in.YuyueguahaoOrderListResult;
import com.ixradex.module.out.YuyueguahaoOrderListBean;
import com.ixradex.net.YuyueguahaoOrderListRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.pager.OrderMedical;
import com.ixradex.pager.OrderTijianYuyue;
import com.ixradex.pager.base.BasePager;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.view.RefreshList;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 我的订单：预约挂号订单、处方（OrderMedical）和体检预约（OrderTijianYuyue）三页。
 */
public class OrderActivity extends ActionBarCommonrTitle implements ViewPager.OnPageChangeListener {

    /**
     * 与 ViewPager 的页一一对应
     */
    private int[] tabs = {R.id.order_guahao_tv, R.id.order_medical_tv, R.id.order_tijian_tv};
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setActionTtitle("我的订单");
        showBack();
        showRightvBtn(R.string.my_reservation);
        // The order of this list must match tabs, since both are indexed by page position.
        ArrayList<BasePager> pagers = new ArrayList<BasePager>();
        pagers.add(new GuahaoOrderPager(this));
        pagers.add(new OrderMedical(this));
        pagers.add(new OrderTijianYuyue(this));
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new ViewPagesAdapter(pagers));
        viewPager.addOnPageChangeListener(this);
        for (int tab : tabs) {
            findViewById(tab).setOnClickListener(this);
        }
        // Called directly because adding the listener does not report the starting page; without
        // this call no tab would start green.
        onPageSelected(0);
    }

    @Override
    protected void OnItemClick(int id) {
        // This branch has no return, but the loop below finds no tab equal to the bar button's id,
        // so only the reservation screen opens.
        if (id == R.id.bar_btn_tv) {
            ActivityUtile.startActivityCommon(ReservationActivity.class);
        }
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == id) {
                viewPager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Example: position 1 colors the prescription tab green_txt and the other two tabs black.
        for (int i = 0; i < tabs.length; i++) {
            ((TextView) findViewById(tabs[i])).setTextColor(getResources().getColor(i == position ? R.color.green_txt : R.color.black));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 预约挂号订单页
     */
    private static class GuahaoOrderPager extends BasePager implements INotificationDataCallBack {
        private YuyueguahaoOrderAdapter adapter;
        private YuyueguahaoOrderListRequest request;

        GuahaoOrderPager(BaseActivity activity) {
            super(activity);
            // The loading state is switched off only in onRequestSuccess; a failure goes to
            // failuer instead.
            setShowLoading(true);
        }

        @Override
        public View onCreateView() {
            // Reuses the reservation screen's layout for its list and swipe-refresh views.
            View view = LayoutInflater.from(activity).inflate(R.layout.activity_reservation, null);
            RefreshList listLv = (RefreshList) view.findViewById(R.id.list_lv);
            adapter = new YuyueguahaoOrderAdapter(activity);
            listLv.setAdapter(adapter);
            listLv.setStart(null, (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout), false);
            YuyueguahaoOrderListBean bean = new YuyueguahaoOrderListBean();
            // The request is built once, with the current patient's yhid as patid, and every
            // reload reuses it.
            bean.setPatid(String.valueOf(mainApplication.getUser_2().getYhid()));
            request = new YuyueguahaoOrderListRequest(bean, this);
            // setReload uses request, so it works only after onCreateView has built it.
            setReload();
            return view;
        }

        @Override
        public void setReload() {
            request.doRequest();
        }

        @Override
        public void onRequestSuccess(int onSuccessCode, Response response) {
            setShowLoading(false);
            adapter.setData(((YuyueguahaoOrderListResult) response.body()).getList());
        }

        @Override
        public void onRequestFailure(int onFailureCode, String message) {
            failuer();
            ToastUtils.showToast(message);
        }
    }
}
