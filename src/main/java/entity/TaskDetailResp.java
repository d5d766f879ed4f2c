/*
 * Carries a task claim's answer as parsed by Gson from the annotated keys; only rewardType is
 * written after parsing, so it reads 0 until setActiveIntegral runs.
 */
package entity;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to a task claim (cmd 11110): code 1 when the points were given, the task as it is
 * now, the user's points after the claim and the reward text. rewardType is not sent: the caller
 * sets it (setActiveIntegral) to the list position of the task it claimed.
 */
public class TaskDetailResp {
    @SerializedName("code")
    private int code;
    @SerializedName("task")
    private MakeMoneyTaskInfo task;
    @SerializedName("integral")
    private long userIntegral;
    @SerializedName("rewarddesc")
    private String rewardDesc;
    /**
     * Has no annotation, so Gson would fill it from a JSON key named rewardType if one came;
     * otherwise it keeps 0 until setActiveIntegral writes it.
     */
    private int rewardType;

    public int getCode() {
        return code;
    }

    public MakeMoneyTaskInfo getTask() {
        return task;
    }

    public long getUserIntegral() {
        return userIntegral;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setActiveIntegral(int rewardType) {
        this.rewardType = rewardType;
    }
}
