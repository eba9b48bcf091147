/*
 * A wheel picker that draws rows around the selected one and tracks its place as a base index,
 * positon, plus a pixel offset, totalScrollY. A drag moves the offset directly, clamped unless the
 * wheel loops. A fling or a tap on another row starts a Timer task that runs every 10 ms, which a
 * new touch or setCurrentItem cancels. onScrollStop snaps the offset to a whole row and sends
 * message 3000 to the handler. getSelectItem turns base and offset into the centred index that
 * notifyItemSelected reports.
 */
package com.ixradex.view.pickview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 滚轮选择控件：中间一行为选中项，拖动、甩动或点击上下行来选择
 */
public class LoopView extends View {
    private static final int ITEMS_VISIBLE = 5;

    final MessageHandler handler = new MessageHandler(this);
    /**
     * 相对 positon 的滚动距离，正值表示向后面的项滚动
     */
    int totalScrollY;
    boolean isLoop = true;
    /**
     * 滚动距离为 0 时居中的项
     */
    int positon;
    /**
     * Each row is twice the text height: 18 sp at density 3 gives text 54 px high, rows of 108 px
     * and a measured view height of 540 px.
     */
    float lineSpacingMultiplier = 2.0F;
    int maxTextHeight;
    List<String> arrayList = new ArrayList<String>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;
    private Timer timer;
    private LoopListener loopListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD0D0D0);
        maxTextHeight = (int) Math.ceil(textPaint.getTextSize());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or tap animation still running; returning true lets
                // the detector see the rest of the gesture.
                cancelTimer();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset and
                // brings later items toward the centre.
                totalScrollY = clamp(totalScrollY + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                timer = new Timer();
                timer.schedule(new LoopTimerTask(LoopView.this, velocityY, timer), 0, 10);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on a row above or below the centre scrolls that row into the centre.
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                // With a view height of 540 and rows of 108, a tap at y 400 gives (400 - 270) /
                // 108 = 1.2, which is one row down. Without looping, a target outside the list is
                // ignored.
                int target = getSelectItem(LoopView.this) + rows;
                if (rows == 0 || !isLoop && (target < 0 || target >= arrayList.size())) {
                    return false;
                }
                timer = new Timer();
                timer.schedule(new MyTimerTask(LoopView.this, target, timer), 0, 10);
                return true;
            }
        });
    }

    private float itemHeight() {
        return lineSpacingMultiplier * maxTextHeight;
    }

    private int clamp(int scrollY) {
        if (isLoop || arrayList.isEmpty()) {
            return scrollY;
        }
        // The limits keep the centre between the first and last items: positon 2 in a list of 5
        // with rows of 108 gives -216 to 216.
        int min = (int) (-positon * itemHeight());
        int max = (int) ((arrayList.size() - 1 - positon) * itemHeight());
        return Math.max(min, Math.min(max, scrollY));
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 滚动停止：对齐到最近的一项，再通知选中
     */
    static void onScrollStop(LoopView loopView) {
        float height = loopView.itemHeight();
        // An offset of 250 with rows of 108 is 2.31 rows, which rounds to 2, giving 216; clamping
        // keeps a wheel that does not loop within its ends.
        loopView.totalScrollY = loopView.clamp((int) (Math.round(loopView.totalScrollY / height) * height));
        loopView.invalidate();
        loopView.handler.sendEmptyMessage(3000);
    }

    /**
     * 当前居中的项
     */
    static int getSelectItem(LoopView loopView) {
        int size = loopView.arrayList.size();
        if (size == 0) {
            return 0;
        }
        int item = loopView.positon + Math.round(loopView.totalScrollY / loopView.itemHeight());
        if (loopView.isLoop) {
            // The double modulo wraps negatives: item -1 in a list of 5 gives 4.
            return (item % size + size) % size;
        }
        return Math.max(0, Math.min(size - 1, item));
    }

    public void setListener(LoopListener loopListener) {
        this.loopListener = loopListener;
    }

    void notifyItemSelected() {
        if (loopListener != null) {
            loopListener.onItemSelect(getCurrentItem());
        }
    }

    public void setArrayList(List<String> list) {
        arrayList = list;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int item) {
        cancelTimer();
        positon = item;
        // Resetting the offset puts item in the centre at once; the listener is not told.
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return getSelectItem(this);
    }

    public void setNotLoop() {
        isLoop = false;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * ITEMS_VISIBLE);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // Returning true below keeps every event of the gesture coming here. If the detector
        // consumed nothing on the lift or cancel, for example a drag that ends without a fling or
        // an ignored tap, message 2000 goes to the handler.
        if (!handled && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            handler.sendEmptyMessage(2000);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = arrayList.size();
        if (size == 0) {
            return;
        }
        float height = itemHeight();
        float centerY = getHeight() / 2f;
        // base counts whole rows scrolled and offset is the rest. An offset of 50 with rows of 108
        // gives base 0 and offset 50, so the centred item is drawn 50 px above centre and stays
        // black, being within half a row.
        int base = (int) Math.floor(totalScrollY / height);
        float offset = totalScrollY - base * height;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        // Three rows are drawn on each side of the centre, one more than fit, so rows only partly
        // in view at the edges appear while scrolling.
        int half = ITEMS_VISIBLE / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int item = positon + base + i;
            if (isLoop) {
                item = (item % size + size) % size;
            } else if (item < 0 || item >= size) {
                continue;
            }
            float y = centerY + i * height - offset;
            boolean selected = Math.abs(y - centerY) < height / 2;
            textPaint.setColor(selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(arrayList.get(item), getWidth() / 2f, y + baseline, textPaint);
        }
        canvas.drawLine(0, centerY - height / 2, getWidth(), centerY - height / 2, linePaint);
        canvas.drawLine(0, centerY + height / 2, getWidth(), centerY + height / 2, linePaint);
    }
}
