/*
 * Gson reads the preference choices into two lists of items. Each item keeps the server's 0/1
 * checked flag, and the getters turn it into a boolean.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏偏好可选项（cmd 10230）：玩法分类和题材，各项带用户已选状态
 */
public class GameList {

    @SerializedName("classlist")
    private List<Item> classList;

    @SerializedName("themelist")
    private List<Item> themeList;

    public List<Item> getClassList() {
        return classList;
    }

    public List<Item> getThemeList() {
        return themeList;
    }

    /**
     * 一个可选项：ischeck 为 1 表示已选
     */
    public static class Item {
        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("ischeck")
        private int isCheck;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            // Only 1 counts as chosen. Any other value, such as 0 or 2, reads as not chosen.
            return isCheck == 1;
        }

        public void setChecked(boolean checked) {
            // Stored back as 1 or 0, so the item keeps the server's form under the key ischeck.
            isCheck = checked ? 1 : 0;
        }
    }
}
