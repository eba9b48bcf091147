/*
 * Provides one shared executor for voice downloads. getInstance lazily builds a single
 * VoiceThreadPool that holds its own ThreadPoolExecutor, and execute hands every task to that
 * executor.
 */
package com.ixradex.utile;

import com.common.piicmgr.ImageThreadExecutor;
import com.common.piicmgr.thread.PriorityThreadFactory;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 获取语音的线程池
 */
public class VoiceThreadPool extends ImageThreadExecutor {

    private static VoiceThreadPool instance = null;
    private ThreadPoolExecutor executor = null;

    private VoiceThreadPool() {

    }

    public static VoiceThreadPool getInstance() {
        if (instance == null) {
            PriorityThreadFactory threadFactory = new PriorityThreadFactory("image-thread", android.os.Process.THREAD_PRIORITY_BACKGROUND);
            instance = new VoiceThreadPool();
            // Core and maximum size are both 3, so at most three background-priority threads run
            // at once. Extra tasks wait in a PriorityBlockingQueue, which hands them out in their
            // natural ordering rather than arrival order.
            instance.executor = new ThreadPoolExecutor(3, 3, 0, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(), threadFactory);
        }
        return instance;
    }

    @Override
    public void execute(Runnable command) {
        instance.executor.execute(command);
    }
}
