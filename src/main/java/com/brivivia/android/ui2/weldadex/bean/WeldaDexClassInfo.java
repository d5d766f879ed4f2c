/*
 * A Gson-mapped holder: each list is filled from the JSON key named in its annotation, and only
 * getters exist. A key missing from the response leaves its list null, so callers must check
 * before use.
 */
package com.brivivia.android.ui2.weldadex.bean;

import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The game classes of the game library (cmd 10245): the classes shown in its class bar
 * ("top_list"), and the main classes ("class_list", level 1) and their sub-classes
 * ("sub_class_list", level 2) that the class dialog offers.
 */
public class WeldaDexClassInfo {
    @SerializedName("top_list")
    private List<HomeGameClassBean> topClassList;
    @SerializedName("class_list")
    private List<HomeGameClassBean> classList;
    @SerializedName("sub_class_list")
    private List<HomeGameClassBean> subClassList;

    public List<HomeGameClassBean> getTopClassList() {
        return topClassList;
    }

    public List<HomeGameClassBean> getClassList() {
        return classList;
    }

    public List<HomeGameClassBean> getSubClassList() {
        return subClassList;
    }
}
