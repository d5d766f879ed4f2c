/*
 * Holds the one record that setInfo gives it. The record stays null until that call is made.
 */
package model;

import com.brivivia.android.common.entity.TransferHistoryDetailInfo;

/**
 * One transfer record's detail (cmd 18103), as TransferGameApi posts it.
 */
public class TransferHistoryDetail {
    private TransferHistoryDetailInfo info;

    public TransferHistoryDetailInfo getInfo() {
        return info;
    }

    public void setInfo(TransferHistoryDetailInfo info) {
        this.info = info;
    }
}
