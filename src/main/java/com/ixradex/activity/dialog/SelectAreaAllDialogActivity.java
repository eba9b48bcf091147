/*
 * Three-step address picker: a ViewPager holds three AreaPager pages built with levels 1 to 3, all
 * sharing one ChatHandler. A page reports a choice as a Message whose obj has the form
 * "name==code". The handler either loads the next page with that name and code and scrolls to it,
 * or, at step 3 or for the "全部" entry, starts the target screen with the result. The optional
 * "str" extra picks that target.
 */
package com.ixradex.activity.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.activity.account.RegisterDetailActivity;
import com.ixradex.activity.healthtrain.TrainEditActivity;
import com.ixradex.adapter.ViewPagesAdapter;
import com.ixradex.pager.AreaPager;
import com.ixradex.pager.base.BasePager;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.view.ViewPagerScroller;

import java.util.ArrayList;

public class SelectAreaAllDialogActivity extends ActionBarCommonrTitle {
    private ViewPager viewPager;
    private ViewPagesAdapter adapter;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area_all_dialog_change);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("str");
        }
        setActionTtitle("选择地址");
        showBack();
        findView();
        adapter = new ViewPagesAdapter(getTab());
        viewPager.setAdapter(adapter);
    }

    private void findView() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        // 设置滑动速度
        scroller.setScrollDuration(300);
        // 将滚动器应用到 ViewPager
        scroller.initViewPagerScroll(viewPager);

    }

    private ArrayList<BasePager> getTab() {
        ArrayList<BasePager> pagers = new ArrayList<BasePager>();
        ChatHandler chatHandler=new ChatHandler();
        // List index i-1 holds level i, so index 1 is level 2 and index 2 is level 3; the
        // handler's get(1) and get(2) calls rely on these positions.
        for (int i = 1; i < 4; i++) {
            pagers.add(new AreaPager(this, i,chatHandler));
        }
        return pagers;
    }

    /**
     * An empty or missing type goes to RegisterDetailActivity and "train" goes to
     * TrainEditActivity; any other type starts nothing. cityId is empty when "全部" was picked.
     */
    private void goActivity(String result, String cityId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "area");
        bundle.putString("result", result);
        bundle.putString("cityId", cityId);
        if(TextUtils.isEmpty(type)){
            ActivityUtile.startActivityCommon(RegisterDetailActivity.class,bundle);
        }else{
            if(type.equals("train")){
                ActivityUtile.startActivityCommon(TrainEditActivity.class,bundle);
            }
        }
    }

    /**
     * Back steps one page left instead of leaving, for example from page 2 to page 1; only on page
     * 0 does it fall through to onBackPressed.
     */
    @Override
    protected void back() {
        int index = viewPager.getCurrentItem();
        if (index == 0) {
            onBackPressed();
        } else {
            viewPager.setCurrentItem(index - 1);
        }
    }

    public class ChatHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 消息内容格式为 "名称==编码"
            String[] data = ((String) msg.obj).split("==");
            // Example: what 2 with obj "X==12" gives data ["X","12"], so page 2 is loaded with X
            // and 12 and shown. What 1 with "全部" skips the remaining pages and starts the target
            // with an empty code.
            switch (msg.what) {
                case 1:
                    if (data[0].equals("全部")) {
                        goActivity(data[0],"");
                    } else {
                        adapter.basePagers.get(1).lodingData(data[0], data[1]);
                        viewPager.setCurrentItem(1);
                    }
                    break;
                case 2:
                    adapter.basePagers.get(2).lodingData(data[0], data[1]);
                    viewPager.setCurrentItem(2);
                    break;
                case 3:
                    goActivity(data[0], data[1]);
                    break;
            }
        }
    }
    }
