/*
 * Numeric keypad page: KeyboardView presses append digits or a single dot to numberTv, and the
 * delete icon removes the last character. A press with isDelete true leaves the text unedited and
 * passes it to onNextStep. title and count are read only in onCreateView, so set them before the
 * view is created.
 */
package com.ixradex.pager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.activity.base.BaseActivity;
import com.ixradex.pager.base.BasePager;
import com.ixradex.view.KeyboardView;

/**
 * @function 封装页面
 */
public class DialogPageKey extends BasePager implements KeyboardView.OnPressListener, View.OnClickListener {

    /**
     * Null until onCreateView runs, so onClick and onPress need the view to exist first.
     */
    private TextView numberTv;
    private OnBtnClickedListener mCallBack;
    private String title;
    private String count;

    public DialogPageKey(BaseActivity activity, OnBtnClickedListener callBack) {
        super(activity);
        mCallBack = callBack;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * @return void
     * @function 初始化布局
     */
    @Override
    public View onCreateView() {

        View rootView = LayoutInflater.from(activity).inflate(
                R.layout.page_key_board, null);
        KeyboardView keyboard = (KeyboardView) rootView
                .findViewById(R.id.key_board);
        keyboard.init(this);// 获得键盘改变事件
        numberTv = (TextView) rootView.findViewById(R.id.key_number_tv);
        TextView title1 = (TextView) rootView.findViewById(R.id.key_title_tv);
        title1.setText(title);
        TextView hint = (TextView) rootView.findViewById(R.id.key_hint_tv);
        hint.setText(count);
        rootView.findViewById(R.id.key_deletv_iv).setOnClickListener(this);

        return rootView;
    }

    /**
     * @param view
     * @return void
     * @function 删除最后一个数字
     */
    public void onClick(View view) {
        // The length-1 case gives the same empty string that the substring would give.
        String text = numberTv.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            int textLength = text.length();
            if (textLength == 1) {
                numberTv.setText("");
            } else {
                text = text.substring(0, textLength - 1);
                numberTv.setText(text);
            }
        }
    }

    /**
     * @param number
     * @param isDelete 是否删除，true - 是 ，false - 否
     * @return void
     * @function 获取按键盘输入的数字监听
     */
    @Override
    public void onPress(String number, boolean isDelete) {
        String text = numberTv.getText().toString();
        // A dot cannot start the number or appear twice. These checks run before isDelete, so a
        // press carrying "." is dropped even when isDelete is true.
        if (TextUtils.isEmpty(text) && number.equals(".")) {
            return;
        } else if (text.contains(".") && number.equals(".")) {
            return;
        }
        if (isDelete) {
            // A dangling dot is removed before the callback, so "12." is reported as "12".
            // numberTv itself is left unchanged.
            if (text.endsWith(".")) {
                text = text.substring(0, text.length() - 1);
            }
            mCallBack.onNextStep(text);
        } else {
            text = text + number;
            numberTv.setText(text);
        }
    }

    /**
     * @function 返回按钮事件回调接口
     */
    public interface OnBtnClickedListener {
        void onNextStep(String num);
    }
}
