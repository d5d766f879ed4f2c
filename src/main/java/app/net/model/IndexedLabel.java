/*
 * A plain mutable pair of an int index and a label with no JSON mapping; the fields are public, so
 * the getters are not the only way in.
 */
package app.net.model;

public class IndexedLabel {

    public int index;
    public String label;

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
