/*
 * Shows the patient's records tab: a header with the current user's name, address and avatar, a
 * type chooser, and three views that share one refresh layout (a guide list, a web page and a
 * medical-record list), with one visible at a time. Each reload sends a guide request and a
 * medical-record request that both report back to this pager. onRequestSuccess tells the replies
 * apart by code: the guide reply is cached in full in `list`, and the record reply fills a
 * separate adapter. Picking a type in the dialog filters the cached guide list or swaps to another
 * view. Tapping a guide item opens a detail screen chosen by its status and type.
 */
package com.ixradex.pager;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.bumptech.glide.Glide;
import com.common.utile.ToastUtils;
import com.ixradex.activity.account.BingliDetailActivity;
import com.ixradex.activity.base.BaseActivity;
import com.ixradex.activity.orderconsult.ReportDetailActivity;
import com.ixradex.activity.record.DoctorDirectSeeingActivity;
import com.ixradex.activity.record.DoctorSeeingActivity;
import com.ixradex.activity.record.HospitalizedActivity;
import com.ixradex.activity.record.ReferralActivity;
import com.ixradex.adapter.MedicalRecordAdapter;
import com.ixradex.adapter.RecordAdapter;
import com.ixradex.dialog.ChooseTypeDialog;
import com.ixradex.dialog.DialogInterface;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.module.in.GhGuideListResult;
import com.ixradex.module.in.GhGuideResult;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.in.MedicalRecord;
import com.ixradex.module.in.MedicalRecordResult;
import com.ixradex.module.out.GhGuideListBean;
import com.ixradex.module.out.MedicalrecordBean;
import com.ixradex.net.GhGuideRequest;
import com.ixradex.net.MedicalrecordRequest1;
import com.ixradex.net.base.Constraint;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.pager.base.BasePager;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.utile.GlideCircleTransform;
import com.ixradex.view.RefreshList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MainPagerRecord extends BasePager implements View.OnClickListener, RefreshList.OnRenovationBack, AdapterView.OnItemClickListener, DialogInterface,INotificationDataCallBack {
    private ChooseTypeDialog chooseTypeDialog;
    private RecordAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView type_tv;
    private TextView pat_name_tv;
    private TextView pat_address_tv;
    private GhGuideRequest request;
    /**
     * Full guide list from the last guide reply. It is null until the first success, and
     * selectList then returns an empty list instead of failing.
     */
    private List<GhGuideResult> list;

    /**
     * Read once when the pager is built, after the super constructor has run. The header text and
     * the guide request use this copy, while the avatar and the record request call getUser_2()
     * again.
     */
    private LoginUserResult user = mainApplication.getUser_2();
    private List<String> typelist;
    private ImageView iv;
    private RefreshList listLv;
    private ListView data_bingli_lv;

    private MedicalRecordAdapter adapter1;
    private MedicalRecord record;
    private WebView webView;
    WebSettings webSettings;
    private MedicalrecordRequest1 medicalrecordRequest;



    public MainPagerRecord(BaseActivity activity) {
        super(activity);
        // Turned off in onRequestSuccess as soon as either request succeeds.
        this.setShowLoading(true);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.main_pager_record, null);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        listLv = (com.ixradex.view.RefreshList) view.findViewById(R.id.list_lv);
        // Passes this pager and the swipe layout to the list, so the pull gesture can reach
        // onRefresh, which calls setReload.
        listLv.setStart(this, swipeRefreshLayout, false);

        // Found through the refresh layout, so the web view and the record list live inside it
        // with the guide list; onCancel switches between them by visibility.
        webView =(WebView)swipeRefreshLayout.findViewById(R.id.webView_health_YishengDaozhen);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持JavaScript

        /**病历信息**/
        data_bingli_lv = (ListView)swipeRefreshLayout.findViewById(R.id.data_bingli_lv);
        adapter1 = new MedicalRecordAdapter();
        data_bingli_lv.setAdapter(adapter1);
        data_bingli_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item at the tapped row is sent in the bundle under the key "Record", so the
                // detail screen needs it to be Serializable.
                record = adapter1.getItem(position);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("Record", record);
                ActivityUtile.startActivityCommon(BingliDetailActivity.class, mBundle);
            }
        });



        type_tv = (TextView) view.findViewById(R.id.type_tv);
        pat_address_tv = (TextView) view.findViewById(R.id.pat_address_tv);
        pat_name_tv = (TextView) view.findViewById(R.id.pat_name_tv);
        iv = (ImageView) view.findViewById(R.id.pat_iv);

        view.findViewById(R.id.choose_type_layout).setOnClickListener(this);

        adapter = new RecordAdapter(activity);
        listLv.setAdapter(adapter);
        listLv.setOnItemClickListener(this);

        initData();
        initView();
        System.out.println("oncreate");
        chooseTypeDialog = DialogUtils.chooseTypeDialog(activity, this, typelist);
        request = new GhGuideRequest(new GhGuideListBean(user.getYhid() + ""), this);

        MedicalrecordBean medicalrecordBean=new MedicalrecordBean();
        medicalrecordBean.setPatId(String.valueOf(mainApplication.getUser_2().getYhid()));
        medicalrecordRequest=new MedicalrecordRequest1(medicalrecordBean,this);

        setReload();
        return view;
    }

    private void initView() {
        pat_name_tv.setText(user.getYhxm());
        pat_address_tv.setText(user.getLxdz());
        Glide.with(activity).load(mainApplication.getUser_2().getYhtp()).transform(new GlideCircleTransform(activity))       .placeholder(R.drawable.default_head_pat).crossFade().into(iv);
    }

    private void initData() {
        typelist = new ArrayList<>();
        typelist.add("全部");
        typelist.add("就诊");
        typelist.add("检验");
        typelist.add("住院");
        typelist.add("转诊");
        // onCancel gives special handling to the last two labels. isSelect has no branch for "病历",
        // so filtering by it would match nothing.
        typelist.add("病历");;
    }

    @Override
    public void setReload() {
        // Both requests are sent again on every reload, pull-to-refresh and lodingData; their
        // replies come back through onRequestSuccess.
        request.doRequest();
        medicalrecordRequest.doRequest();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_type_layout:
                chooseTypeDialog.show();
                break;
        }
    }

    @Override
    public void OnRenovationStart() {

    }

    @Override
    public void onRefresh() {
        setReload();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds the filtered list from the last setData call, so the position matches
        // the row the user sees, not an index into `list`.
        GhGuideResult bean = adapter.messages.get(position);
        // Status 0 and status 2 only show a toast. Any other status opens a screen by guide type 0
        // to 4, and a type outside that range opens nothing.
        if (bean.getGuideStatue() == 0) {
            ToastUtils.showToast("正在处理中，请稍后");
        } else if(bean.getGuideStatue() == 2) {
            ToastUtils.showToast("处理失败");
        } else{
            Bundle b = new Bundle();
            b.putSerializable("bean", bean);
            switch (bean.getGuideType()) {
                case 0:
                    ActivityUtile.startActivityCommon(DoctorSeeingActivity.class, b);
                    break;
                case 1:
                    ActivityUtile.startActivityCommon(ReportDetailActivity.class, b);
                    break;
                case 2:
                    ActivityUtile.startActivityCommon(HospitalizedActivity.class, b);
                    break;
                case 3:
                    ActivityUtile.startActivityCommon(DoctorDirectSeeingActivity.class, b);
                    break;
                case 4:
                    ActivityUtile.startActivityCommon(ReferralActivity.class, b);
                    break;
            }
        }
    }

    @Override
    public void onConfirm(Object obj) {

    }

    /**
     * The dialog reports the chosen label here. The record list is hidden first, so each branch
     * only needs to show its own view. For example, "就诊" falls to the default branch and shows the
     * cached items of type 0 or 3.
     */
    @Override
    public void onCancel(Object obj) {
        type_tv.setText((String) obj);
        data_bingli_lv.setVisibility(View.GONE);
        switch ((String)obj) {
            case "转诊":
                listLv.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                getWebView();
                break;
            case "病历":
                listLv.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                data_bingli_lv.setVisibility(View.VISIBLE);
                medicalrecordRequest.doRequest();
                break;

            default:
                adapter.setData(selectList((String) obj));
                listLv.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                break;
        }

    }
    private void getWebView(){
        // The patient id is added as a query parameter to the address that Constraint.serverUrl
        // resolves. The clients are set up after loadUrl is called.
        webView.loadUrl(Constraint.serverUrl("http://yisheng-daozhen.example:48372/TijianMingxiMVC/YishengDaozhen/YishengDaozhen.jsp")+"?patId="+mainApplication.getUser_2().getYhid());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The link is loaded in this same view and the method returns true, so navigation
                // stays inside the WebView instead of going to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    /**
     * Always returns a new list and never null, so callers can pass it straight to the adapter.
     */
    private List<GhGuideResult> selectList(String type) {
        List<GhGuideResult> data = new ArrayList<>();
        if (list == null) {
            return data;
        }
        for (int i = 0; i < list.size(); i++) {
            GhGuideResult bean = list.get(i);
            if (isSelect(bean, type)) {
                data.add(bean);
            }
        }
        return data;
    }

    /**
     * With no filter ("全部") every item matches. For example, with "检验" an item of type 1 matches
     * and an item of type 3 does not. Any label not listed here matches nothing.
     */
    private boolean isSelect(GhGuideResult bean, String type) {
        boolean select = true;
        if (!type.equals("全部")) {
            if (type.equals("就诊")) {
                if (!(bean.getGuideType() == 0 || bean.getGuideType() == 3)) {
                    select = false;
                }
            } else if (type.equals("检验")) {
                if (bean.getGuideType() != 1) {
                    select = false;
                }
            } else if (type.equals("住院")) {
                if (bean.getGuideType() != 2) {
                    select = false;
                }
            } else if (type.equals("转诊")) {
                if (bean.getGuideType() != 4) {
                    select = false;
                }
            } else {
                select = false;
            }
        }
        return select;
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        setShowLoading(false);
        switch (onSuccessCode) {
            // Code 1 is the guide reply. It replaces the cache and shows every item, the same as
            // the "全部" filter, whatever label type_tv shows.
            case 1:
                GhGuideListResult result = (GhGuideListResult) response.body();
                list = result.getList();
                adapter.setData(selectList("全部"));
                break;
            // This is the last case, so leaving out break has no effect; the record list is
            // refilled even while it is hidden.
            case MedicalrecordRequest1.onRequestSuccessCode:
                MedicalRecordResult medicalResult =(MedicalRecordResult)response.body();
                System.out.println("测试数据病历");
                System.out.println(medicalResult.getList().toString());
                adapter1.setDataSource(medicalResult.getList());

        }
    }

    /**
     * Failures are ignored, so nothing on screen changes.
     */
    @Override
    public void onRequestFailure(int onFailureCode, String message) {

    }

    /**
     * Reloads the avatar from the current user and sends both requests again.
     */
    @Override
    public void lodingData() {
        Glide.with(activity).load(mainApplication.getUser_2().getYhtp()).transform(new GlideCircleTransform(activity))
                .placeholder(R.drawable.default_head_pat).crossFade().into(iv);
        setReload();

    }

}
