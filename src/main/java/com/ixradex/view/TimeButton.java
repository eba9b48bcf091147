/*
 * Button that starts a 60 second countdown once its OnCode callback returns true. While counting
 * it shows the remaining seconds as its text, and it sets the register_get_code string when the
 * countdown ends or the view is detached. isRun makes clicks do nothing while the countdown is
 * running.
 */
package com.ixradex.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import cn.ixradex.framework.R;

import com.common.constants.ClientInfo;
import com.common.utile.ToastUtils;

public class TimeButton extends Button {
    private CountDown countDown;
    private OnCode onCode;
    private boolean isRun;

    public interface OnCode {
        boolean getCode();
    }

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called before the button does anything, since it creates the timer and the click
     * listener: 60000 ms in total with a tick every 1000 ms.
     */
    public void init(OnCode onCode) {
        this.onCode = onCode;
        countDown = new CountDown(60000, 1000);
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks during a countdown are ignored. With no network a toast is shown, and
                // the countdown starts only if getCode returns true.
                if (!isRun)
                    if (ClientInfo.getInstance().networkType == ClientInfo.NETWORK_NONE)
                        ToastUtils.showToast(R.string.toast_network_error);
                    else if (TimeButton.this.onCode.getCode())
                        startTime();
            }
        });
    }

    private void startTime() {
        if (!isRun) {
            isRun = true;
            countDown.start();
        }
    }

    /**
     * Cancelling here stops ticks from setting text on a detached view, and resetting isRun lets a
     * reattached button start again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDown != null && isRun) {
            countDown.cancel();
            isRun = false;
            setText(getContext().getString(R.string.register_get_code));
        }
    }

    class CountDown extends CountDownTimer {

        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            isRun = false;
            setText(getContext().getString(R.string.register_get_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String time = "";
            // Integer division drops the fraction: 9500 ms gives 9, which is padded below ten to
            // "09".
            millisUntilFinished /= 1000;
            if (millisUntilFinished < 10)
                time += "0";
            setText((time += millisUntilFinished) + "后重新发送");
        }
    }
}
