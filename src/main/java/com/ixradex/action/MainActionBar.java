/*
 * Main-screen action bar. Its init reads the current user from the application, loads that user's
 * avatar with Glide and wires clicks. Tapping the avatar area opens a popup listing the saved
 * users from getUserList. Picking one stores it as the current user, refreshes the menu and the
 * avatar, then calls restData so the screen can reload. The right text shows a saved location.
 * initPopupMenu must be called before the avatar area is tapped or an item is chosen, since
 * popupMenu starts null.
 */
package com.ixradex.action;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.bumptech.glide.Glide;
import com.common.utile.DataSave;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.view.PopupMenuView;

public class MainActionBar extends ActionBar implements View.OnClickListener, PopupMenuView.ListItemClick {
    private TextView rightTv;
    private TextView titleTv;

    private View mainActionBar;

    private View main_action_bar_detail;

    /**
     * 分割线
     */
    private View main_action_bar_line;
    /**
     * 左侧图像
     */
    private ImageView iconIv;
    private Dialog dialog;
    /**
     * 弹出选择框
     */
    private PopupWindow popupMenu = null;
    private View cutLl;
    public PopupMenuView menuView;

    public boolean isShowEdit;

    /**
     * 当前用户
     */
    private LoginUserResult user;

    @Override
    protected void init() {
        // Requires a current user to be set or stored, because user.getYhtp() below dereferences
        // it.
        user = mainApplication.getUser_2();
        mainActionBar = findViewById(R.id.main_action_bar);
        mainActionBar.setVisibility(View.VISIBLE);
        main_action_bar_detail = findViewById(R.id.main_action_bar_detail);
        iconIv = (ImageView) findViewById(R.id.main_bar_cut_iv);
        cutLl = findViewById(R.id.main_bar_cut_ll);
        cutLl.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.main_bar_title_tv);
        rightTv = (TextView) findViewById(R.id.main_bar_btn_tv);
        titleTv.setOnClickListener(this);
        main_action_bar_line = findViewById(R.id.main_action_bar_line);
        Glide.with(this).load(user.getYhtp()).placeholder(R.drawable.default_head_pat).into(iconIv);
        dialog = DialogUtils.createWaitingDialog(this);
        rightTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        int id = arg0.getId();
        switch (id) {
            case R.id.main_bar_cut_ll:
                // Guards against re-showing an open popup.
                if (!popupMenu.isShowing()) {
                    popupMenu.showAsDropDown(cutLl);
                }
                break;
            case R.id.main_bar_title_tv:

                break;

            default:
                // Forwards to onItemClick (lowercase), which differs from OnItemClick in
                // ActionBarCommonrTitle.
                onItemClick(id);
                break;
        }

    }

    /**
     * 初始化弹出菜单
     */
    protected void initPopupMenu() {

        menuView = new PopupMenuView(this);
        // The menu is filled from the stored user list, with this bar as the item callback.
        menuView.addMenus(R.layout.common_action_bar_menu, mainApplication.getUserList(), this);

        popupMenu = new PopupWindow(this);
        popupMenu.setContentView(menuView);
        popupMenu.setWindowLayoutMode(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A background together with outside-touchable lets taps outside the popup dismiss it.
        // Focusable lets the popup take key input such as back.
        popupMenu.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_transparent));
        popupMenu.setOutsideTouchable(true);
        popupMenu.setFocusable(true);
        popupMenu.update();
        // The menu view fills the window, so a tap on its empty area dismisses the popup.
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (popupMenu.isShowing()) {
                    popupMenu.dismiss();
                }
            }
        });
    }

    protected void setCut(boolean isCut) {

        // true hides the avatar area; false shows it.
        if (isCut) {
            cutLl.setVisibility(View.GONE);
        } else {
            cutLl.setVisibility(View.VISIBLE);
        }
    }

    public void setSamllHend() {
        user = mainApplication.getUser_2();
        // The avatar is reloaded only while the avatar area is visible, but the cached user is
        // refreshed either way.
        if (cutLl.getVisibility() == View.VISIBLE)
            Glide.with(this).load(user.getYhtp()).placeholder(R.drawable.default_head_pat).into(iconIv);
    }

    /**
     * @param isShow
     */
    protected void setLine(boolean isShow) {
        if (isShow)
            main_action_bar_line.setVisibility(View.VISIBLE);
        else
            main_action_bar_line.setVisibility(View.GONE);
    }

    protected void setActionTtitle(int title) {
        titleTv.setText(title);
    }

    protected void setAction(int visibility) {
        mainActionBar.setVisibility(visibility);
    }

    protected void setActionTtitle(String title) {
        titleTv.setText(title);
    }

    protected void setLoction(boolean isShow) {
        if (isShow)
            rightTv.setVisibility(View.VISIBLE);
        else
            rightTv.setVisibility(View.GONE);
    }

    protected void setLoction(String location) {
        // The value is saved before the empty check, so an empty location overwrites any earlier
        // saved one.
        DataSave.saveData(DataSave.LOCATION, location);
        if (TextUtils.isEmpty(location)) {
            rightTv.setVisibility(View.GONE);
        } else {
            rightTv.setVisibility(View.VISIBLE);
            // Only the part before the first "=" is shown: "CityA=123" gives "CityA", and a string
            // without "=" is shown whole.
            String[] str = location.split("=");
            rightTv.setText(str[0]);
            Drawable drawable = getResources().getDrawable(R.drawable.city_change);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());
            rightTv.setCompoundDrawables(drawable, null, null, null);
        }
    }


    /**
     * @param resId
     * @描述: 主界面点击
     */
    protected void onItemClick(int resId) {
    }

    @Override
    public void itemClick(LoginUserResult user, int index) {
        // Order matters: setUser must run before setSamllHend, which reads the user back from the
        // application, and restData comes last so subclasses see the new user.
        popupMenu.dismiss();
        mainApplication.setUser(user);
        menuView.changeData();
        setSamllHend();
        restData();
    }
}
