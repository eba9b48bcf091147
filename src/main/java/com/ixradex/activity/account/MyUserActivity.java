/*
 * Lists the accounts held by the application in a grid and switches to the one tapped.
 * initListener builds the adapter from mainApplication.getUserList(). A tap stores the adapter's
 * entry at that position as the current user, then opens MainActivity.
 */
package com.ixradex.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.MainActivity;
import com.ixradex.adapter.UserGridAdapter;
import com.ixradex.utile.ActivityUtile;

/**
 * Description: 切换子账户
 */
public class MyUserActivity extends ActionBarCommonrTitle {
    private GridView grid_work;
    private UserGridAdapter workAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        // findView must run before initListener, which sets the adapter on grid_work.
        findView();
        initTitleView();
        initListener();
    }

    private void findView() {
        grid_work = (GridView) findViewById(R.id.grid_work);
    }
    protected void initListener() {
        workAdapter=new UserGridAdapter(this, mainApplication.getUserList());
        grid_work.setAdapter(workAdapter);
        grid_work.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // The user is set before MainActivity starts, so that screen opens after the
                // switch has taken effect.
                mainApplication.setUser(workAdapter.list.get(position));
                ActivityUtile.startActivityCommon(MainActivity.class);
            }
        });
    }
    private void initTitleView() {
      setActionTtitle(R.string.login_choose_id);
    }
}
