/*
 * Shows a dialog, opened from the update dialog when a forced update is refused, that offers going
 * back, contacting the service center, or exiting the app. Its layout comes from a generated view
 * binding inflated in the constructor, while ButterKnife attaches the click handlers to that same
 * content. onCreate then sizes the window and fills the linked text.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogUpdateAppConfirmBinding;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.LinkTextView;
import com.google.gson.Gson;

import stack.ActivityStack;
import app.config.AppManager;
import app.dialog2.PresenterDialog;
import app.core.JumpNavigator;
import app.helper.AppUtils;
import statistics.ActionStatistics;
import app.util.JsonCodec;

public class UpdateConfirmDialog extends PresenterDialog {
    public AppDialogUpdateAppConfirmBinding binding;

    public UpdateConfirmDialog(@NonNull Context context) {
        super(context, R.style.PpxAppTheme_Dialog);
        // Inflating and setting the content in the constructor means the views exist before
        // onCreate, so ButterKnife can bind straight after.
        this.binding = AppDialogUpdateAppConfirmBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        ButterKnife.bind(this);
        // Only outside touches are blocked here; setCancelable is not changed.
        setCanceledOnTouchOutside(false);
    }

    public final void setupContentText() {
        // The link target is an empty JumpInfo serialized to JSON and encoded; the click callback
        // gets it but ignores it and opens the service center.
        JumpInfo jumpInfo = new JumpInfo();
        this.binding.contentText.setText(Html.fromHtml("为了让您有更好的体验，本次版本升级需要全面更新。如果遇到问题请<a href='" + JsonCodec.encode(new Gson().toJson(jumpInfo)) + "'>联系客服</a>"));
        // Clicking the link reports the same action and opens the same screen as the service
        // button.
        this.binding.contentText.setLinkOnClickCallBack(new LinkTextView.LinkClickListener() {
            @Override
            public void onClick(String link) {
                ActionStatistics.report("NEW_ACTION_CLICK_QG_CONTACT_SERVICE");
                JumpNavigator.openServiceCenter("升级更新弹窗");
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        int screenWidth = AppUtils.getScreenSize()[0];
        // Width is 80% of the screen width; for 720 px this gives 576 px, while height wraps the
        // content.
        attributes.width = (int) (screenWidth * 0.8f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        setupContentText();
    }

    @OnClick({R.id.iv_back, R.id.btn_service, R.id.tv_exit_app})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            dismiss();
        } else if (id == R.id.btn_service) {
            ActionStatistics.report("NEW_ACTION_CLICK_QG_CONTACT_SERVICE");
            JumpNavigator.openServiceCenter("升级更新弹窗");
        } else if (id == R.id.tv_exit_app) {
            ActionStatistics.report("NEW_ACTION_CLICK_QG_EXIT_APP");
            // Exit finishes all tracked activities, releases the app manager, then ends the
            // process with status 0; nothing after System.exit runs.
            ActivityStack.getInstance().finishAll();
            AppManager.getInstance().release(true);
            System.exit(0);
        }
    }
}
