/*
 * An x and y pair read from the JSON keys x and y.
 */
package app.net.model;

import com.google.gson.annotations.SerializedName;

public class PositionInfo {
    /**
     * A missing key leaves -1, because Gson builds the object through its no-argument constructor,
     * which runs these initializers.
     */
    @SerializedName("x")
    private int x = -1;

    @SerializedName("y")
    private int y = -1;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
