/*
 * Shows a modal radio-button dialog as soon as it is constructed and reports the chosen id when
 * the user confirms. The constructor inflates the given layout, wires its buttons through
 * bindViews, then shows the dialog and puts the view into it. Confirm calls back only when the
 * checked id differs from the last confirmed one. Both buttons dismiss the dialog.
 */
package com.sq.sdk.cloudgame.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.sq.sdk.cloudgame.R;

public final class RsTypeDialog {
    public Listener listener;
    /**
     * Starts at -1, which is what getCheckedRadioButtonId returns when nothing is checked, so
     * confirming with no selection the first time triggers no callback.
     */
    public int checkedId = -1;
    public RadioGroup radioGroup;

    public Dialog dialog;

    public RsTypeDialog(@NonNull Context context, @LayoutRes int containerViewLayoutId, Listener listener) {
        this.listener = listener;
        // 自定义视图
        View dialogView = LayoutInflater.from(context).inflate(containerViewLayoutId, null);
        bindViews(dialogView);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AcsDialog);
        dialog = builder.create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Set after show, so the custom view replaces the content that AlertDialog builds when it
        // is first shown.
        dialog.getWindow().setContentView(dialogView);
    }

    public final void bindViews(View contentView) {
        // The inflated layout must contain these three ids, since both buttons are used without a
        // null check.
        radioGroup = contentView.findViewById(R.id.sq_cloudplay_ctrl_dialog_rs_type);

        Button btnCancel = contentView.findViewById(R.id.sq_cloudplay_ctrl_dialog_rs_cancel);
        btnCancel.setOnClickListener(this::onCancel);
        Button btnConfirm = contentView.findViewById(R.id.sq_cloudplay_ctrl_dialog_rs_confirm);
        btnConfirm.setSelected(true);
        btnConfirm.setOnClickListener(this::onConfirm);
    }


    private void onConfirm(View view) {
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedId != checkedRadioButtonId) {
            // 状态改变才回调
            checkedId = checkedRadioButtonId;
            // listener must implement CloudPlayerActivity.RsTypeSelectListener, because it is cast
            // to that type before use.
            if (listener != null) {
                ((CloudPlayerActivity.RsTypeSelectListener) listener).onCheckedIdChanged(checkedRadioButtonId);
            }
        }
        dialog.dismiss();
    }

    /**
     * Cancel leaves checkedId unchanged and calls nothing back.
     */
    private void onCancel(View view) {
        dialog.dismiss();
    }

    public interface Listener {
    }
}
