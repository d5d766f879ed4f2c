// Stand-in for the Tencent IM SDK: keeps groups, members and messages in memory on this machine.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** A search's matches, grouped by conversation. */
public class V2TIMMessageSearchResult {

    int totalCount;
    final List<V2TIMMessageSearchResultItem> messageSearchResultItems = new ArrayList<>();

    public int getTotalCount() {
        return totalCount;
    }

    public List<V2TIMMessageSearchResultItem> getMessageSearchResultItems() {
        return messageSearchResultItems;
    }
}
