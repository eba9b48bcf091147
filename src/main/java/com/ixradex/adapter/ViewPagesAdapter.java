/*
 * Turns BasePager objects into ViewPager pages. instantiateItem asks a pager for its view, adds it
 * and returns it as the page key. isViewFromObject matches that key by identity, and destroyItem
 * removes it.
 */
package com.ixradex.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ixradex.pager.base.BasePager;

import java.util.ArrayList;

/**
 * Shows each BasePager's view as one page.
 */
public class ViewPagesAdapter extends PagerAdapter {
    /**
     * Held as given, not copied, so the page count follows this list's size.
     */
    public ArrayList<BasePager> basePagers;

    public ViewPagesAdapter(ArrayList<BasePager> basePagers) {
        this.basePagers = basePagers;
    }

    @Override
    public int getCount() {
        return basePagers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = basePagers.get(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
