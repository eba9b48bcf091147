/*
 * Shows one doctor's schedule like SelectSchemeActivity, but it always queries the server whenever
 * the "bean" extra is present. initData builds a DocSchemeBeanlic covering today through seven
 * days later and sends it with SchemelicRequest. onRequestSuccess keeps only the entries whose
 * getSchstate() is "0". The incoming bean is also stored with mainApplication.setDoc, which
 * YuyueAgreeActivity later reads back through getDoc. Unless getYsxm() is 普通号, the activity
 * registers with ActivityRemoveUtil, so the finishAll call after a completed booking closes it as
 * well.
 */
package com.ixradex.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.bumptech.glide.Glide;
import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.DocSchemeAdapterlic;
import com.ixradex.module.in.DocSchemeResultlic;
import com.ixradex.module.in.SchemeVoListResultlic;
import com.ixradex.module.in.YyghYyysVoV2Result;
import com.ixradex.module.out.DocSchemeBeanlic;
import com.ixradex.net.SchemelicRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityRemoveUtil;
import com.ixradex.view.RefreshList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import retrofit2.Response;

/**
 * 选择排班
 */
public class SelectSchemeActivitylic extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener, INotificationDataCallBack {
    // 用于预约的时候传递医院信息
    private YyghYyysVoV2Result bean;
    private TextView dep_name_tv, doctor_name_tv, doctor_dep_tv, doc_select_item_good_tv;
    private ImageView doc_iv;
    //对于排班头部的listView而言 我们采用addHeader即可
    private View headView;
    //采用自定义的listView
    private RefreshList listLv;
    /**
     * Filled only from the filtered list built in onRequestSuccess.
     */
    private DocSchemeAdapterlic adapter;
    private DocSchemeBeanlic docSchemeBean;
    private SchemelicRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager_scheme);

        Intent it = getIntent();
        if (null == it) {
            finish();
        } else {
            // 取出传入的bean
            bean = (YyghYyysVoV2Result) it.getSerializableExtra("bean");
            // 不应该出现
            if (null == bean) {
                finish();
            } else {

                if (bean != null) {
                    // Makes the doctor available to YuyueAgreeActivity, which reads it with
                    // mainApplication.getDoc() for the hospital name.
                    mainApplication.setDoc(bean);
                }
                // 界面显示 初始化listView
                setActionTtitle("医生排班");
                showBack();
                // The request is sent before findView creates the adapter; onRequestSuccess relies
                // on the adapter existing by the time the callback runs.
                initData();
                findView();
                // Both branches have already sent the request; 普通号 only calls showWait, while
                // every other doctor registers for ActivityRemoveUtil.finishAll.
                if (bean.getYsxm().equals("普通号")) {
                    showWait();
                } else {
                    // Registered so that the ActivityRemoveUtil.finishAll call in
                    // YuyueAgreeActivity, after a successful booking, also closes this screen.
                    ActivityRemoveUtil.addActivity(this);
                }
            }
        }
    }

    private void initData() {
        Date date = new Date();
        // Only the date part is kept, formatted in the device's default time zone, so both bdate
        // and edate are day strings without a time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //开始时间
        String st = sdf.format(date);
        //结束时间
        long dt = date.getTime();
        // 1000*60*60*24*7 = 604,800,000 ms, exactly seven 24-hour days. The product is computed in
        // int and fits below Integer.MAX_VALUE (2,147,483,647) before being added to the long.
        long ddt = dt + 1000 * 60 * 60 * 24 * 7;
        Date ddate = new Date(ddt);
        // The calendar only wraps ddate and returns the same instant through getTime, so snext
        // equals sdf.format(ddate).
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(ddate);
        String snext = sdf.format(gc.getTime());
        docSchemeBean = new DocSchemeBeanlic();
        docSchemeBean.setOrgid(bean.getYyid());
        // String.valueOf gives the text "null" for a null getYsid() instead of throwing.
        docSchemeBean.setDocid(String.valueOf(bean.getYsid()));
        docSchemeBean.setDeptid(bean.getKsid());
        docSchemeBean.setBdate(st);
        docSchemeBean.setEdate(snext);
        docSchemeBean.setDocname(bean.getYsxm());
        // The request object is kept in a field so that setReload can re-send the same date range
        // later.
        request = new SchemelicRequest(docSchemeBean, this);
        setReload();
    }

    @Override
    protected void setReload() {
        request.doRequest();
    }

    private void findView() {
        //调用LayoutInflater从布局文件转换成view对象
        headView = LayoutInflater.from(this).inflate(R.layout.scheme_head, null);
        doc_iv = (ImageView) headView.findViewById(R.id.doc_iv);
        doctor_name_tv = (TextView) headView.findViewById(R.id.doctor_name_tv);
        doctor_dep_tv = (TextView) headView.findViewById(R.id.doctor_dep_tv);
        doc_select_item_good_tv = (TextView) headView.findViewById(R.id.doc_select_item_good_tv);
        dep_name_tv = (TextView) headView.findViewById(R.id.dep_name_tv);
        listLv = (RefreshList) findViewById(R.id.list_lv);
        adapter = new DocSchemeAdapterlic(this);
        listLv.setAdapter(adapter);
        listLv.setStart(null, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), false);
        listLv.addHeaderView(headView);

        // 通过bean给界面填充数据
        Glide.with(this).load(bean.getYstp()).placeholder(R.drawable.default_head_pat).into(doc_iv);
        doctor_name_tv.setText(bean.getYsxm());
        doctor_dep_tv.setText(bean.getKsmc());
        doc_select_item_good_tv.setText(bean.getGoodat());
        dep_name_tv.setText(bean.getKsmc());


    }

    /**
     * 列表项点击，暂不处理
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 只保留排班状态为"0"的排班
     */
    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // A fresh list on every success, so a reload replaces the shown schedule instead of
        // appending to it.
        List<DocSchemeResultlic> listResult = new ArrayList<>();
        SchemeVoListResultlic vo = (SchemeVoListResultlic) response.body();
        for (int i = 0; i < vo.getList().size(); i++) {
            // For example, states "0", "1", "0" keep the first and third entries. An empty server
            // list shows an empty schedule, and a null state throws in equals.
            if (vo.getList().get(i).getSchstate().equals("0")) {
                listResult.add(vo.getList().get(i));
            }
        }
        adapter.setList(listResult);
        showWait();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        failuer();
        ToastUtils.showToast(message);
    }
}
