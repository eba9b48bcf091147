/*
 * Title-bar variant of ActionBar. Its init finds the title row, back button, right text and
 * images, search area and divider, and registers itself as click listener for the clickable ones.
 * Subclasses change the bar through the show/set helpers, which all assume init has run. Back
 * clicks call the default back handling; every other registered click is forwarded to OnItemClick
 * by view id. Focus changes toggle the hint icon and text of txtEd, then call the changeLogin
 * hook; subclasses must assign txtEd and register this class as focus listener themselves.
 */
package com.ixradex.action;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixradex.framework.R;

import com.ixradex.view.ClearEditText;

public class ActionBarCommonrTitle extends ActionBar implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * 标题和返回键
     */
    private View view;
    protected TextView rightTv;
    private TextView titleTv;
    private TextView backTv;
    /**
     * 分割线
     */
    private View action_bar_view;
    protected Toast mToast;

    private ImageView nan;
    private ImageView nv;

    private ImageView rightIv;
    private ImageView rightiv;
    public ImageView rightiv1;
    // 输入框
    protected EditText txtEd;
    private RelativeLayout action_search_layout;//点击搜索框
    private View searchView;//搜索内容显示界面

    protected ClearEditText searchEt;//搜索编辑框
    protected TextView cancelTv; //取消


    private Drawable drawable;

    @Override
    protected void init() {
        view = findViewById(R.id.title_one_rl);
        view.setVisibility(View.VISIBLE);
        backTv = (TextView) findViewById(R.id.bar_back_tv);
        rightTv = (TextView) findViewById(R.id.bar_btn_tv);
        nan = (ImageView) findViewById(R.id.bar_sex_nan_iv);
        nv = (ImageView) findViewById(R.id.bar_sex_nv_iv);
        rightIv = (ImageView) findViewById(R.id.bar_btn_iv);
        titleTv = (TextView) findViewById(R.id.bar_title_tv);
        action_bar_view = findViewById(R.id.action_bar_view);
        action_search_layout = (RelativeLayout) findViewById(R.id.action_search_layout);
        searchView = findViewById(R.id.search_bar);
        cancelTv = (TextView) findViewById(R.id.bar_cancel_tv);
        searchEt = (ClearEditText) findViewById(R.id.search_et);
        rightiv = (ImageView) findViewById(R.id.bar_RightView_iv);
        rightiv1 = (ImageView) findViewById(R.id.bar_RightView1_iv);
        rightTv.setOnClickListener(this);
        rightIv.setOnClickListener(this);
        backTv.setOnClickListener(this);
        action_search_layout.setOnClickListener(this);
        rightiv.setOnClickListener(this);
        rightiv1.setOnClickListener(this);
    }

    protected void showViewGone() {
        // Hides the whole title row, not just the title text.
        view.setVisibility(View.GONE);
    }

    ;

    protected void showBack() {
        backTv.setVisibility(View.VISIBLE);
    }

    protected void showNan() {
        nan.setVisibility(View.VISIBLE);
    }

    protected void showNv() {
        nv.setVisibility(View.VISIBLE);
    }

    protected void showRightvView() {
        rightTv.setVisibility(View.VISIBLE);
    }

    protected void showRightvBtn(int resId) {
        // Takes a string resource id. The overload without arguments only makes the existing text
        // visible.
        rightTv.setText(resId);
        rightTv.setVisibility(View.VISIBLE);
    }

    protected void showRightIv1() {
        rightiv1.setVisibility(View.VISIBLE);
    }

    /**
     * @return :0可见，8,不可见
     * @Title: visibilty
     * @Description: 获取view是否可见
     */
    protected int visibilty() {
        return rightTv.getVisibility();
    }

    ;

    protected void showRightvView(int icon) {
        // Same name as the text version, but sets the right image view instead.
        rightIv.setImageResource(icon);
        rightIv.setVisibility(View.VISIBLE);
    }

    protected void showRightIv(int icon) {
        rightiv.setImageResource(icon);
        rightiv.setVisibility(View.VISIBLE);
    }

    protected void setAction(int Visibilty) {
        view.setVisibility(Visibilty);
    }

    protected void setActionTtitle(int title) {
        titleTv.setText(title);
    }

    protected void setActionTtitle(String title) {
        titleTv.setText(title);
    }

    protected void setLine(boolean isShow) {
        if (isShow)
            action_bar_view.setVisibility(View.VISIBLE);
        else
            action_bar_view.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View arg0) {
        int id = arg0.getId();
        // Only back is handled here. The right text, both right images and the search area all
        // reach OnItemClick, so subclasses switch on those R.id values.
        switch (id) {
            case R.id.bar_back_tv:
                back();
                break;
            default:
                OnItemClick(id);
                break;
        }

    }

    /**
     * @Title: back
     * @Description: 返回
     */
    protected void back() {
        super.onBackPressed();
    }

    ;

    /**
     * @param resId
     * @Title: OnItemClick
     * @Description: 主界面点击
     */
    protected void OnItemClick(int resId) {
    }

    ;

    /**
     * @param text
     * @Title: showToast
     * @Description: 弹出提示
     */
    protected void showToast(String text) {
        // A single Toast is reused, so rapid calls replace the shown text instead of queuing
        // several toasts.
        if (mToast == null) {
            mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    ;

    @Override
    public void onFocusChange(View arg0, boolean arg1) {
        // arg1 is true when the view gains focus, so the icon and hint are removed while typing
        // and restored when focus leaves.
        setEtImage(!arg1);
        changeLogin();
    }

    ;

    public void changeLogin() {
    }

    ;

    /**
     * @param isShow
     * @Title: setEtImage
     * @Description: 设置输入框的提示图标和提示文字
     */
    protected void setEtImage(boolean isShow) {
        if (!isShow) {
            txtEd.setCompoundDrawables(null, null, null, null);
            txtEd.setHint("");
        } else {
            // The drawable is loaded and sized once. Bounds must be set because
            // setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses the drawable's
            // own bounds.
            if (drawable == null) {
                drawable = getResources().getDrawable(R.drawable.write_reply);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            txtEd.setHint(R.string.community_post_reply_et_hint);
            txtEd.setCompoundDrawables(drawable, null, null, null);
            txtEd.setCompoundDrawablePadding(10);
        }
    }

    /**
     * 展示搜索界面
     */
    protected void showSearch(){
        // Only shows the search bar; nothing in this class hides it again.
        searchView.setVisibility(View.VISIBLE);
    }
}
