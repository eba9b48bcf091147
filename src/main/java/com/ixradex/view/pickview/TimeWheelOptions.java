/*
 * Drives two independent LoopView wheels inside a TimePickerView. setPicker finds them by id,
 * fills them with their lists, turns off looping and selects the first item; the other methods
 * read or set their positions. setPicker must run first, because every method but getView uses the
 * wheel fields it assigns.
 */
package com.ixradex.view.pickview;

import android.view.View;

import cn.ixradex.framework.R;

import java.util.ArrayList;
import java.util.List;

public class TimeWheelOptions {
    private TimePickerView view;
    private LoopView wv_option1;
    private LoopView wv_option2;
    private List<String> mOptions1Items;
    private List<String> mOptions2Items;
    public TimeWheelOptions(TimePickerView view) {
        super();
        this.view = view;

    }
    public View getView() {
        return view;
    }
    /**
     * @desc 不联动的多级选项
     */
    public void setPicker(List<String> options1Items,
                          List<String> options2Items) {
        // A null list becomes an empty one, so each wheel gets a list.
        this.mOptions1Items = options1Items == null ? new ArrayList<String>()
                : options1Items;
        this.mOptions2Items = options2Items == null ? new ArrayList<String>()
                : options2Items;
        // 选项1
        wv_option1 = (LoopView) view.findViewById(R.id.j_options1);
        // 选项2
        wv_option2 = (LoopView) view.findViewById(R.id.j_options2);
        wv_option1.setArrayList(mOptions1Items);// 设置显示数据
        wv_option1.setCurrentItem(0);// 初始化时显示的数据
        wv_option1.setNotLoop();

        wv_option2.setArrayList(mOptions2Items);// 设置显示数据
        wv_option2.setCurrentItem(0);
        wv_option2.setNotLoop();

        setCurrentItems(0,  0);
    }

    public void setCyclic(boolean cyclic) {
        wv_option1.setCyclic(cyclic);
        wv_option2.setCyclic(cyclic);
    }

    /**
     * 分别获取当前选择的是哪个
     */
    public int[] getCurrentItems() {
        // The array has three slots for two wheels, so the third slot stays 0.
        int[] currentItems = new int[3];

        currentItems[0] = wv_option1.getCurrentItem();
        currentItems[1] = wv_option2.getCurrentItem();

        return currentItems;
    }

    /**
     * 分别设置第几项
     */
    public void setCurrentItems(int option1, int option2) {
        wv_option1.setCurrentItem(option1);
        wv_option2.setCurrentItem(option2);
    }

}
