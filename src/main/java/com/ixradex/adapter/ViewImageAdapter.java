package com.ixradex.adapter;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of the home page's carousel.
 */
public class ViewImageAdapter extends DialogPagerAdapter {

    public ViewImageAdapter(List<ImageView> images) {
        setViews(new ArrayList<View>(images));
    }
}
