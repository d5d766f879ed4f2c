/*
 * One player role record read from JSON, with every field kept as a string: id, userid, username,
 * status, inserttime, rolename, role, serverid, servername, plan_id and ext. Getters exist only
 * for ext, inserttime, role, rolename and status.
 */
package app.net.model;

import com.google.gson.annotations.SerializedName;

public class PlayerRoleInfo {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "userid")
    private String userId;
    @SerializedName(value = "username")
    private String userName;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "inserttime")
    private String insertTime;
    @SerializedName(value = "rolename")
    private String roleName;
    @SerializedName(value = "role")
    private String role;
    @SerializedName(value = "serverid")
    private String serverId;
    @SerializedName(value = "servername")
    private String serverName;
    @SerializedName(value = "plan_id")
    private String planId;
    @SerializedName(value = "ext")
    private String ext;

    public String getExt() {
        return ext;
    }

    public String getInsertTime() {
        return insertTime;
    }

    /**
     * role and rolename are separate JSON keys; this returns the role key, and getRoleName returns
     * rolename.
     */
    public String getRole() {
        return role;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getStatus() {
        return status;
    }
}
