/*
 * A numeric keypad that builds its own buttons in code and reports each press to the listener
 * given through init; init must be called before the first tap.
 */
package com.ixradex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 数字键盘：0-9 和小数点，确定键以 isDelete = true 回调
 */
public class KeyboardView extends LinearLayout implements View.OnClickListener {
    private static final String CONFIRM = "确定";
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", CONFIRM};
    private OnPressListener onPressListener;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // Every third key starts a new row, so the twelve keys fall into four rows of three.
            // Width 0 with weight 1 gives each key an equal share of its row.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            Button key = new Button(context);
            key.setText(KEYS[i]);
            key.setTag(KEYS[i]);
            key.setOnClickListener(this);
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void init(OnPressListener onPressListener) {
        this.onPressListener = onPressListener;
    }

    @Override
    public void onClick(View v) {
        // The key's text is read back from the tag, not from the button label; a digit or the
        // point arrives with isDelete false.
        String key = (String) v.getTag();
        if (CONFIRM.equals(key)) {
            onPressListener.onPress("", true);
        } else {
            onPressListener.onPress(key, false);
        }
    }

    public interface OnPressListener {
        void onPress(String number, boolean isDelete);
    }
}
