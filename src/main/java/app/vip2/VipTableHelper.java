/*
 * Reshapes the VIP equity table data held in a VipHomeResp. fillTable turns the shared row list
 * into level/equity/ext1/ext2 rows for one equity detail, reading each cell by the field names in
 * that detail's header. fillGoodsEquityTables runs fillTable for every equity of every goods item,
 * and fillTablesAsync hands that pass to AsyncHelper. buildTableRows instead builds a plain grid
 * of strings with the header as row 0.
 */
package app.vip2;

import android.text.TextUtils;

import com.brivivia.android.ui2.vip.bean.VipEquityDetailInfo;
import com.brivivia.android.ui2.vip.bean.VipEquityItem;
import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;
import com.brivivia.android.ui2.vip.bean.VipHomeResp;
import com.brivivia.android.ui2.vip.bean.VipTableItemInfo;
import com.brivivia.android.ui2.vip.bean.VipTableSimpleInfo;
import com.brivivia.android.ui2.vip.bean.VipTableTitleInfo;

import app.sdk.AsyncHelper;

import java.util.ArrayList;
import java.util.List;

public class VipTableHelper {

    /**
     * 生成详情表格
     */
    public static void fillTable(
            List<VipTableItemInfo> tableList,
            VipEquityDetailInfo vipEquityDetailInfo,
            int tableVipColumnCount
    ) {

        // 最少两列，否则不生成
        if (tableVipColumnCount < 2) {
            return;
        }

        // Also requires at least as many data rows as columns, so a 3-column table with two rows
        // is left untouched.
        if (tableList == null || tableList.size() < tableVipColumnCount) {
            return;
        }

        // vipEquityDetailInfo is dereferenced here, so it must not be null.
        List<VipTableTitleInfo> tableHeaderList = vipEquityDetailInfo.getTableHeadList();

        if (tableHeaderList == null || tableHeaderList.size() < tableVipColumnCount) {
            return;
        }

        List<VipTableSimpleInfo> vipTableSimpleInfoList = new ArrayList<>();

        // 头部
        VipTableSimpleInfo tableSimpleInfo = new VipTableSimpleInfo();
        // The first output row holds the header titles; indexes 0 and 1 exist because the count is
        // at least 2.
        tableSimpleInfo.setLevel(tableHeaderList.get(0).getValue());
        tableSimpleInfo.setEquity(tableHeaderList.get(1).getValue());
        // An extra column is used only when both the header size and the column count reach it.
        // Example: count 3 with four headers fills ext1 and leaves ext2 unset.
        if (tableHeaderList.size() > 2 && tableVipColumnCount > 2) {
            tableSimpleInfo.setExt1(tableHeaderList.get(2).getValue());
        }
        if (tableHeaderList.size() > 3 && tableVipColumnCount > 3) {
            tableSimpleInfo.setExt2(tableHeaderList.get(3).getValue());
        }
        vipTableSimpleInfoList.add(tableSimpleInfo);


        String levelKey = tableHeaderList.get(0).getField();
        String equityKey = tableHeaderList.get(1).getField();

        String ext1Key = "";

        if (tableHeaderList.size() > 2 && tableVipColumnCount > 2) {
            ext1Key = tableHeaderList.get(2).getField();
        }

        // Stays empty when the fourth column is unused, so the loop below skips ext2.
        String ext2Key = "";
        if (tableHeaderList.size() > 3 && tableVipColumnCount > 3) {
            ext2Key = tableHeaderList.get(3).getField();
        }


        for (int i = 0; i < tableList.size(); i++) {
            VipTableItemInfo cur = tableList.get(i);
            VipTableSimpleInfo simpleInfo = new VipTableSimpleInfo();

            // Cells are found by the header's field name, not by position.
            String level = cur.getFieldValue(levelKey);
            String equity = cur.getFieldValue(equityKey);


            simpleInfo.setLevel(level);
            simpleInfo.setEquity(equity);

            if (!TextUtils.isEmpty(ext1Key)) {
                simpleInfo.setExt1(cur.getFieldValue(ext1Key));
            }

            if (!TextUtils.isEmpty(ext2Key)) {
                simpleInfo.setExt2(cur.getFieldValue(ext2Key));
            }

            vipTableSimpleInfoList.add(simpleInfo);

        }
        // Replaces whatever list the detail held before.
        vipEquityDetailInfo.setTableList(vipTableSimpleInfoList);
    }

    public static ArrayList<ArrayList<String>> buildTableRows(
            VipHomeResp vipHomeResp) {
        // Returns null, not an empty grid, when the response, header or row list is missing or
        // empty.
        if (vipHomeResp == null) {
            return null;
        }
        List<VipTableTitleInfo> tableHead = vipHomeResp.getTableHeadList();
        if (tableHead == null || tableHead.isEmpty()) {
            return null;
        }
        List<VipTableItemInfo> tableList = vipHomeResp.getTableList();

        if (tableList == null || tableList.isEmpty()) {
            return null;
        }
        ArrayList<ArrayList<String>> tableRows = new ArrayList<>();

        // 头部添加到 0
        ArrayList<String> tableHeadRow = new ArrayList<>();
        // Row 0 is the header's display values, in header order.
        for (int i = 0; i < tableHead.size(); i++) {
            tableHeadRow.add(tableHead.get(i).getValue());
        }
        tableRows.add(tableHeadRow);

        for (int i = 0; i < tableList.size(); i++) {
            ArrayList<String> curRow = new ArrayList<>();
            VipTableItemInfo rawRow = tableList.get(i);
            for (int j = 0; j < tableHead.size(); j++) {
                String title = tableHead.get(j).getField();
                String value = rawRow.getFieldValue(title);
                // Cells where getFieldValue returns the text Invalid field are dropped, so that
                // row is shorter than the header and its later cells shift left.
                if (!TextUtils.equals(value, "Invalid field")) {
                    curRow.add(value);
                }
            }
            tableRows.add(curRow);
        }
        return tableRows;
    }


    public static void fillGoodsEquityTables(VipHomeResp vipHomeResp) {
        if (vipHomeResp == null) {
            return;
        }
        List<VipTableItemInfo> tableInfoList = vipHomeResp.getTableList();
        List<VipGoodsItemInfo> vipGoodsItemInfoList = vipHomeResp.getVipGoodsItemInfoList();

        if (vipGoodsItemInfoList == null || vipGoodsItemInfoList.isEmpty()) {
            return;
        }

        for (VipGoodsItemInfo goodsItemInfo : vipGoodsItemInfoList) {
            // Goods items with no equities are skipped.
            List<VipEquityItem> equityItemList = goodsItemInfo.getVipRightInfoList();
            if (equityItemList == null || equityItemList.isEmpty()) {
                continue;
            }

            for (VipEquityItem equityItem : equityItemList) {
                VipEquityDetailInfo vipEquityDetailInfo = equityItem.getVipEquityDetailInfo();
                List<VipTableTitleInfo> headerTableInfo = vipEquityDetailInfo.getTableHeadList();
                // The column count is this detail's own header size, and a null header gives 0,
                // which fillTable rejects at once. Every detail reads the same shared tableList.
                VipTableHelper.fillTable(
                        tableInfoList,
                        vipEquityDetailInfo,
                        headerTableInfo == null ? 0 : headerTableInfo.size()
                );
            }

        }
        return;
    }

    public static void fillTables(VipHomeResp vipHomeResp) {
        VipTableHelper.fillGoodsEquityTables(vipHomeResp);
    }

    public static void fillTablesAsync(VipHomeResp vipHomeResp) {

        // Passes fillTables to AsyncHelper.execute as a Runnable; the fill writes into
        // vipHomeResp's equity details in place.
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                VipTableHelper.fillTables(vipHomeResp);
            }
        });

    }


}
