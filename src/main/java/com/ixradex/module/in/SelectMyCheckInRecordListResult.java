/*
 * Carries a check-in summary response: a monthly count, two patient counters and two lists of
 * daily tasks and rewards, on top of BaseResult. Each field is bound by @SerializedName to a JSON
 * key spelled the same as the field.
 */
package com.ixradex.module.in;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixradex.module.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SelectMyCheckInRecordListResult extends BaseResult implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * monthCount is a Long, so when its key is missing it stays null. The two int counters instead
     * read 0 when their keys are missing, which looks the same as a real zero.
     */
    @Expose
    @SerializedName("monthCount")
    private Long monthCount;
    @Expose
    @SerializedName("patRecCount")
    private int patRecCount;
    @Expose
    @SerializedName("patSendCount")
    private int patSendCount;
    /**
     * Both lists are stored and returned by reference with no copying. Each stays null when its
     * key is missing.
     */
    @Expose
    @SerializedName("dailyTask")
    private List<DailyTaskResult> dailyTask;
    @Expose
    @SerializedName("patReward")
    private List<PatRewardResult> patReward;

    public Long getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(Long monthCount) {
        this.monthCount = monthCount;
    }

    public int getPatRecCount() {
        return patRecCount;
    }

    public void setPatRecCount(int patRecCount) {
        this.patRecCount = patRecCount;
    }

    public int getPatSendCount() {
        return patSendCount;
    }

    public void setPatSendCount(int patSendCount) {
        this.patSendCount = patSendCount;
    }

    public List<DailyTaskResult> getDailyTask() {
        return dailyTask;
    }

    public void setDailyTask(List<DailyTaskResult> dailyTask) {
        this.dailyTask = dailyTask;
    }

    public List<PatRewardResult> getPatReward() {
        return patReward;
    }

    public void setPatReward(List<PatRewardResult> patReward) {
        this.patReward = patReward;
    }
}
