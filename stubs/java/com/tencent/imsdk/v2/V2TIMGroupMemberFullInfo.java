// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

/** A member with the role and join time (seconds) the group keeps for it. */
public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {

    /** 200 for an ordinary member. */
    int role = 200;
    long joinTime;

    /**
     * Always 200 here, even for the member whose join made the group. The SDK gives 300 to admins
     * and 400 to the owner.
     */
    public int getRole() {
        return role;
    }

    public long getJoinTime() {
        return joinTime;
    }
}
