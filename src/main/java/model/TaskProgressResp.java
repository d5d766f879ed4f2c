package model;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A trial task of one game (cmd 11124): the game, the seconds left to play it, the reward text,
 * whether the user signed up (status 0: not yet), the places in all and taken (total -1: no
 * limit), and the steps with the user's progress on each.
 */
public class TaskProgressResp {
    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("difftime")
    private long diffTime;
    @SerializedName("integraldesc")
    private String integralDesc;
    @SerializedName("status")
    private int status;
    @SerializedName("total")
    private int total;
    @SerializedName("completed")
    private int completed;
    @SerializedName("tasklist")
    private List<MakeMoneyTaskInfo> taskList;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * The seconds left to play the trial (the page's timer counts them down).
     */
    public long getDiffTime() {
        return diffTime;
    }

    public String getIntegralDesc() {
        return integralDesc;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public int getCompleted() {
        return completed;
    }

    public List<MakeMoneyTaskInfo> getTaskList() {
        return taskList;
    }
}
