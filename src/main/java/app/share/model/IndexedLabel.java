/*
 * Holds a label with its position and a count. The fields are public and also have accessors. The
 * ints start at 0 and the label starts null, and nothing links count to position.
 */
package app.share.model;

/**
 * 索引标签 POJO
 */
public class IndexedLabel {
    public int position;

    public String label;

    public int count;

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
