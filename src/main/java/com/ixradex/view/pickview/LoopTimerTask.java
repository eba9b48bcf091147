/*
 * Fling animation for LoopView, run repeatedly by a Timer. Each run moves totalScrollY by a
 * hundredth of the current velocity, slows it by 20, and posts message 1000 to redraw. When the
 * speed falls to 20 or less, it cancels the timer and posts 2000.
 */
package com.ixradex.view.pickview;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 平滑滚动的实现
 */
final class LoopTimerTask extends TimerTask {
	float velocity;
	final float startVelocity;
	final Timer timer;
	final LoopView loopView;

	LoopTimerTask(LoopView loopview,float startVelocity,Timer timer) {
		loopView = loopview;
		this.startVelocity = startVelocity;
		this.timer = timer;
		// This value marks that velocity has not yet been taken from startVelocity. That happens
		// on the first run, capped at plus or minus 2000.
		velocity = 2.147484E+009F;
	}

	public final void run() {
		if (velocity == 2.147484E+009F) {
			if (Math.abs(startVelocity) > 2000F) {
				if (startVelocity > 0F) {
					velocity = 2000F;
				} else {
					velocity = -2000F;
				}
			} else {
				velocity = startVelocity;
			}
		}
		if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20F) {
			timer.cancel();
			loopView.handler.sendEmptyMessage(2000);
			return;
		}
		int i = (int) (10F * velocity / 1000F);
		loopView.totalScrollY = loopView.totalScrollY - i;
		// Without looping, reaching either end pins the offset there, for example at -120 for
		// positon 2 with item height 60. It then sets a velocity that the decay below brings to
		// 20, so the next run stops.
		if (!loopView.isLoop) {
			if (loopView.totalScrollY <= (int) ((float) (-loopView.positon)* (loopView.lineSpacingMultiplier * loopView.maxTextHeight))) {
				velocity = 40F;
				loopView.totalScrollY = (int) ((float) (-loopView.positon)* (loopView.lineSpacingMultiplier * loopView.maxTextHeight));
			} else if (loopView.totalScrollY >= (int) ((float) (loopView.arrayList
					.size() - 1 - loopView.positon)* (loopView.lineSpacingMultiplier * loopView.maxTextHeight))) {
				loopView.totalScrollY = (int) ((float) (loopView.arrayList
						.size() - 1 - loopView.positon)* (loopView.lineSpacingMultiplier * loopView.maxTextHeight));
				velocity = -40F;
			}
		}
		if (velocity < 0.0F) {
			velocity = velocity + 20F;
		} else {
			velocity = velocity - 20F;
		}
		loopView.handler.sendEmptyMessage(1000);
	}
}
