/*
 * Hosts a NewsPager: the activity creates it and places its view inside the news container.
 */
package com.ixradex.activity.service;

import android.os.Bundle;
import android.view.ViewGroup;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;
import com.ixradex.pager.NewsPager;

/**
 * 健康资讯: the news list of NewsPager (all forums); a row opens InformationDetailActivity.
 */
public class HealthNewsActivity extends ActionBarCommonrTitle {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_news);
        setActionTtitle("健康资讯");
        showBack();
        // The pager builds its own view, which is added to fill the whole container.
        NewsPager newsPager = new NewsPager(this);
        ((ViewGroup) findViewById(R.id.news_container)).addView(newsPager.getView(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
