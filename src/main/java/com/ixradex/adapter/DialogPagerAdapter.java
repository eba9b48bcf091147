/*
 * Serves a list of ready-made views to a ViewPager. The view itself is the page key, so
 * isViewFromObject is an identity check.
 */
package com.ixradex.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * One view a page: the pages of DialogKeyActivity.
 */
public class DialogPagerAdapter extends PagerAdapter {
    private ArrayList<View> views = new ArrayList<View>();

    /**
     * Replaces the whole list and makes the pager recount. The list is held as given, not copied.
     */
    public void setViews(ArrayList<View> views) {
        this.views = views;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Added here and removed in destroyItem. A View has one parent, so the same view must not
        // back two pages that are attached at once.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
