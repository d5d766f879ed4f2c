/*
 * Mutable holder for an active flag, a visibility flag and a count. The fields are public, so they
 * can be changed without the setters; no range is checked on the count.
 */
package detail;

/**
 * 过程状态
 */
public class ProgressState {
    public boolean active; // 激活状态
    public boolean visible; // 是否显示
    public int count; // 状态数

    public int getCount() {
        return count;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getActive() {
        return active;
    }

    public void setVisible(boolean isVisible) {
        this.visible = isVisible;
    }

    public void setActive(boolean isActive) {
        this.active = isActive;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
