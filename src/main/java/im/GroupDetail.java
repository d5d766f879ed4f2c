/*
 * Group detail payload that Gson fills from JSON: complaint options, the current user's membership
 * record, notice IDs, the group profile and the rule text. Each field has only a getter, and any
 * key missing from the JSON leaves its field null.
 */
package im;

import com.brivivia.android.ui2.im_group.bean.GroupProfileInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupDetail {

    public List<ComplaintItem> getComplaints() {
        return complaints;
    }

    @SerializedName("complaint_list")
    private List<ComplaintItem> complaints;


    public GroupMember getGroupUser() {
        return groupUser;
    }

    @SerializedName("group_user")
    private GroupMember groupUser;

    @SerializedName("notice_ids")
    private List<String> noticeIds;

    public List<String> getNoticeIds() {
        return noticeIds;
    }

    public GroupProfileInfo getGroupProfile() {
        return groupProfile;
    }

    @SerializedName("info")
    private GroupProfileInfo groupProfile;


    public String getRuleText() {
        return ruleText;
    }

    @SerializedName("rule_text")
    private String ruleText;

}
