package com.common.piicmgr;

/**
 * A task of a priority queue: a higher priority runs first.
 */
public abstract class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {
    protected int priority;

    @Override
    public int compareTo(PriorityRunnable another) {
        return another.priority - priority;
    }
}
