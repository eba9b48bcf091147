/*
 * Push-to-talk button that records a voice clip while it is held. Touch events post numbered
 * messages to RecordHandler, which drives AudioManager, the popup views given to setView and the
 * recording state. Message 1 starts recording and a tick thread that adds 0.1 s to mTime every 100
 * ms and posts message 2 to refresh the level icon. On release it posts 3 to finish, 5 to cancel,
 * or 6 after the too-short hint for clips under 0.6 s; a delayed message 4 ends recording after 20
 * seconds. The file path and duration of a finished clip go to AudioFinishRecorderListener.
 */
package com.ixradex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.ToastUtils;
import com.ixradex.chatMananger.AudioManager;

/**
 * 语音button
 */
public class AudioTextView extends TextView {
    private boolean isRecording = false;
    /**
     * Allowed vertical drift in pixels beyond the top and bottom edges before a move counts as
     * leaving the button.
     */
    private static final int DISTANCE_Y_CANCEL = 50;
    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_TO_CANCEL = 3;
    /**
     * Changed by message 2, recording() and reset(); read on release to choose between cancelling
     * and finishing.
     */
    private int mCurrentState = STATE_NORMAL;
    /**
     * Recorded seconds, advanced only by the tick thread in 0.1 s steps and cleared by reset().
     */
    private float mTime = 0;
    /**
     * 指定是否在点击之后都准备好了，ready就是true
     */
    private boolean mReady;
    private AudioManager mAudioManager;
    private View chatPopup;
    private TextView mLable;
    private ImageView mVoice;
    private ImageView mIcon;
    /**
     * Created in setView with the calling thread's looper, so its messages run on that thread.
     */
    private RecordHandler handler;

    public AudioTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AudioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioTextView(Context context) {
        super(context);
    }

    /**
     * 设置对话声音窗口的view(focusable)
     */
    public void setView(View view) {
        // setView must be called before the first touch, because onTouchEvent uses handler and
        // mAudioManager, which only this method assigns.
        chatPopup = view;
        mIcon = (ImageView) chatPopup.findViewById(R.id.dialog_icon);
        mVoice = (ImageView) chatPopup.findViewById(R.id.dialog_voice);
        mLable = (TextView) chatPopup.findViewById(R.id.recorder_dialogtext);
        handler = new RecordHandler();
        String dir = Environment.getExternalStorageDirectory() + "/nickming_recorder_audios";
        mAudioManager = AudioManager.getInstance(dir);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // Without external storage the event is refused and super is skipped; returning false for
        // ACTION_DOWN means the rest of the gesture is not delivered to this view.
        if (!Environment.getExternalStorageDirectory().exists()) {
            ToastUtils.showToast("No SDCard");
            return result;
        }
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mAudioManager.prepareAudio();
                // isRecording turns true only when the handler runs message 1, so a release that
                // comes before it is treated as too short.
                handler.sendEmptyMessage(1);
                // The timeout, message 4, fires after 20000 ms unless a release removes it first.
                handler.sendEmptyMessageDelayed(4, 20000);//设置语音时间
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    // Example: y = -60 is past the 50-pixel margin, and message 2 sees -60 < 0 and
                    // switches to cancel. On a 40-pixel-high view, y = 100 is outside too, but
                    // only the level refreshes because y is not negative.
                    if (wantToCancel(x, y)) {
                        Message msg = handler.obtainMessage();
                        msg.what = 2;
                        msg.obj = event.getY();
                        handler.sendMessage(msg);
                    } else {
                        if (isRecording) {
                            recording();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                handler.removeMessages(4);
                // Example: six ticks bring mTime to about 0.6. A shorter hold shows the too-short
                // hint, and message 6 cancels the recording and hides the popup 500 ms later.
                if (!isRecording || mTime < 0.6f) {
                    tooShort();
                    handler.sendEmptyMessageDelayed(6, 500);
                } else if (mCurrentState == STATE_WANT_TO_CANCEL) {
                    handler.sendEmptyMessage(5);
                } else {
                    handler.sendEmptyMessage(3);
                }
        }
        result = super.onTouchEvent(event);
        return result;
    }

    private void reset() {
        isRecording = false;
        mReady = false;
        mCurrentState = STATE_NORMAL;
        mTime = 0;
    }

    private Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on its own thread and stops after the pass in which reset() clears isRecording.
            while (isRecording) {
                try {
                    Thread.sleep(100);
                    mTime += 0.1f;
                    handler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public class RecordHandler extends Handler {
        @Override
        @SuppressLint("NewApi")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mReady = true;
                    chatPopup.setVisibility(View.VISIBLE);
                    isRecording = true;
                    new Thread(mGetVoiceLevelRunnable).start();//开始图标的震动效果
                    break;
                case 2:
                    // Messages sent by the tick carry no obj, so they only refresh the level.
                    updateVoiceLevel(mAudioManager.getVoiceLevel(7));
                    if (msg.obj != null && (Float) msg.obj < 0) {
                        wantToCancel();
                        mCurrentState = STATE_WANT_TO_CANCEL;
                    }
                    break;
                case 3://说话结束
                    chatPopup.setVisibility(View.GONE);
                    mAudioManager.release();
                    // The path is checked after release(). An empty path counts as a failed
                    // recording, and the listener is not called.
                    if (TextUtils.isEmpty(mAudioManager.getCurrentFilePath())) {
                        reset();
                        ToastUtils.showToast("录音失败");
                        break;
                    }
                    if (mListener != null) {
                        mListener.onFinished(mTime, mAudioManager.getCurrentFilePath());
                    }
                    ToastUtils.showToast("录音完成");
                    reset();
                    break;
                case 4://说话超时
                    reset();
                    mAudioManager.cancel();
                    ToastUtils.showToast("录音超时");
                    chatPopup.setVisibility(View.GONE);
                    break;
                case 5://说话取消
                    reset();
                    mAudioManager.cancel();
                    // Also drops any pending timeout, so it cannot fire during a later recording.
                    removeMessages(4);
                    ToastUtils.showToast("录音取消");
                    chatPopup.setVisibility(View.GONE);
                    break;
                case 6:
                    mAudioManager.cancel();
                    reset();
                    chatPopup.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void updateVoiceLevel(int level) {
        // Looks up a drawable by name, so level 3 gives "v3"; getIdentifier returns 0 when no
        // drawable has that name.
        int resId = getContext().getResources().getIdentifier("v" + level, "drawable", getContext().getPackageName());
        mVoice.setImageResource(resId);
    }

    /**
     * Called on each move inside the bounds, so sliding back in switches the display from the
     * cancel hint to the recording hint and restores the recording state.
     */
    public void recording() {
        mCurrentState = STATE_RECORDING;
        mIcon.setVisibility(View.VISIBLE);
        mVoice.setVisibility(View.VISIBLE);
        mLable.setVisibility(View.VISIBLE);
        mIcon.setImageResource(R.drawable.recorder);
        mLable.setText(R.string.shouzhishanghua);
    }

    public void wantToCancel() {
        mIcon.setVisibility(View.VISIBLE);
        mVoice.setVisibility(View.GONE);
        mLable.setVisibility(View.VISIBLE);
        mIcon.setImageResource(R.drawable.cancel);
        mLable.setText(R.string.want_to_cancle);
    }

    public void tooShort() {
        mIcon.setVisibility(View.VISIBLE);
        mVoice.setVisibility(View.GONE);
        mLable.setVisibility(View.VISIBLE);
        mIcon.setImageResource(R.drawable.voice_to_short);
        mLable.setText(R.string.tooshort);
    }

    /**
     * 判断坐标是否超出范围，超出即视为想要取消
     */
    private boolean wantToCancel(int x, int y) {
        if (x < 0 || x > getWidth()) {
            return true;
        }
        // Example: on a view 40 pixels high, y from -50 to 90 counts as inside; -51 or 91 is
        // outside.
        if (y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL) {
            return true;
        }
        return false;
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }

    /**
     * Receives the duration and file path when a recording finishes; if it is null, a finished
     * recording only shows the toast.
     */
    private AudioFinishRecorderListener mListener;
}
