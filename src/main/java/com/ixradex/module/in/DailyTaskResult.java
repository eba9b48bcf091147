/*
 * A daily task as read from a reply: id, name and status, with getters only.
 */
package com.ixradex.module.in;

/**
 * 每日任务: taskStatus "1" done.
 */
public class DailyTaskResult {
    private Long id;
    private String taskName;
    private String taskStatus;

    public Long getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }
}
