/*
 * Extends the game web page with an activity button whose state comes from a GameActivityInfo
 * passed as JSON in the activity_info extra. onCreate parses the info after the base setup.
 * initActivityButton then shows, disables or hides the button by its status, and a tap opens the
 * service center or a URL.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import util.ToastUtil;

import com.brivivia.android.databinding.AppActivityGameWebActivityBinding;
import com.brivivia.android.ui.activity.AppGameWebActivity;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core.JumpNavigator;

public class AppActivityWebActivity extends AppGameWebActivity {

    public GameActivityInfo activityInfo = null;

    public AppActivityGameWebActivityBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityGameWebActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String activityStr = bundle.getString("activity_info");
            // A missing bundle or an empty extra leaves activityInfo null, which hides the button.
            if (!TextUtils.isEmpty(activityStr)) {
                activityInfo = GameActivityInfo.fromJson(activityStr);
            }
        }
        initActivityButton();
    }

    private void initActivityButton() {
        if (activityInfo == null) {
            binding.activityOpText.setVisibility(View.GONE);
        } else {
            binding.activityOpText.setVisibility(View.VISIBLE);
            // Status 1 shows the button text but disabled. Status 2 enables the button and
            // attaches a click handler. Any other status hides it, just as a null info does.
            if (activityInfo.getStatus() == 1) {
                binding.activityOpText.setText(activityInfo.getButtonText());
                binding.activityOpText.setEnabled(false);
            } else if (activityInfo.getStatus() == 2) {
                binding.activityOpText.setText(activityInfo.getButtonText());
                binding.activityOpText.setEnabled(true);
                binding.activityOpText.setOnClickListener(view -> onActivityButtonClick(view));
            } else {
                binding.activityOpText.setVisibility(View.GONE);
            }
        }
    }

    private void onActivityButtonClick(View view) {
        if (activityInfo == null) {
            ToastUtil.show("数据异常，请退出页面重新进入");
            return;
        }
        if (TextUtils.isEmpty(activityInfo.getUrl())) {
            JumpNavigator.openServiceCenter(getPageName());
        } else if (activityInfo.getUrl().contains("http")) {
            SdkUtil.openWechatUrl(activityInfo.getUrl());
        } else {
            String url = "https://" + activityInfo.getUrl();
            SdkUtil.openWechatUrl(url);
        }
    }
}
