/*
 * Gson reads id, name, detail, ext and isrelation; only detail and the int isrelation have
 * getters.
 */
package app.net.model;

import com.google.gson.annotations.SerializedName;

public class RelationInfo {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("detail")
    private String detail;
    @SerializedName("ext")
    private String ext;
    @SerializedName("isrelation")
    private int isRelation;

    public String getDetail() {
        return detail;
    }

    /**
     * Returns the raw int from isrelation for callers to compare.
     */
    public int getIsRelation() {
        return isRelation;
    }
}
