/*
 * Gson reads the answer's "list" array into MedalInfo objects. The field stays null when the key
 * is missing.
 */
package medal.entity;

import com.brivivia.sdk.common.entity.MedalInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A medal's detail (cmd 13113): the medal at each of its levels.
 */
public class MedalDetailInfo {
    @SerializedName("list")
    private List<MedalInfo> medalList;

    public List<MedalInfo> getMedalList() {
        return medalList;
    }
}
