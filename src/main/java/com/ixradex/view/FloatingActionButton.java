/*
 * A floating button that slides down out of its parent, or back, in 200 ms; mHidden skips calls
 * that repeat the current state.
 */
package com.ixradex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 随列表滚动隐藏的悬浮按钮：向下滚动时滑出屏幕，向上滚动时滑回
 */
public class FloatingActionButton extends net.i2p.android.ext.floatingactionbutton.FloatingActionButton {
    private boolean mHidden;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide(boolean hide) {
        if (mHidden == hide) {
            return;
        }
        mHidden = hide;
        // A parent 1000 px tall and a top of 850 move the button down by 150, to the parent's
        // bottom edge.
        int distance = ((View) getParent()).getHeight() - getTop();
        animate().translationY(hide ? distance : 0).setDuration(200);
    }
}
