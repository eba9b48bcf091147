/*
 * Displays one image in a pager page. The url given to the constructor is loaded with Glide into
 * the inflated ImageView when the view is created.
 */
package com.ixradex.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.ixradex.framework.R;

import com.bumptech.glide.Glide;
import com.ixradex.activity.base.BaseActivity;
import com.ixradex.pager.base.BasePager;

public class ImagePager extends BasePager {
    /**
     * This field hides the inherited activity. Both constructors set it to the same object they
     * pass to super.
     */
    private BaseActivity activity;
    private String url;

    public ImagePager(BaseActivity activity, String url) {
        super(activity);
        this.activity = activity;
        this.url = url;
    }

    /**
     * Leaves url null, so onCreateView hands null to Glide's load.
     */
    public ImagePager(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pager_image, null);
        ImageView imageiv = (ImageView) view.findViewById(R.id.home_hend_image_iv);
        Glide.with(activity).load(url).into(imageiv);
        return view;
    }
}
