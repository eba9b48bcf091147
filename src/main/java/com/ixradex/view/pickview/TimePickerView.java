/*
 * Inflates the pickerview_time layout into itself, then gives this view to one TimeWheelOptions.
 * Every public method delegates to it: setPicker passes the two item lists, setSelectOptions
 * passes two positions and getCurrentItems returns its array unchanged.
 */
package com.ixradex.view.pickview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.ixradex.framework.R;

import java.util.ArrayList;

/**
 * 时、分两个滚轮的选择控件
 */
public class TimePickerView extends FrameLayout {
    private TimeWheelOptions wheelOptions;

    public TimePickerView(Context context) {
        // Passes a null AttributeSet, so both constructors inflate and build the options the same
        // way.
        this(context, null);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.pickerview_time, this);
        wheelOptions = new TimeWheelOptions(this);
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<String> options2Items) {
        wheelOptions.setPicker(options1Items, options2Items);
    }

    public void setSelectOptions(int option1, int option2) {
        wheelOptions.setCurrentItems(option1, option2);
    }

    public int[] getCurrentItems() {
        return wheelOptions.getCurrentItems();
    }
}
