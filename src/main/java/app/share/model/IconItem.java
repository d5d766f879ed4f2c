/*
 * A display holder for an icon, its name and its description. The name has a setter but no getter,
 * so reading it goes through the public field. All three start null.
 */
package app.share.model;

import android.graphics.drawable.Drawable;

public class IconItem {

    public Drawable icon;  // 图标
    public String name;    // 显示名称
    public String description; // 描述

    public Drawable getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
