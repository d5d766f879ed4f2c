/*
 * Shows a bottom menu inflated from a binding. Its rows get text labels added in code, and all of
 * their clicks go through one onClick. Every click closes the dialog first. A click on the comment
 * or strategy row then calls the matching listener method; cancel only closes.
 */
package com.brivivia.android.ui2.gamedetail;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogCommentMenuBinding;

/**
 * The game detail's publish menu (from the bottom): write a comment or a strategy, or cancel.
 */
public class CommentMenuDialog extends Dialog implements View.OnClickListener {

    public interface OnMenuClickListener {
        void onPublishQuestion();

        void onPublishStrategy();

        void onPublishComment();
    }

    /**
     * Inflated in the constructor but set as content only in onCreate, so the binding's views
     * exist before the dialog is first shown.
     */
    public final AppDialogCommentMenuBinding binding;
    public final OnMenuClickListener listener;

    public CommentMenuDialog(Activity activity, OnMenuClickListener listener) {
        super(activity, R.style.RalnoRioPayDialogLoading);
        setCanceledOnTouchOutside(true);
        this.listener = listener;
        this.binding = AppDialogCommentMenuBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.getRoot().setBackgroundColor(0xFFFFFFFF);
        addLabel(binding.llSendComment, "写评价");
        addLabel(binding.llStrategy, "写攻略");
        binding.tvCancel.setText("取消");
        binding.tvCancel.setGravity(Gravity.CENTER);
        // Cancel and each label get a 48 dp minimum height, which is 144 px at density 3.
        binding.tvCancel.setMinHeight((int) (48 * getContext().getResources().getDisplayMetrics().density));
        binding.llSendComment.setOnClickListener(this);
        binding.llStrategy.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A label is added only while the row has no children, so a row that already holds views from
     * the layout, or a repeated onCreate, never gets a second label.
     */
    private void addLabel(LinearLayout row, String text) {
        if (row.getChildCount() > 0) {
            return;
        }
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setMinHeight((int) (48 * getContext().getResources().getDisplayMetrics().density));
        row.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        // Dismissed before any callback, so a listener that opens another page does not leave the
        // menu showing; a null listener just closes it.
        dismiss();
        if (listener == null) {
            return;
        }
        // Rows are matched by identity against the bound views, so cancel and any other view fall
        // through after the dismiss.
        if (v == binding.llSendComment) {
            listener.onPublishComment();
        } else if (v == binding.llStrategy) {
            listener.onPublishStrategy();
        }
    }
}
