/*
 * Bottom sheet that shows a group's rules as HTML with a close icon. The constructor normalises
 * the text and sizes the window, and onCreate renders the rules and wires the close icon on first
 * show.
 */
package app.group.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogGroupRuleBinding;

public class GroupRuleDialog extends Dialog {

    public final AppDialogGroupRuleBinding binding;
    public String rule;

    public GroupRuleDialog(@NonNull Activity activity, String rule) {
        super(activity, R.style.RalnoRioPayDialogLoading);
        // A null rule becomes the empty string so Html.fromHtml always receives text.
        this.rule = (rule == null) ? "" : rule;
        this.binding = AppDialogGroupRuleBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        Window dialogWin = this.getWindow();
        dialogWin.setWindowAnimations(R.style.RalnoRioPayDialogLoading);
        WindowManager.LayoutParams layoutParams = dialogWin.getAttributes();
        DisplayMetrics metric = new DisplayMetrics();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getMetrics(metric);
        // Spans the full display width with wrapped height, anchored to the bottom.
        layoutParams.width = metric.widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWin.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showRule();
    }

    public final void showRule() {
        // Unlike GroupGiftDialog, the parsed HTML is set directly, so formatting such as bold text
        // is kept.
        binding.tvRule.setText(Html.fromHtml(rule));
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
