/*
 * Bottom-anchored confirmation sheet for leaving a group chat. The constructor inflates the
 * layout, stretches the window to the display width with wrapped height, and wires the two
 * buttons. showGroupExit builds and shows the dialog in one call. Cancel only dismisses, while
 * Exit logs the group id, hands the id and name to IMGroupChatDL.exitGroup, then dismisses.
 */
package app.group.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogGroupExitBinding;
import com.brivivia.android.ui2.im_group.loader.IMGroupChatDL;

import log.Logger;

public class GroupExitDialog extends Dialog {
    public AppDialogGroupExitBinding binding;
    /**
     * Kept from the constructor so exitGroup can pass them on after the user confirms; neither is
     * checked for null here.
     */
    public String mGroupId;
    public String mGroupName;

    public GroupExitDialog(@NonNull Activity context, String groupId, String groupName) {
        super(context, R.style.RalnoRioPayDialogLoading);
        setCanceledOnTouchOutside(true);
        this.mGroupId = groupId;
        this.mGroupName = groupName;
        binding = AppDialogGroupExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window dialogWin = this.getWindow();
        dialogWin.setWindowAnimations(R.style.RalnoRioPayDialogLoading);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        DisplayMetrics metric = new DisplayMetrics();
        Display defaultDisplay = context.getWindowManager().getDefaultDisplay();
        defaultDisplay.getMetrics(metric);
        // Width is the default display's full pixel width, for example 1080 on a 1080x2400 screen,
        // and Gravity.BOTTOM pins the sheet to the lower edge.
        layoutParams.width = metric.widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWin.setAttributes(layoutParams);

        bindListeners();
    }

    public static void showGroupExit(Activity context, String groupId, String groupName) {
        // If building or showing the dialog throws, the trace is printed and the caller gets
        // neither a dialog nor an error.
        try {
            GroupExitDialog dialog = new GroupExitDialog(context, groupId, groupName);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onExitClick(View view) {
        exitGroup();
    }

    public final void exitGroup() {
        Logger.log("exitGroup", "mGroupId = " + mGroupId);
        // Dismisses as soon as exitGroup returns; nothing here reacts to whether leaving the group
        // worked.
        IMGroupChatDL.exitGroup(mGroupId, mGroupName);
        dismiss();
    }

    public final void bindListeners() {
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvExit.setOnClickListener(this::onExitClick);
    }
}
