/*
 * Callback for one chosen position and for a changed range given as a start and a count.
 */
package app.ui.listener;

public interface SelectionListener {
    void onSelected(int position);

    void onRangeChanged(int start, int count);
}
