/*
 * Shows a check's hospital, type, price and time next to a rating bar and a rate button. Views are
 * bound through ButterKnife and not looked up by hand.
 */
package com.ixradex.activity.check;

import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixradex.framework.R;

import com.ixradex.action.ActionBarCommonrTitle;

public class CheckJZActivity extends ActionBarCommonrTitle {

    @BindView(R.id.hos_tv)
    TextView hos_tv;
    @BindView(R.id.check_order_type_tv)
    TextView check_order_type_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.access_ratingbar)
    RatingBar access_ratingbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_jz);
        // Binding must come after setContentView, because the views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.check_order);
        findView();
        initData();
        setReload();
    }

    private void findView() {
    }

    private void initData() {
    }

    @Override
    protected void setReload() {
    }

    /**
     * The binder calls this when guide_access_btn is tapped.
     */
    @OnClick(R.id.guide_access_btn)
    public void access() {
    }
}
