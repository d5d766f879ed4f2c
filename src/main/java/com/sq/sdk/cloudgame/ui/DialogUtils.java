/*
 * Normalises dialog text set by the host; whitespace-only input such as "  " passes the empty
 * check and also trims to "".
 */
package com.sq.sdk.cloudgame.ui;

import android.text.TextUtils;

/**
 * Helpers for the player's dialogs.
 */
public class DialogUtils {

    /** The host's text for a dialog, trimmed; "" when the host set none. */
    public static String getDialogCustomizeDefineText(String defineText) {
        return TextUtils.isEmpty(defineText) ? "" : defineText.trim();
    }
}
