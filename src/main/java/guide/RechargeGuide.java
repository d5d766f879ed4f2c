/*
 * Builds and shows the guide from the global config held in AppConfig, returning the dialog so the
 * caller can dismiss it. A null config or empty banner URL leaves the banner unloaded and the tip
 * list empty instead of failing. Only the confirm button records anything: the per-game shown mark
 * every time, and the server read-mark only when the box is ticked.
 */
package guide;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.databinding.AppDialogTelbeDexInfoBinding;
import com.brivivia.android.ui2.play_without_worry.adapter.TelbeDexTipsListAdapter;
import com.brivivia.android.ui2.play_without_worry.bean.TelbeDexGlobalConfigInfo;
import com.brivivia.android.ui2.play_without_worry.loader.TelbeDexMainDL;
import com.bumptech.glide.Glide;

import app.config.AppConfig;
import app.core.PromptPreference;

/**
 * The play-without-worry guide on a game's page: the banner and tips of the global config
 * (wuyou_config). Once closed it is not shown again for that game; with "不再提示" ticked the
 * server is told (20303) and it is shown for no game any more.
 */
public class RechargeGuide {

    public static Dialog show(Activity activity, String gamePackage) {
        TelbeDexGlobalConfigInfo config = AppConfig.wuyouConfig;
        AppDialogTelbeDexInfoBinding binding = AppDialogTelbeDexInfoBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        if (config != null && !TextUtils.isEmpty(config.getBannerImgUrl())) {
            Glide.with(activity).load(config.getBannerImgUrl()).into(binding.ivWithoutBg);
        }
        // The adapter is attached before any data, so with no tips the list simply stays empty.
        TelbeDexTipsListAdapter adapter = new TelbeDexTipsListAdapter(true);
        binding.rvTips.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvTips.setAdapter(adapter);
        if (config != null && config.getTipsList() != null) {
            adapter.setData(config.getTipsList());
        }
        binding.cbChoose.setText("不再提示");
        binding.btnSubmitBottom.setText("我知道了");
        binding.btnSubmitBottom.setOnClickListener(v -> {
            // Recorded on confirm only; a dialog closed with back records nothing and can show
            // again for this game.
            PromptPreference.getInstance().setGameGuideShown(gamePackage);
            if (binding.cbChoose.isChecked()) {
                // Runs asynchronously, so the dialog closes without waiting on the server.
                TelbeDexMainDL.markConfigReadAsync();
            }
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }
}
