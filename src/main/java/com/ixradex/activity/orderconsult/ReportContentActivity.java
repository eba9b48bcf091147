/*
 * Shows the user's exam reports: two lists of record maps arrive as intent extras, and their exam
 * dates are merged into one list for ReportContentAdapter, completed records first. The count of
 * completed records (num) is shared by the adapter and onItemClick, so any position below num maps
 * straight into tjh_OK. Tapping a completed row opens ReportDetailActivity with that record's
 * number; tapping a pending row only shows a toast. The ListView's height is fixed from its
 * measured rows once the adapter is set.
 */
package com.ixradex.activity.orderconsult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.adapter.ReportContentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 我的报告
 */
public class ReportContentActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener {

    /**
     * Completed and pending exam records; intiData replaces both with the lists passed as intent
     * extras.
     */
    List<HashMap<String, Object>> tjh_OK = new ArrayList<HashMap<String, Object>>();
    List<HashMap<String, Object>> tjh_NO = new ArrayList<HashMap<String, Object>>();

    int num = 0;//体检已完成的数目

    private List<String> examDates;
    private ListView listLv;
    private ReportContentAdapter adapter;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_normal);
        ButterKnife.bind(this);
        username = mainApplication.getUser_2().getYhxm();
        setActionTtitle("报告查询");
        listLv = (ListView)findViewById(R.id.tj_list_view);
        showBack();
        intiData();
    }

    private void intiData(){
        Intent intent = getIntent();
        tjh_OK = (ArrayList<HashMap<String, Object>>)intent.getSerializableExtra("tjh_OK");
        tjh_NO = (ArrayList<HashMap<String, Object>>)intent.getSerializableExtra("tjh_NO");
        examDates = new ArrayList<>();
        // num is the split point in examDates: completed dates fill indexes 0..num-1 and pending
        // dates follow. For example, 2 completed and 3 pending records give openable rows 0-1 and
        // pending rows 2-4. Both extras must be present, because size() and the loops dereference
        // them.
        num = tjh_OK.size();
        for (HashMap<String, Object> tjh : tjh_OK) {
            examDates.add((String)tjh.get("tjrq"));
        }
        for (HashMap<String, Object> tjh : tjh_NO) {
            examDates.add((String)tjh.get("tjrq"));
        }
        adapter = new ReportContentAdapter(this,examDates,num);
        listLv.setAdapter(adapter);
        // Runs after setAdapter, because the method measures rows through listView.getAdapter()
        // and does nothing when no adapter is set.
        setListViewHeightBasedOnChildren(listLv);
        listLv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position<num){
            Intent intent =  new Intent(ReportContentActivity.this, ReportDetailActivity.class);
            // The record's tjbh value is sent under the key tjh. Position indexes tjh_OK directly
            // because completed rows come first in the list.
            intent.putExtra("tjh",(String)tjh_OK.get(position).get("tjbh"));
            startActivity(intent);
        }else{
            Toast.makeText(ReportContentActivity.this,"报告还未完成，请稍等", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 动态设置ListView的高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            // Each row is inflated fresh and measured without constraints. The height is the sum
            // of the rows plus one divider between each pair, e.g. three 100px rows with 2px
            // dividers give 300 + 2*2 = 304.
            int totalHeight = 0;
            int len =listAdapter.getCount();
            for (int i = 0; i < len; i++) {
                // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                // 计算子项View 的宽高
                listItem.measure(0, 0);
                // 统计所有子项的总高度
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // listView.getDividerHeight()获取子项间分隔符的高度
            params.height = totalHeight + listView.getDividerHeight()* (listAdapter.getCount() - 1);
            // 设置listView的布局参数
            listView.setLayoutParams(params);
        }
    }
}
