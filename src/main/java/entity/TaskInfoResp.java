package entity;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.common.entity.RewardsTaskInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The tasks of one type (cmd 11109 by type): the tasks, the user's points and, for the return
 * tasks (type 5), the rewards and the seconds left of the return event.
 */
public class TaskInfoResp {
    @SerializedName("tasklist")
    private List<MakeMoneyTaskInfo> taskList;
    @SerializedName("rewards")
    private List<RewardsTaskInfo> rewardsList;
    @SerializedName("remaining_time")
    private long remainingTime;
    @SerializedName("score")
    private long userIntegral;

    public List<MakeMoneyTaskInfo> getTaskList() {
        return taskList;
    }

    public List<RewardsTaskInfo> getRewardsList() {
        return rewardsList;
    }

    public void setRewardsList(List<RewardsTaskInfo> rewardsList) {
        this.rewardsList = rewardsList;
    }

    /**
     * The seconds left of the return event (what a countdown ends on).
     */
    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public long getUserIntegral() {
        return userIntegral;
    }
}
