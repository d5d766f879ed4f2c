/*
 * Shows one avatar-frame item in a dialog: its image, name, expiry text, an optional description
 * and a use button. showDialog builds the dialog on the top activity, and the constructor sizes
 * the window and calls initViews. initViews fills the views and registers for the head-frame
 * change result. A click on use hands itemInfo to SyritiaHeadFrameAdapter, and its outcome arrives
 * in onBusCall, which rebinds the button. dismiss unregisters the listener, so results reach the
 * dialog only while it is showing.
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
import com.brivivia.android.databinding.AppDialogHeadFrameDetailBinding;
import com.brivivia.android.ui2.syritia.adapter.SyritiaHeadFrameAdapter;
import com.brivivia.android.ui2.syritia.bean.SyritiaItemInfo;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

import stack.ActivityStack;
import app.result.ApiResult;
import app.result.ResultParser;

public class HeadFrameDetailDialog extends Dialog implements EventBus.BusListener {
    public final AppDialogHeadFrameDetailBinding binding;
    /**
     * onBusCall replaces this whenever a result carries data, so the button and later clicks use
     * the latest state, not the item passed in.
     */
    public SyritiaItemInfo itemInfo;

    public HeadFrameDetailDialog(@NonNull Activity activity, SyritiaItemInfo itemInfo) {
        super(activity, R.style.RalnoRioPayDialogLoading);
        this.itemInfo = itemInfo;
        setCanceledOnTouchOutside(true);
        binding = AppDialogHeadFrameDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setWindowAnimations(R.style.RalnoRioPayDialogLoading);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The display width, bottom gravity and wrap-content height make the dialog a full-width
        // sheet on the bottom edge.
        lp.width = dm.widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        initViews();
    }

    public final void initViews() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
        // With these empty defaults a null itemInfo still renders: a blank name, the expiry label
        // with nothing after it, no description and an empty URL.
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
        binding.tvName.setText(name);
        binding.tvExpireTime.setText("使用期限：" + expireTime);
        if (!TextUtils.isEmpty(content)) {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContent.setText("头像框说明：" + content);
        } else {
            // INVISIBLE rather than GONE keeps the description's space, so the sheet's height does
            // not depend on whether text exists.
            binding.tvContent.setVisibility(View.INVISIBLE);
        }
        Glide.with(BaseApplication.getAppContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(binding.ivIcon);
        setupAdapter();
        // Registered here so results from the "use" action reach this dialog while it shows;
        // dismiss unregisters it.
        EventBus.register(this, "BUS_CHANGE_HEAD_FRAME_REQUEST");
    }

    public final void setupAdapter() {
        SyritiaHeadFrameAdapter.bindActionButton(binding.btnUse, itemInfo);
        binding.btnUse.setOnClickListener(this::onFrameClick);
    }

    @Override
    public void onBusCall(String key, Object... params) {
        if ("BUS_CHANGE_HEAD_FRAME_REQUEST".equals(key)) {
            ApiResult result = ResultParser.parse(params);
            // Any returned item is stored, even on failure; only success rebinds the button, and
            // failure shows the result's message as a toast.
            itemInfo = result.getData() != null ? (SyritiaItemInfo) result.getData() : itemInfo;
            if (result.isSuccess()) {
                SyritiaHeadFrameAdapter.bindActionButton(binding.btnUse, itemInfo);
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
        super.dismiss();
        EventBus.unregister(this);
    }

    private void onFrameClick(View v) {
        SyritiaHeadFrameAdapter.handleItemClick(itemInfo);
    }

    public static void showDialog(SyritiaItemInfo itemInfo) {
        // With no item or no foreground activity there is nothing to attach to, so the call
        // returns without showing anything.
        if (itemInfo == null) {
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        HeadFrameDetailDialog dialog = new HeadFrameDetailDialog(activity, itemInfo);
        dialog.show();
    }
}
