/*
 * Builds a bottom menu in code with two centred text rows. The report row closes the dialog and
 * sends a logged-out user to login. A logged-in user goes instead to the service issue list, with
 * type 8 and the row's own text as title. Cancel only closes.
 */
package com.brivivia.android.ui2.complaint;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.JumpNavigator;
import app.user.UserManager;

/**
 * The "more" menu of a post or answer: report it (the report-and-complaint issue list, type 8;
 * login first when logged out) or cancel.
 */
public class ComplaintMenuDialog extends Dialog {

    public ComplaintMenuDialog(Activity activity) {
        super(activity);
        // Sixteen dp converted to pixels and used on all four sides; at density 3 that is 48 px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView report = item(activity, "举报投诉", padding);
        report.setOnClickListener(v -> {
            // Dismissed before navigating, so the menu is not left over the login or issue page.
            dismiss();
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                return;
            }
            JumpNavigator.openServiceIssueList(8, "举报投诉");
        });
        content.addView(report);
        TextView cancel = item(activity, "取消", padding);
        cancel.setOnClickListener(v -> dismiss());
        content.addView(cancel);
        setContentView(content);
        // Pinned to the bottom at full width so the menu sits like a sheet under the content.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView item(Activity activity, String text, int padding) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
