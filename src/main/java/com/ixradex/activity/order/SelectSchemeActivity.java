/*
 * Shows one doctor's schedule under a header filled from the YyghYyysVoV2Result passed as the
 * intent extra "bean", and finishes at once if the intent or the extra is missing. When getYsxm()
 * equals 普通号, the list comes straight from bean.getPbxxList() and nothing is sent over the
 * network. Otherwise initData wraps getYyid() and getYsid() in a DocSchemeBean and sends a
 * SchemeRequest. The request reports to onRequestSuccess, which fills the adapter, or to
 * onRequestFailure. findView must run before either path because it creates the adapter that both
 * write to.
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
import com.ixradex.adapter.DocSchemeAdapter;
import com.ixradex.module.in.SchemeVoListResult;
import com.ixradex.module.in.YyghYyysVoV2Result;
import com.ixradex.module.out.DocSchemeBean;
import com.ixradex.net.SchemeRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.view.RefreshList;

import retrofit2.Response;

/**
 * 选择排班
 */
public class SelectSchemeActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener, INotificationDataCallBack {
    // 用于预约的时候传递医院信息
    private YyghYyysVoV2Result bean;
    /**
     * Header widgets, found inside headView rather than the activity layout and filled once from
     * bean in findView.
     */
    private TextView dep_name_tv, doctor_name_tv, doctor_dep_tv, doc_select_item_good_tv;
    private ImageView doc_iv;
    //对于排班头部的listView而言 我们采用addHeader即可
    private View headView;
    //采用自定义的listView
    private RefreshList listLv;
    /**
     * Created in findView; both the 普通号 path and onRequestSuccess replace its whole list through
     * setList.
     */
    private DocSchemeAdapter adapter;
    private DocSchemeBean docSchemeBean;
    /**
     * Only created in initData, so it stays null on the 普通号 path; setReload depends on it having
     * been set.
     */
    private SchemeRequest request;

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
                // 界面显示 初始化listView
                setActionTtitle(R.string.order_choose_schme);
                showBack();
                findView();
                // getYsxm() must be non-null here, since equals is called on it.
                if (bean.getYsxm().equals("普通号")) {
                    // 普通号直接展示bean中的排班列表
                    adapter.setList(bean.getPbxxList());
                    // The list is already in memory on this path, so showWait follows setList
                    // directly, as it does after a fetch in onRequestSuccess.
                    showWait();
                } else {
                    // 初始化查询列表
                    initData();
                }
            }
        }
    }

    private void initData() {
        // getYsid() is converted with toString, so it must be non-null.
        docSchemeBean = new DocSchemeBean(bean.getYyid(), bean.getYsid().toString());
        request = new SchemeRequest(docSchemeBean, this);
        // Sending the first request through setReload means a later reload from the base class
        // re-sends the same request object.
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
        // Unlike the header fields, list_lv is looked up in the activity's own layout.
        listLv = (RefreshList) findViewById(R.id.list_lv);
        adapter = new DocSchemeAdapter(this);
        listLv.setAdapter(adapter);
        listLv.setStart(null, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), false);
        // The header is the list's first row, so positions passed to onItemClick count it as
        // position 0.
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

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // The body is cast to SchemeVoListResult; a null body fails at getList.
        SchemeVoListResult vo = (SchemeVoListResult) response.body();
        adapter.setList(vo.getList());
        showWait();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // Shows the base class's failure state, then the server's message as a toast.
        failuer();
        ToastUtils.showToast(message);
    }
}
