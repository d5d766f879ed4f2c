/*
 * Mutable holder for a control's enabled, selected and expanded flags. Each flag starts false and
 * is public, so it can be changed without its setter.
 */
package detail;

/**
 * 开关状态信息
 */
public class ToggleState {
    public boolean enabled; // 是否可用
    public boolean selected; // 是否选中
    public boolean expanded; // 是否展开

    public boolean getExpanded() {
        return expanded;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setExpanded(boolean isExpanded) {
        this.expanded = isExpanded;
    }

    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }
}
