/*
 * Provides one shared pool of three worker threads for running tasks in the background.
 * getInstance builds the pool on its first call and returns that same object afterwards, and
 * execute hands each task to the pool's executor.
 */
package com.ixradex.net.uploading;

import com.common.piicmgr.ImageThreadExecutor;
import com.common.piicmgr.thread.PriorityThreadFactory;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VoiceThreadPool extends ImageThreadExecutor {
	private static VoiceThreadPool instance = null;
	private ThreadPoolExecutor executor = null;

	private VoiceThreadPool() {
	}

	public static VoiceThreadPool getInstance() {
		if (null == instance) {
			PriorityThreadFactory threadFactory = new PriorityThreadFactory(
					"image-thread", android.os.Process.THREAD_PRIORITY_BACKGROUND);
			instance = new VoiceThreadPool();
			// Core and maximum size are both 3, so the pool never grows past three threads. Extra
			// tasks wait in the unbounded priority queue, which orders them by their natural
			// ordering.
			instance.executor = new ThreadPoolExecutor(3,
					3, 0L, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(),
					threadFactory);
		}
		return instance;
	}

	public void execute(Runnable command) {
		instance.executor.execute(command);
	}
	
}
