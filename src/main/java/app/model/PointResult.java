/*
 * Pairs a parsed point value with a flag set in code.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The points a sale at a given price earns (cmd 12105), and whether the seller asked for them
 * (isAwarded), which decides whether a failure is shown.
 */
public class PointResult {
    @SerializedName("point")
    private int point;
    /**
     * This flag has no reply key; it is set after parsing, and needShowMessage returns it, false
     * until set.
     */
    private boolean awarded;

    public int getPoint() {
        return point;
    }

    public void setAwarded(boolean awarded) {
        this.awarded = awarded;
    }

    public boolean needShowMessage() {
        return awarded;
    }
}
