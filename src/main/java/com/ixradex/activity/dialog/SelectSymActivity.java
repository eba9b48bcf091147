/*
 * Second step of the part/symptom flow. It needs the "str" extra and the DzPartsResult chosen in
 * SelectPartActivity, and finishes otherwise. It queries that part's symptoms with
 * QueryDzSymptomRequest and lists them. On a tap it sets the part name on the chosen
 * DzSymptomResult and starts GuideEditActivity, CheckEditActivity or TrainEditActivity for "str"
 * values "guide", "check" or "train", with "type" set to "part".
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
import com.ixradex.activity.check.CheckEditActivity;
import com.ixradex.activity.guide.GuideEditActivity;
import com.ixradex.activity.healthtrain.TrainEditActivity;
import com.ixradex.adapter.SelectSymAdapter;
import com.ixradex.module.in.DzPartsResult;
import com.ixradex.module.in.DzSymptomListResult;
import com.ixradex.module.in.DzSymptomResult;
import com.ixradex.net.QueryDzSymptomRequest;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.utile.ActivityUtile;

import retrofit2.Response;

public class SelectSymActivity extends ActionBarCommonrTitle implements INotificationDataCallBack, AdapterView.OnItemClickListener {
    private ListView dataLv;
    private SelectSymAdapter adapter;
    private String str;
    private QueryDzSymptomRequest request;
    private DzPartsResult dzPartsResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_area_all_pager);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            str = intent.getStringExtra("str");
            dzPartsResult= (DzPartsResult) intent.getSerializableExtra("result");
            if (TextUtils.isEmpty(str)) {
                finish();
            } else {
                // Both extras are required: an empty str or a missing part finishes the screen
                // before findView, so no request is built.
                if(dzPartsResult==null){
                    finish();
                }else{
                    setActionTtitle("选择症状");
                    showBack();
                    findView();
                }
             }
        }
    }


    private void findView() {
        dataLv = (ListView) findViewById(R.id.list1);
        adapter=new SelectSymAdapter(this);
        dataLv.setAdapter(adapter);
        dataLv.setOnItemClickListener(this);
        request=new QueryDzSymptomRequest(this);
        // The request is given the selected part before setReload sends it; each later reload
        // re-sends this same request.
        request.setData(dzPartsResult);
        setReload();
    }

    @Override
    protected void setReload() {
        request.doRequest();
    }

    private void goActivity(DzSymptomResult result) {
        Bundle bundle=new Bundle();
        bundle.putString("type","part");
        // Copies the part name onto the symptom result so the edit screen receives both in one
        // object; for example, a symptom picked under part A arrives carrying part name A.
        result.setPartName(dzPartsResult.getPartName());
        bundle.putSerializable("result",result);
        // Any str other than "guide", "check" or "train" starts no screen. str is non-empty here
        // because onCreate checked it.
        if(str.equals("guide")){
            ActivityUtile.startActivityCommon(GuideEditActivity.class,bundle);
        }else if(str.equals("check")){
            ActivityUtile.startActivityCommon(CheckEditActivity.class,bundle);

        }else if(str.equals("train")){
            ActivityUtile.startActivityCommon(TrainEditActivity.class,bundle);
        }
    }

    @Override
    public void onRequestSuccess(int onSuccessCode, Response response) {
        // The body is treated as a DzSymptomListResult. Its list backs the adapter's mList, which
        // onItemClick indexes by position.
        DzSymptomListResult result = (DzSymptomListResult) response.body();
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
