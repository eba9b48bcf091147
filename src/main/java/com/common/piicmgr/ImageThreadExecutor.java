package com.common.piicmgr;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the image (and voice) loading tasks off the main thread.
 */
public class ImageThreadExecutor implements Executor {
    private static ExecutorService pool;

    @Override
    public void execute(Runnable command) {
        synchronized (ImageThreadExecutor.class) {
            if (pool == null) {
                pool = Executors.newFixedThreadPool(3);
            }
        }
        pool.execute(command);
    }
}
