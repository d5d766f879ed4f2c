/*
 * Gson fills both fields from one entry of a response's years array. A key the server leaves out
 * reads as 0.
 */
package medal;

import com.google.gson.annotations.SerializedName;

/**
 * How many medals the user got in a year, shown on the year headers of "my medals".
 */
public class MedalYearInfo {
    @SerializedName("year")
    private int year;
    /**
     * The JSON key is "value", held here as the count for that year.
     */
    @SerializedName("value")
    private int value;

    public int getYear() {
        return year;
    }

    public int getValue() {
        return value;
    }
}
