/*
 * The pair it returns can be passed directly as a span's start and end. Example: keyword "terms"
 * in "read terms" gives {5, 10}.
 */
package app.util2;

import android.text.TextUtils;

/**
 * Finds where a keyword sits in a text, for spans (links in agreement texts).
 */
public class SpanRangeFinder {

    /**
     * The first occurrence of keyword in text as {start, end} (end exclusive), or null when either
     * is empty or the keyword is not there.
     */
    public static int[] findRange(String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return null;
        }
        // Only the first occurrence is found, so later repeats of the keyword get no range.
        int start = text.indexOf(keyword);
        if (start < 0) {
            return null;
        }
        return new int[]{start, start + keyword.length()};
    }
}
