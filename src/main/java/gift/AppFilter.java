/*
 * Shows a claimed gift code with three buttons: copy puts the code on the clipboard and keeps the
 * dialog open, go copies it too and then opens the installed game or starts its download, and
 * close only dismisses. With no appInfo the go button and the download hint are hidden, leaving
 * copy and close. The binding is inflated in the constructor but attached in onCreate.
 */
package gift;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogWelfareCenterGiftReceiveSucBinding;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.download.DownloadHelper;
import app.helper.AppUtils;
import app.lifecycle.DownloadTracker;
import util.ToastUtil;

/**
 * The code of a gift claimed from the 648 or luxury gift list: copy it, then go to the game,
 * which opens it when installed and otherwise starts its download.
 */
public class AppFilter extends Dialog implements View.OnClickListener {

    public final AppDialogWelfareCenterGiftReceiveSucBinding binding;
    public final AppInfo appInfo;
    public final String code;
    public final String pageSource;

    public AppFilter(Activity activity, AppInfo appInfo, String code, String pageSource) {
        super(activity, R.style.RalnoRioPayDialogLoading);
        setCanceledOnTouchOutside(true);
        this.appInfo = appInfo;
        this.code = code;
        this.pageSource = pageSource;
        this.binding = AppDialogWelfareCenterGiftReceiveSucBinding.inflate(getLayoutInflater());
    }

    /**
     * Asked afresh at each use rather than cached, so the go tap acts on the current install state
     * even though the button label was fixed in onCreate.
     */
    public boolean isInstalled() {
        return appInfo != null && AppUtils.isPackageInstalled(appInfo.getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.tvTitle.setText("领取成功");
        // A null code shows as an empty code rather than the word null.
        binding.tvCode.setText("礼包码：" + (code == null ? "" : code));
        binding.tvDesc.setText("复制礼包码，进入游戏后兑换");
        binding.btnCopy.setText("复制");
        binding.btnClose.setText("关闭");
        binding.btnGo.setVisibility(appInfo == null ? View.GONE : View.VISIBLE);
        // The download hint appears only for a known game that is not installed.
        binding.tvDescDownload.setVisibility(appInfo == null || isInstalled() ? View.GONE : View.VISIBLE);
        binding.tvDescDownload.setText("还未安装游戏，下载后使用礼包码");
        binding.btnGo.setText(isInstalled() ? "打开游戏" : "下载游戏");
        binding.btnCopy.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.btnGo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnCopy) {
            SdkUtil.copyToClipboard(code);
            ToastUtil.show("已复制");
            return;
        }
        // The code is copied before leaving so it can be pasted in the game; a go tap with no
        // appInfo falls through to dismiss, like close.
        if (v == binding.btnGo && appInfo != null) {
            SdkUtil.copyToClipboard(code);
            if (isInstalled()) {
                AppUtils.launchAppSimple(getContext(), appInfo.getPackageName());
            } else {
                DownloadHelper.startDownload(appInfo, "礼包码已复制，开始下载游戏", false, null);
                // The download is reported with the dialog as both source labels, plus the
                // caller's pageSource.
                DownloadTracker.reportDownloadStartWithSource(appInfo, "礼包领取弹窗", "礼包领取弹窗", pageSource);
            }
        }
        dismiss();
    }
}
