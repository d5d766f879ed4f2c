/*
 * A Gson model of one record with text fields only; parseList turns a whole response array into
 * these records.
 */
package entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One sign-in record (cmd 10310): what was won and when.
 */
public class SignRecordItem {
    @SerializedName("title")
    private String title;
    @SerializedName("num")
    private String num;
    @SerializedName("time")
    private String time;

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }

    /**
     * The records of a JSON array; an empty or unreadable text gives an empty list.
     */
    public static List<SignRecordItem> parseList(String json) {
        try {
            // The anonymous TypeToken keeps the element type, so Gson builds SignRecordItem
            // objects rather than generic maps.
            List<SignRecordItem> list = new Gson().fromJson(json, new TypeToken<List<SignRecordItem>>() {
            }.getType());
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
