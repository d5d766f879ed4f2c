/*
 * Writes diagnostic text into the debug page. bindDebugInfo fills each row of the page's binding
 * from the package, user, device-id and SDK config getters. bindConfigText writes the API address
 * and environment into a single TextView. Both methods are static and keep no state, so calling
 * them again simply overwrites the text with current values.
 */
package devtools;

import android.widget.TextView;

import com.brivivia.android.databinding.AppActivityDebugBinding;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.config.ApiConfig;
import app.sdk.OaidHelper;
import app.user.UserManager;

/**
 * Fills the debug page's info rows: versions, channels, device ids, the user and the server
 * settings the app runs with.
 */
public class DebugInfoHelper {

    public static void bindDebugInfo(AppActivityDebugBinding binding) {
        // The user is read once and may be null; the ad channel row then shows an empty value
        // instead of calling a method on null.
        UserInfo user = UserManager.getCurrentUser();
        binding.versionNameTextView.setText("versionName：" + PackageUtils.getAppVersion());
        binding.versionCodeTextView.setText("versionCode：" + PackageUtils.getVersionCode());
        binding.channelIdTextView.setText("channelId：" + PackageUtils.getChannelId());
        binding.userChannelIdTextView.setText("userChannelId：" + UserManager.getChannelIdNonNull());
        binding.adChannelIdTextView.setText("adChannelId：" + (user == null ? "" : user.getAdChannelId()));
        binding.androidIdTextView.setText("androidId：" + SdkUtil.getAndroidId());
        binding.oaidTextView.setText("oaid：" + OaidHelper.getInstance().getOaid());
        binding.checkSdkTextView.setText("package：" + PackageUtils.getPackageName());
        binding.userInfoTextView.setText(UserManager.getUserDebugInfo());
        // The config instance is fetched once, and four of its values are joined into one
        // multi-line row. The controlStatus label shows getPhoneregstate, so label and getter
        // differ in name.
        SdkGlobalConfig config = SdkGlobalConfig.getInstance();
        binding.sdkConfigTextView.setText("registerType：" + config.getRegisterType()
                + "\nquickLoginState：" + config.getQuickLoginState()
                + "\nforceUsePhoneLogin：" + config.getForceUsePhoneLogin()
                + "\ncontrolStatus：" + config.getPhoneregstate());
    }

    /**
     * The server the app talks to and its environment (0 online, 1 online test, 2 test).
     */
    public static void bindConfigText(TextView textView) {
        textView.setText("api：" + ApiConfig.getApiUrl() + "\nenv：" + ApiConfig.getEnvType());
    }
}
