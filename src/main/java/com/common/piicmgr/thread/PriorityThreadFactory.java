/*
 * Wraps each task so that its new thread first sets its own priority with
 * Process.setThreadPriority and then runs the task. Threads are named name-1, name-2 and so on
 * from one shared counter.
 */
package com.common.piicmgr.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes named threads that run at the given android.os.Process priority.
 */
public class PriorityThreadFactory implements ThreadFactory {
    private final String name;
    private final int priority;
    private final AtomicInteger number = new AtomicInteger(1);

    public PriorityThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                // This has to run inside run, because setThreadPriority applies to the calling
                // thread.
                android.os.Process.setThreadPriority(priority);
                runnable.run();
            }
        }, name + "-" + number.getAndIncrement());
    }
}
