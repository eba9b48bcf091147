/*
 * First step of the body-part symptom flow. It requires a non-empty "str" extra and finishes
 * otherwise. It requests the part list for the current user's sex through PartRequest and lists
 * the results. Tapping a part passes that part, with the same "str" value, to SelectSymActivity,
 * which uses "str" to pick the final screen.
 */
package com.ixradex.activity.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.SelectPartAdapter;
import com.ixradex.module.in.DzPartsResult;
import com.ixradex.module.in.PartListResult;
import com.ixradex.module.out.AppdzpartBean;
import com.ixradex.net.PartRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import retrofit2.Response;

public class SelectPartActivity extends ActionBarCommonrTitle implements INotificationDataCallBack, AdapterView.OnItemClickListener {
    private ListView dataLv;
    private SelectPartAdapter adapter;
    private PartRequest request;
    private String str;
    private AppdzpartBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_area_all_pager);
        Intent intent = getIntent();
        // A missing intent or an empty "str" ends the screen without calling findView, so no
        // request is created or sent.
        if (intent == null) {
            finish();
        } else {
            str = intent.getStringExtra("str");
            if (TextUtils.isEmpty(str)) {
                finish();
            } else {
                setActionTtitle("选择部位");
                showBack();
                findView();
            }
        }
    }

    private void findView() {
        dataLv = (ListView) findViewById(R.id.list1);
        adapter = new SelectPartAdapter(this);
        dataLv.setAdapter(adapter);
        dataLv.setOnItemClickListener(this);
        bean=new AppdzpartBean();
        // Sex is "1" only when getYhxb() equals "男"; any other value, including an empty one,
        // becomes "2".
        if(mainApplication.getUser_2().getYhxb().equals("男")){
            bean.setSex("1");
        }else{
            bean.setSex("2");
        }
        request=new PartRequest(bean,this);
        // Must come after request is created, because setReload calls request.doRequest().
        setReload();
    }

    /**
     * Overridden so a reload re-sends the same PartRequest with the bean built in findView.
     */
    @Override
    protected void setReload() {
        request.doRequest();
    }

    private void goActivity(DzPartsResult dzPartsResult) {
        Bundle bundle=new Bundle();
        bundle.putString("str",str);
        bundle.putSerializable("result",dzPartsResult);
        ActivityUtile.startActivityCommon(SelectSymActivity.class,bundle);
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // The response body is treated as a PartListResult. onItemClick later reads the chosen
        // part from the adapter's mList by position.
        PartListResult result = (PartListResult) response.body();
        adapter.setList(result.getList());
        showWait();
    }

    @Override
    public void onRequestFailure(int onFailureCode, String error_message) {
        ToastUtils.showToast(error_message);
        failuer();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        goActivity(adapter.mList.get(position));
    }
}
