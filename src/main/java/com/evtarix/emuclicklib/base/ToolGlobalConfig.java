/*
 * Holds the tool-wide display and power-saving settings and carries them across a Parcel. A new
 * instance starts with running points shown, middle-sized points, power saving on and a 300-second
 * threshold, and the setters replace these with no range checks. writeToParcel and the Parcel
 * constructor must keep the same field order, int, int, byte, long, or every later field is read
 * from the wrong bytes.
 */
package com.evtarix.emuclicklib.base;

import android.os.Parcel;
import android.os.Parcelable;

public class ToolGlobalConfig implements Parcelable {

    /**
     * The size constants and the display constants below share the values 0 to 2, so an int alone
     * does not tell which set it came from; clickerPointSizeType takes the size set and
     * canShowPointType the display set.
     */
    public static final int TYPE_SHOW_POINT_SIZE_SMALL = 0;
    public static final int TYPE_SHOW_POINT_SIZE_MIDDLE = 1;
    public static final int TYPE_SHOW_POINT_SIZE_BIG = 2;

    public static final int TYPE_HIDE_ALL_POINT = 0;
    public static final int TYPE_SHOW_RUNNING_POINT = 1;
    public static final int TYPE_SHOW_ALL_POINT = 2;

    /**
     * Both defaults are in milliseconds, an 80 ms press and 1000 ms between clicks; this class
     * keeps them only as constants and does not write them to the parcel.
     */
    public static final long DEFAULT_PRESS_DURATION_MS = 80;
    public static final long DEFAULT_NEXT_CLICK_INTERVAL_MS = 1000;

    private int canShowPointType = TYPE_SHOW_RUNNING_POINT;

    //拖动悬浮点小大
    private int clickerPointSizeType = TYPE_SHOW_POINT_SIZE_MIDDLE;

    /**
     * 超过设定的时间 则开启省电模式
     */
    private boolean openPowerSavingMode = true;

    /**
     * 开启省电模式前的时间，单位秒
     */
    private long openPowerSavingModeTimeS = 300;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.canShowPointType);
        dest.writeInt(this.clickerPointSizeType);
        // The boolean goes out as one byte, 1 or 0, and the constructor reads any nonzero byte
        // back as true.
        dest.writeByte(this.openPowerSavingMode ? (byte) 1 : (byte) 0);
        dest.writeLong(this.openPowerSavingModeTimeS);
    }

    public ToolGlobalConfig() {
    }

    public ToolGlobalConfig(Parcel in) {
        this.canShowPointType = in.readInt();
        this.clickerPointSizeType = in.readInt();
        this.openPowerSavingMode = in.readByte() != 0;
        this.openPowerSavingModeTimeS = in.readLong();
    }

    public int getCanShowPointType() {
        return canShowPointType;
    }

    public int getClickerPointSizeType() {
        return clickerPointSizeType;
    }

    public long getOpenPowerSavingModeTimeS() {
        return openPowerSavingModeTimeS;
    }

    public boolean getOpenPowerSavingMode(){
        return openPowerSavingMode;
    }

    public void setCanShowPointType(int canShowPointType) {
        this.canShowPointType = canShowPointType;
    }

    public void setClickerPointSizeType(int clickerPointSizeType) {
        this.clickerPointSizeType = clickerPointSizeType;
    }

    public void setOpenPowerSavingMode(boolean openPowerSavingMode) {
        this.openPowerSavingMode = openPowerSavingMode;
    }

    public void setOpenPowerSavingModeTimeS(long openPowerSavingModeTimeS) {
        this.openPowerSavingModeTimeS = openPowerSavingModeTimeS;
    }

    public static final Parcelable.Creator<ToolGlobalConfig> CREATOR = new Parcelable.Creator<ToolGlobalConfig>() {
        @Override
        public ToolGlobalConfig createFromParcel(Parcel source) {
            return new ToolGlobalConfig(source);
        }

        @Override
        public ToolGlobalConfig[] newArray(int size) {
            return new ToolGlobalConfig[size];
        }
    };
}
