/*
 * Lets the patient choose a community and then query that patient's exam reports. Picking opens
 * SelectCommunityActivity for a result, and the returned "yymc" fills the community field.
 * Querying requires that field to be set; the report address plus the user's zjhm is fetched on a
 * background thread. The JSON reply is turned into two lists of maps and handed to
 * ReportContentActivity.
 */
package com.ixradex.activity.orderconsult;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.net.base.Constraint;
import com.ixradex.utile.UrlUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 报告查询: the patient picks the community that holds the exams (SelectCommunityActivity, which
 * sets the report addresses), then the list at Constraint.HosListReportAdr for the patient's id
 * card, {"tjh_OK":[{"tjrq","tjbh"}...],"tjh_NO":[...]}, opens ReportContentActivity.
 */
public class ReportConsultActivity extends ActionBarCommonrTitle {
    /**
     * Request code that ties the picker's result back in onActivityResult.
     */
    private static final int CODE_COMMUNITY = 1;
    private TextView communityTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_consult);
        setActionTtitle("报告查询");
        showBack();
        communityTv = (TextView) findViewById(R.id.report_community_tv);
        findViewById(R.id.report_community_layout).setOnClickListener(this);
        findViewById(R.id.report_query_btn).setOnClickListener(this);
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.report_community_layout:
                startActivityForResult(new Intent(this, SelectCommunityActivity.class), CODE_COMMUNITY);
                break;
            case R.id.report_query_btn:
                // An empty field means no community has been chosen yet.
                if (TextUtils.isEmpty(communityTv.getText())) {
                    ToastUtils.showToast("请选择社区");
                } else {
                    // The user's zjhm is appended to the address as it is, with no encoding.
                    query(Constraint.HosListReportAdr + mainApplication.getUser_2().getZjhm());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the earlier choice in place.
        if (requestCode == CODE_COMMUNITY && resultCode == RESULT_OK && data != null) {
            communityTv.setText(data.getStringExtra("yymc"));
        }
    }

    private void query(final String url) {
        // The fetch runs off the main thread; its result is handed back with runOnUiThread because
        // starting an activity and showing a toast must happen on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = UrlUtil.getUrlResult(url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showReports(result);
                    }
                });
            }
        }).start();
    }

    private void showReports(String result) {
        try {
            // Text that is not a JSON object throws JSONException and ends in the failure toast.
            JSONObject json = new JSONObject(result);
            Intent intent = new Intent(this, ReportContentActivity.class);
            // A missing array comes back from optJSONArray as null, and toList then returns an
            // empty list, so ReportContentActivity always gets both extras.
            intent.putExtra("tjh_OK", toList(json.optJSONArray("tjh_OK")));
            intent.putExtra("tjh_NO", toList(json.optJSONArray("tjh_NO")));
            startActivity(intent);
        } catch (JSONException e) {
            ToastUtils.showToast("报告查询失败");
        }
    }

    private static ArrayList<HashMap<String, Object>> toList(JSONArray array) throws JSONException {
        ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        // A null array stops the loop before its first pass.
        for (int i = 0; array != null && i < array.length(); i++) {
            // An element that is not an object throws, and the whole query fails.
            JSONObject item = array.getJSONObject(i);
            HashMap<String, Object> map = new HashMap<String, Object>();
            // optString gives "" for an absent key, so {"tjrq":"x"} becomes tjrq "x" and tjbh "".
            map.put("tjrq", item.optString("tjrq"));
            map.put("tjbh", item.optString("tjbh"));
            list.add(map);
        }
        return list;
    }
}
