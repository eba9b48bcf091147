/*
 * A ViewFlipper that shows one single-line title per child. With more than one child it moves on
 * every 3000 ms: the new line slides up from one view height below while the old one slides up and
 * out, each in 500 ms.
 */
package com.ixradex.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixradex.module.in.VerticalMarqueeResult;

import java.util.List;

/**
 * 竖向滚动的公告栏：每条公告一行，轮流向上滚出
 */
public class MarqueeTextView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    public void startWithList(List<VerticalMarqueeResult> list) {
        // Stopping and clearing first lets a repeated call replace the lines instead of adding to
        // them; a null list leaves the view empty.
        stopFlipping();
        removeAllViews();
        if (list == null) {
            return;
        }
        for (VerticalMarqueeResult result : list) {
            TextView textView = new TextView(getContext());
            textView.setText(result.getTitle());
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView);
        }
        // A single title stays still, and an empty list shows nothing.
        if (list.size() > 1) {
            startFlipping();
        }
    }
}
