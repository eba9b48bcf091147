/*
 * Timer task that scrolls LoopView to targetIndex at a fixed 10 pixels per run, trimming the last
 * step to the distance left. It then cancels the timer and posts 2000.
 */
package com.ixradex.view.pickview;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 滚动执行
 */
final class MyTimerTask extends TimerTask {
	float scrollVelocity;
	float remainingDistance;
	final Timer timer;
	final int targetIndex;
	final LoopView loopView;

	MyTimerTask(LoopView loopview, int positon, Timer timer) {
		loopView = loopview;
		targetIndex = positon;
		this.timer = timer;
		remainingDistance = 2.147484E+009F;
		scrollVelocity = 0.0F;
	}

	public final void run() {
		if (remainingDistance == 2.147484E+009F) {
			// For example, with target 3, selected 1 and item height 60, the distance is 120 and
			// the velocity -1000. Each run then adds 10 to totalScrollY, reaching the target after
			// 12 steps.
			remainingDistance = (targetIndex - LoopView.getSelectItem(loopView))
					* loopView.lineSpacingMultiplier * loopView.maxTextHeight;
			if (targetIndex > LoopView.getSelectItem(loopView)) {
				scrollVelocity = -1000F;
			} else {
				scrollVelocity = 1000F;
			}
		}
		if (Math.abs(remainingDistance) < 1.0F) {
			timer.cancel();
			loopView.handler.sendEmptyMessage(2000);
			return;
		}
		int i = (int) (10F * scrollVelocity / 1000F);
		if (Math.abs(remainingDistance) < Math.abs(i)) {
			i = (int) (-remainingDistance);
		}

		loopView.totalScrollY = loopView.totalScrollY - i;
		remainingDistance = remainingDistance + i;

		loopView.handler.sendEmptyMessage(1000);
	}
}
