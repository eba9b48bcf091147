/*
 * Handles message codes on the handler's thread: 1000 redraws the wheel, 2000 calls onScrollStop
 * and 3000 calls notifyItemSelected.
 */
package com.ixradex.view.pickview;

import android.os.Handler;
import android.os.Message;

/**
 * 滚动停止事件的处理
 */
final class MessageHandler extends Handler {
	final LoopView loopView;

	MessageHandler(LoopView loopview) {
		loopView = loopview;
	}

	public final void handleMessage(Message message) {
		if (message.what == 1000) {
			loopView.invalidate();
		}
		if (message.what == 2000) {
			LoopView.onScrollStop(loopView);
		} else if (message.what == 3000) {
			loopView.notifyItemSelected();
		}
		super.handleMessage(message);
	}
}
