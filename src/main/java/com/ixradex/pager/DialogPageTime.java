/*
 * Hour and minute picker page. setDefaultData fills 24 hour labels (0 to 23) and 6 minute labels,
 * then preselects the current time. Confirm reads the picker's two indexes back through the same
 * lists and sends DateUtil.getDate() plus the time to onDataSet. The back button calls onLastStep.
 */
package com.ixradex.pager;

import android.view.LayoutInflater;
import android.view.View;

import cn.ixradex.framework.R;

import com.ixradex.activity.base.BaseActivity;
import com.ixradex.pager.base.BasePager;
import com.ixradex.utile.DateUtil;
import com.ixradex.view.pickview.TimePickerView;

import java.util.ArrayList;
import java.util.Date;

/**
 * @function 时间选择页面
 */
public class DialogPageTime extends BasePager implements View.OnClickListener {
    private TimePickerView pickerView;
    private OnBtnClickedListener mCallBack;
    /**
     * The picker shows these labels, and onClick looks up the selected indexes in them, so both
     * must stay in the same order as the picker.
     */
    private ArrayList<String> hourItems = new ArrayList<>();
    private ArrayList<String> minItems = new ArrayList<>();

    public DialogPageTime(BaseActivity activity, OnBtnClickedListener callBack) {
        super(activity);
        mCallBack = callBack;
    }

    /**
     * @return void
     * @function 初始化布局
     */
    @Override
    public View onCreateView() {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.time_picker_dialog, null);
        rootView.findViewById(R.id.confirm_btn).setOnClickListener(this);
        rootView.findViewById(R.id.rollback_btn).setOnClickListener(this);
        pickerView = (TimePickerView) rootView.findViewById(R.id.time_picker);
        setDefaultData();
        return rootView;
    }

    /**
     * @param
     * @return void
     * @function 设置默认数据
     */
    public void setDefaultData() {
        for (int h = 0; h < 24; h++) {
            // The "点" suffix is only for display; onClick strips it back off.
            hourItems.add(h + "点");
        }
        // Six minute items, 0 to 50 in steps of 10.
        for (int m = 0; m < 60; m += 10) {
            minItems.add(m + "分");
        }

        pickerView.setPicker(hourItems, minItems);
        // 设置当前时间选项
        Date date = new Date();
        // The minute index is minute / 10, e.g. minute 37 gives index 3, which selects "30分".
        pickerView.setSelectOptions(DateUtil.getHour(date), DateUtil.getMin(date) / 10);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // Index 0 is the hour wheel and index 1 is the minute wheel, in the order passed
                // to setPicker.
                int[] times = pickerView.getCurrentItems();
                String hour = hourItems.get(times[0]).replace("点", "");
                String mint = minItems.get(times[1]).replace("分", "");
                // Numbers are not zero-padded, so hour 9 and minute 0 give "9:0:00".
                String time = hour + ":" + mint + ":00";
                String date = DateUtil.getDate() + " " + time;
                mCallBack.onDataSet(date);
                break;
            case R.id.rollback_btn:
                mCallBack.onLastStep();
                break;
            default:
        }
    }

    /**
     * @function 按键事件回调接口
     */
    public interface OnBtnClickedListener {

        void onDataSet(String fristTag);

        void onLastStep();
    }
}
