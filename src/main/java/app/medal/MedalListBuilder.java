/*
 * Flattens a list of medals into display rows: a year header (type 10) the first time a year
 * appears, a month header (type 20) the first time a year-month appears, then one medal row (type
 * 30) per medal. Year headers take their count from bottomLabels, matched by year. Headers are
 * emitted on first sight of a key rather than on change, so medals should arrive grouped by
 * receive date for each row to land under its own header.
 */
package app.medal;

import medal.MedalItem;
import medal.MedalYearInfo;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.MedalInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MedalListBuilder {
    /**
     * bottomLabels may be null or empty, in which case year headers carry no count; moduleList is
     * read without a null check.
     */
    @SuppressLint("SimpleDateFormat")
    public static ArrayList<MedalItem> buildMedalItems(List<MedalInfo> moduleList, List<MedalYearInfo> bottomLabels) {
        HashMap<String, String> labelMap = new HashMap<>();
        if (bottomLabels != null && bottomLabels.size() > 0) {
            for (MedalYearInfo item : bottomLabels) {
                // Keys and values are stored as strings; a later entry with the same year
                // overwrites an earlier one.
                labelMap.put(item.getYear() + "", item.getValue() + "");
            }
        }

        ArrayList<MedalItem> newList = new ArrayList<>();
        HashMap<Integer, Integer> yearMap = new HashMap<>();
        HashMap<Integer, Integer> monthMap = new HashMap<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int medalIndex = 0;
        for (int i = 0; i < moduleList.size(); i++) {
            MedalInfo medalInfo = moduleList.get(i);
            // Receive time is in seconds; the long literal keeps the millisecond product from
            // overflowing int.
            Date date = new Date(medalInfo.getReceiveTime() * 1000L);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            // A year Y with month 3 gives Y*100+3, so the same month in different years never
            // shares a key.
            int yearMonthId = year * 100 + month;

            boolean isFirstTag = false;
            if (!yearMap.containsKey(year)) {
                yearMap.put(year, year);
                isFirstTag = true;
                // Restarting the in-month index here matters only together with the month reset
                // below, since a new year always brings a new month key.
                medalIndex = 0;

                MedalItem item = new MedalItem();
                item.setYear(year);
                item.setType(10);

                String yearCount = labelMap.get(year + "");
                if (!TextUtils.isEmpty(yearCount)) {
                    // Throws NumberFormatException if the label value is not an integer string.
                    item.setCount(Integer.parseInt(yearCount));
                }
                newList.add(item);
            }
            if (!monthMap.containsKey(yearMonthId)) {
                monthMap.put(yearMonthId, month);
                medalIndex = 0;

                MedalItem item = new MedalItem();
                item.setMonth(month);
                item.setType(20);
                // True only for the month header that directly follows a newly added year header.
                item.setFirstOfYear(isFirstTag);

                newList.add(item);
            } else {
                // Medals after the first in a month get indexes 1, 2, 3…, while the first gets 0.
                medalIndex++;
            }

            MedalItem item = new MedalItem();
            item.setInfo(medalInfo);
            item.setTime(sdf.format(medalInfo.getReceiveTime() * 1000L));
            item.setYear(year);
            item.setMonth(month);
            item.setType(30);
            item.setIndex(medalIndex);
            newList.add(item);
        }

        return newList;
    }

}
