package com.ixradex.adapter;

import com.ixradex.pager.base.BasePager;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

/**
 * The main tabs: each BasePager's view as one page, with its icon for TabPageIndicator.
 */
public class ViewPagerImageAdapter extends ViewPagesAdapter implements IconPagerAdapter {
    public ArrayList<BasePager> listPager;
    private ArrayList<Integer> icons;

    public ViewPagerImageAdapter(ArrayList<BasePager> listPager, ArrayList<Integer> icons) {
        super(listPager);
        this.listPager = listPager;
        this.icons = icons;
    }

    @Override
    public int getIconResId(int index) {
        return icons.get(index);
    }
}
