/*
 * A complaint option that Gson fills from "desc" and "id". It also has a local selected flag that
 * starts false and is not read from JSON.
 */
package im;

import com.google.gson.annotations.SerializedName;

public class ComplaintItem {
    @SerializedName("desc")
    private String description;
    @SerializedName("id")
    private int itemId;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean selected = false;

    public String getDescription() {
        return description;
    }

    public int getItemId() {
        return itemId;
    }
}
