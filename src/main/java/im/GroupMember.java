/*
 * Membership record that Gson fills from JSON; only the insert time has a getter, and it is 0 when
 * "inserttime" is absent.
 */
package im;

import com.google.gson.annotations.SerializedName;

public class GroupMember {

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("im_userid")
    private String imUserId;

    @SerializedName("inserttime")
    private long insertTime;

    public long getInsertTime() {
        return insertTime;
    }
}
