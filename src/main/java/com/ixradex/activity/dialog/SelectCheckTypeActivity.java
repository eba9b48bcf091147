/*
 * Lists three fixed check types, "X光", "B超" and "验血". A tap opens CheckEditActivity with the
 * chosen name under "result" and "type" set to "type". The list is built locally, so no request is
 * made and setShowLoading is given false.
 */
package com.ixradex.activity.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.check.CheckEditActivity;
import com.ixradex.adapter.SelectCheckTypeAdapter;
import com.ixradex.utile.ActivityUtile;

import java.util.ArrayList;
import java.util.List;

public class SelectCheckTypeActivity extends ActionBarCommonrTitle implements  AdapterView.OnItemClickListener {
        private ListView dataLv;
        private SelectCheckTypeAdapter adapter;
        private List<String> typelist;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                setShowLoading(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_area_all_pager);
        setActionTtitle("选择类型");
        showBack();
        findView();
        initData();
    }

    private void findView() {
            dataLv= (ListView) findViewById(R.id.list1);
            adapter=new SelectCheckTypeAdapter(this);
            dataLv.setAdapter(adapter);
            dataLv.setOnItemClickListener(this);
            setReload();

    }

    private void initData() {
        typelist=new ArrayList<>();
        typelist.add("X光");
        typelist.add("B超");
        typelist.add("验血");
        // onItemClick reads the chosen name back from the adapter's mList by position, so the list
        // must be set before any tap.
        adapter.setList(typelist);

    }


    private void goActivity(String result) {
        Bundle bundle=new Bundle();
        bundle.putString("type","type");
        // String is Serializable, so the chosen name can be stored with putSerializable.
        bundle.putSerializable("result",result);
        ActivityUtile.startActivityCommon(CheckEditActivity.class,bundle);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            goActivity(adapter.mList.get(position));
    }
}
