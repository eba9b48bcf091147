/*
 * ListView that calls hiedView on the callback given to setHiedView at the start of each touch,
 * before the event is handled as usual.
 */
package com.ixradex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ixradex.activity.chat.ChatActivity;

public class TouchList extends ListView {

	private ChatActivity.HiedView hiedView;

	public void setHiedView(ChatActivity.HiedView hiedView) {
		this.hiedView = hiedView;
	}

	public TouchList(Context context) {
		super(context);
	}

	public TouchList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TouchList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private AbsListView.OnScrollListener mScrollListener;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// setHiedView must be called before any touch arrives, because ACTION_DOWN calls the
		// callback without a null check.
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			hiedView.hiedView();
			break;

		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
