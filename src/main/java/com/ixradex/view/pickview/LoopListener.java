/*
 * Callback with one method that receives a wheel item's index.
 */
package com.ixradex.view.pickview;

/**
 * 滚轮滚动停止事件监听
 */
public interface LoopListener {
    void onItemSelect(int item);
}
