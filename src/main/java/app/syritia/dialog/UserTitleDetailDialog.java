/*
 * Shows one user-title item in a bottom sheet: its icon, name, expiry text, an optional
 * description and a use button. showDialog creates it on the top activity, and the constructor
 * fixes the window size before initViews fills the views. initViews also registers for the
 * user-title change result. The button's state is bound by
 * SyritiaHeadFrameAdapter.bindActionButton, while clicks go to
 * SyritiaUserTitleAdapter.handleItemClick. Results then return through onBusCall, and dismiss
 * unregisters the listener.
 */
package app.syritia.dialog;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.bus.EventBus;
import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogUserTitleDetailBinding;
import com.brivivia.android.ui2.syritia.adapter.SyritiaHeadFrameAdapter;
import com.brivivia.android.ui2.syritia.adapter.SyritiaUserTitleAdapter;
import com.brivivia.android.ui2.syritia.bean.SyritiaItemInfo;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

import stack.ActivityStack;
import app.result.ApiResult;
import app.result.ResultParser;

public class UserTitleDetailDialog extends Dialog implements EventBus.BusListener {
    public final AppDialogUserTitleDetailBinding binding;
    /**
     * Starts as the shown item and is overwritten by any item a bus result carries, so later
     * clicks act on the updated state.
     */
    public SyritiaItemInfo itemInfo;

    public UserTitleDetailDialog(@NonNull Activity activity, SyritiaItemInfo itemInfo) {
        super(activity, R.style.RalnoRioPayDialogLoading);
        this.itemInfo = itemInfo;
        setCanceledOnTouchOutside(true);
        binding = AppDialogUserTitleDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setWindowAnimations(R.style.RalnoRioPayDialogLoading);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full display width, wrap-content height and bottom gravity pin the dialog across the
        // bottom of the screen.
        lp.width = dm.widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        initViews();
    }

    public final void initViews() {
        binding.closeImage.setOnClickListener(this::onCloseClick);
        // These defaults keep a null itemInfo from breaking the text calls, so the name is blank
        // and the expiry label has no value after it.
        String url = "";
        String name = "";
        String content = "";
        String expireTime = "";
        if (itemInfo != null) {
            url = itemInfo.getUrl();
            name = itemInfo.getName();
            content = itemInfo.getDesc();
            expireTime = SyritiaItemInfo.formatExpireText(itemInfo);
        }
        binding.nameText.setText(name);
        binding.expireTimeText.setText("使用期限：" + expireTime);
        if (!TextUtils.isEmpty(content)) {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText("称号说明：" + content);
        } else {
            // INVISIBLE keeps the row's space, so the layout looks the same with or without a
            // description.
            binding.contentText.setVisibility(View.INVISIBLE);
        }
        Glide.with(BaseApplication.getAppContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(binding.iconImage);
        setupAdapter();
        // From here on, title-change results reach onBusCall, until dismiss unregisters it.
        EventBus.register(this, "BUS_CHANGE_USER_TITLE_REQUEST");
    }

    public final void setupAdapter() {
        SyritiaHeadFrameAdapter.bindActionButton(binding.useButton, itemInfo);
        binding.useButton.setOnClickListener(this::onTitleClick);
    }

    @Override
    public void onBusCall(String key, Object... params) {
        if ("BUS_CHANGE_USER_TITLE_REQUEST".equals(key)) {
            ApiResult result = ResultParser.parse(params);
            // A non-null data item is adopted whatever the outcome; success then refreshes the
            // button, while failure only toasts the message.
            itemInfo = result.getData() != null ? (SyritiaItemInfo) result.getData() : itemInfo;
            if (result.isSuccess()) {
                SyritiaHeadFrameAdapter.bindActionButton(binding.useButton, itemInfo);
            } else {
                ToastUtil.show(result.getMessage());
            }
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Unregistering after the dismiss stops results from a later change from updating views
        // that are no longer shown.
        super.dismiss();
        EventBus.unregister(this);
    }

    private void onTitleClick(View v) {
        SyritiaUserTitleAdapter.handleItemClick(itemInfo);
    }

    public static void showDialog(SyritiaItemInfo itemInfo) {
        // A null item or an empty activity stack ends the call silently, with no dialog created.
        if (itemInfo == null) {
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        UserTitleDetailDialog dialog = new UserTitleDetailDialog(activity, itemInfo);
        dialog.show();
    }

}
