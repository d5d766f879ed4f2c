// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

import java.util.List;

/** What V2TIMMessageManager.searchLocalMessages reads; an unset filter matches every message. */
public class V2TIMMessageSearchParam {

    String conversationID;
    List<String> keywordList;
    List<String> senderUserIDList;
    List<Integer> messageTypeList;
    long searchTimePosition;
    long searchTimePeriod;
    int pageIndex;
    /** 0: no paging. */
    int pageSize;

    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public void setSenderUserIDList(List<String> senderUserIDList) {
        this.senderUserIDList = senderUserIDList;
    }

    public void setMessageTypeList(List<Integer> messageTypeList) {
        this.messageTypeList = messageTypeList;
    }

    /** End of the window in seconds; 0 means now. */
    public void setSearchTimePosition(long searchTimePosition) {
        this.searchTimePosition = searchTimePosition;
    }

    /** Length of the window in seconds before its end; 0 means no start. */
    public void setSearchTimePeriod(long searchTimePeriod) {
        this.searchTimePeriod = searchTimePeriod;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
