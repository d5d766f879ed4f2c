package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout for a list's parts (footer, empty view) with the list's layout params, not
 * attached to it.
 */
public class ViewInflater {

    private ViewInflater() {
    }

    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
