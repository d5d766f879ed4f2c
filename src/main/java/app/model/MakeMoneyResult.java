/*
 * Gson fills this from the task centre reply.
 */
package app.model;

import com.brivivia.android.common.entity.MakeMoneyOptionInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The task centre's head (cmd 11101): the user's points and the task entrances (newbie, return
 * and invite tasks, told apart by their task key).
 */
public class MakeMoneyResult {
    /**
     * Kept as a long, matching the reply's score value.
     */
    @SerializedName("score")
    private long score;
    /**
     * Null when the reply has no options key, since Gson leaves an absent field unset.
     */
    @SerializedName("options")
    private List<MakeMoneyOptionInfo> options;

    public long getScore() {
        return score;
    }

    public List<MakeMoneyOptionInfo> getOptions() {
        return options;
    }
}
