/*
 * Lists the slots for a schedule entry received under the intent key "bean", below a header that
 * shows the doctor held by the application object. onCreate calls initDate, which builds the
 * request from the entry's orgid, schid and ampm and starts it. It then calls findView, which
 * creates the adapter and fills the header. The response arrives in onRequestSuccess, which hands
 * the returned list to the adapter. A failure only shows a toast.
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
import com.ixradex.adapter.PaibanhaoyuanAdapterlic;
import com.ixradex.module.in.DocSchemeResultlic;
import com.ixradex.module.in.PaibanhaoyuanListResult;
import com.ixradex.module.in.YyghYyysVoV2Result;
import com.ixradex.module.out.PaibanhaoyuanBean;
import com.ixradex.net.PaibanhaoyuanRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityRemoveUtil;
import com.ixradex.view.RefreshList;

import retrofit2.Response;

public class PaibanhaoyuanActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener, INotificationDataCallBack {
    private RefreshList listLv;
    private View headView;
    private ImageView doc_iv;
    private TextView doctor_name_tv;
    private TextView doctor_dep_tv;
    private TextView dep_name_tv;
    private PaibanhaoyuanAdapterlic adapter;
    private PaibanhaoyuanRequest request;
    private PaibanhaoyuanBean bean;
    private DocSchemeResultlic DocSchemebean;
    private TextView doc_select_item_good_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue_success);
        setActionTtitle("选择号源");
        initDate();
        showBack();
        findView();
        // Registers this screen through ActivityRemoveUtil.addActivity, as SelectDocActivity also
        // does.
        ActivityRemoveUtil.addActivity(this);
    }

    private void findView() {
        // The header is inflated without a parent, so its views are looked up on headView rather
        // than on the activity. It is part of the list only once addHeaderView adds it.
        headView = LayoutInflater.from(this).inflate(R.layout.scheme_head, null);
        doc_iv = (ImageView) headView.findViewById(R.id.doc_iv);
        doctor_name_tv = (TextView) headView.findViewById(R.id.doctor_name_tv);
        doctor_dep_tv = (TextView) headView.findViewById(R.id.doctor_dep_tv);
        doc_select_item_good_tv = (TextView) headView.findViewById(R.id.doc_select_item_good_tv);
        dep_name_tv = (TextView) headView.findViewById(R.id.dep_name_tv);
        listLv = (RefreshList) findViewById(R.id.list_lv);
        adapter = new PaibanhaoyuanAdapterlic(this);
        listLv.setAdapter(adapter);
        listLv.setStart(null, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), false);
        listLv.addHeaderView(headView);
        // The doctor comes from the application object, not from the intent. If none is stored,
        // the header views keep their layout defaults.
        YyghYyysVoV2Result doc = mainApplication.getDoc();
        if (doc != null) {
            // Glide shows default_head_pat in the image view while the photo from getYstp loads.
            Glide.with(this).load(doc.getYstp()).placeholder(R.drawable.default_head_pat).into(doc_iv);
            doctor_name_tv.setText(doc.getYsxm());
            doctor_dep_tv.setText(doc.getKsmc());
            doc_select_item_good_tv.setText(doc.getGoodat());
            // doctor_dep_tv and dep_name_tv both show the same getKsmc value.
            dep_name_tv.setText(doc.getKsmc());
        }
    }

    private void initDate() {
        getIntent();
        Intent it = getIntent();
        if (it == null) {
            finish();
        } else {
            // Only the orgid, schid and ampm of the received entry are copied into the outgoing
            // request bean. The rest of the entry is kept in DocSchemebean.
            DocSchemebean = (DocSchemeResultlic) it.getSerializableExtra("bean");
            bean = new PaibanhaoyuanBean();
            bean.setOrgid(DocSchemebean.getOrgid());
            bean.setSchid(DocSchemebean.getSchid());
            bean.setAmpm(DocSchemebean.getAmpm());
            // Passing this activity as the callback makes the response arrive in onRequestSuccess
            // or onRequestFailure below.
            request = new PaibanhaoyuanRequest(bean, this);
            request.doRequest();

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // The response body is read as a PaibanhaoyuanListResult, and its list replaces the
        // adapter's contents. showWait is called once the list is set, the same step the other
        // list screens here take after a successful load.
        PaibanhaoyuanListResult vo = (PaibanhaoyuanListResult) response.body();
        adapter.setList(vo.getList());
        showWait();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String message) {
        // On failure only the message is shown. The adapter keeps whatever it last held.
        ToastUtils.showToast(message);
    }
}
