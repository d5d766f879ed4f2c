// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** One page of a group's member list; the stand-in always hands out the whole list. */
public class V2TIMGroupMemberInfoResult {

    final List<V2TIMGroupMemberFullInfo> memberInfoList = new ArrayList<>();

    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return memberInfoList;
    }
}
