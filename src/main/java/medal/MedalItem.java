/*
 * Plain row holder with no logic. Which fields mean something depends on the row's type. Fields a
 * row never sets stay at 0, false or null, so readers should check getType before trusting the
 * others.
 */
package medal;

import com.brivivia.sdk.common.entity.MedalInfo;

/**
 * One row of "my medals", built by MedalListBuilder: a year header (type 10, with the year's
 * medal count), a month header (type 20) or a medal (type 30, with its date and its position in
 * the month).
 */
public class MedalItem {
    /**
     * One of 10, 20 or 30, as listed above. It decides which of the other fields apply.
     */
    private int type;
    private int year;
    private int month;
    /**
     * Only meaningful on a year header. On other rows it stays 0 unless set.
     */
    private int count;
    private boolean firstOfYear;
    /**
     * The medal itself, present on medal rows. Header rows leave it null.
     */
    private MedalInfo info;
    /**
     * The medal's date as display text. It is kept as a String, so no date parsing happens here.
     */
    private String time;
    /**
     * Counted from 0 within the month, so the first medal of each month has index 0.
     */
    private int index;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * The medals of the year, on a year header.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * A month header that directly follows its year header.
     */
    public boolean isFirstOfYear() {
        return firstOfYear;
    }

    public void setFirstOfYear(boolean firstOfYear) {
        this.firstOfYear = firstOfYear;
    }

    public MedalInfo getInfo() {
        return info;
    }

    public void setInfo(MedalInfo info) {
        this.info = info;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The medal's position within its month, from 0.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
