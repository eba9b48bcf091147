/*
 * Holds one scrolling headline's title, read through its single getter.
 */
package com.ixradex.module.in;

/**
 * 首页滚动标题.
 */
public class VerticalMarqueeResult {
    private String title;

    public String getTitle() {
        return title;
    }
}
