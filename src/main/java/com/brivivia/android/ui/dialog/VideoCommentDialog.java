/*
 * Shows a full-width, bottom-anchored comment dialog for one app, hosting the activity's comment
 * list fragment and handing it the app id. The constructor sets up the layout and window. onCreate
 * binds views through ButterKnife and looks the fragment up again, and dismissing removes that
 * fragment from the activity. Tapping the comment area opens the comment editor when the app's
 * package is installed, and otherwise offers to download it.
 */
package com.brivivia.android.ui.dialog;

import app.dialog.MessageDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.download.DownloadHelper;

import util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.VideoCommentListFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.core.JumpNavigator;

import app.lifecycle.DownloadTracker;

import app.helper.AppUtils;

import stack.ActivityStack;

/**
 * 视频评论框弹窗
 */
public class VideoCommentDialog extends Dialog {

    @BindView(R.id.iv_title_close)
    public AlphaImageView mIvTitleClose;
    @BindView(R.id.layout_comment)
    public AlphaLinearLaoyut mLayoutComment;

    public final AppInfo appInfo;
    public final FragmentActivity activity;

    public VideoCommentListFragment listFragment;

    public VideoCommentDialog(FragmentActivity activity, AppInfo appInfo) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.activity = activity;
        this.appInfo = appInfo;
        // With a null activity or appInfo the constructor stops here, skipping the fragment
        // lookup, the layout and the window sizing.
        if (activity == null || appInfo == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        // Finds any fragment already in the activity under view_fragment and removes it before
        // this dialog's own layout is set.
        bindFragment();
        removeFragment();

        setContentView(R.layout.app_dialog_game_video_comment);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        layoutParams.width = metrics.widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

    public final void bindFragment() {
        // Null when no fragment has that id; the cast throws if a fragment of another type is
        // there.
        listFragment = (VideoCommentListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.view_fragment);
    }

    public final void initViews() {
        // Binding goes through VideoCommentDialog_ViewBinding, which fills both view fields and
        // routes their clicks to onClick.
        ButterKnife.bind(this);
        bindFragment();
        if (listFragment != null) {
            listFragment.setAppId(appInfo.getAppId());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Called after super.dismiss, and uses whichever fragment the last bindFragment call
        // found.
        removeFragment();
    }

    public final void removeFragment() {
        if (listFragment != null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.remove(listFragment);
            ft.commit();
        }
    }

    @OnClick({R.id.iv_title_close, R.id.layout_comment})
    public void onClick(View v) {
        int compatId = v.getId();
        if (compatId == R.id.iv_title_close) {
            dismiss();
        } else if (compatId == R.id.layout_comment) {
            if (AppUtils.isPackageInstalled(appInfo.getPackageName())) {
                JumpNavigator.openSubmitComment(1, appInfo.getAppId(), null, null);
            } else {
                // The prompt attaches to the top activity from ActivityStack rather than to the
                // activity this dialog was built with.
                MessageDialog messageDialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), "你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。");
                messageDialog.setTitle("写评价提示");
                messageDialog.setCancelText("关闭");
                messageDialog.setConfirmButton("下载游戏", v1 -> startDownload(v1));
                messageDialog.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void startDownload(View v) {
        DownloadHelper.startDownloadAlways(appInfo, null, null);
        ToastUtil.show("开始下载");
        // The reported source is a fixed label naming the write-review prompt.
        DownloadTracker.reportDownloadStartWithSource(appInfo, null, "写评价提示弹窗", "");

    }
}
