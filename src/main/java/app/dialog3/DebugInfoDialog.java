/*
 * A debug dialog titled DEBUG, with a single close button, that shows version, build, channel,
 * device, network, app-configuration and cloud-mode values in text views. The base class provides
 * the frame and calls createContentView for the body. onCreate looks up each text view and then
 * populateInfo fills them all in one pass from static helpers, so the values are a snapshot taken
 * when the dialog is created.
 */
package app.dialog3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.statis.StatisSdk;
import app.sdk.CloudGameHelper;
import app.sdk.CloudHookHelper;
import app.sdk.OaidHelper;
import app.user.UserManager;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

public class DebugInfoDialog extends BaseMvpDialog {

    private TextView versionNameView;
    private TextView versionCodeView;
    private TextView buildCodeView;
    private TextView channelView;
    private TextView deviceIdView;
    private TextView userIdView;
    private TextView ipView;
    private TextView appIdView;
    private TextView packageNameView;
    private TextView appKeyView;
    private TextView cloudStatusView;

    public DebugInfoDialog(final Context context) {
        super(context);
        setTitle("DEBUG");
        setConfirmText("关闭");
    }

    private void populateInfo() {
        // The version name and version code are fixed literals, while buildCodeView reads the
        // installed package's version code at run time.
        versionNameView.setText("3.2.95");
        versionCodeView.setText(String.valueOf(3295));
        buildCodeView.setText(String.valueOf(PackageUtils.getVersionCode()));
        channelView.setText(String.valueOf(UserManager.getChannelId()));
        deviceIdView.setText(SdkUtil.getDeviceId());
        // The user-id row shows the value returned by OaidHelper.
        userIdView.setText(OaidHelper.getInstance().getOaid());
        ipView.setText(SdkUtil.getIpAddress());
        appIdView.setText(String.valueOf(app.core2.SdkState.getConfigAppId()));
        packageNameView.setText(PackageUtils.getPackageName());
        appKeyView.setText(app.core2.SdkState.getConfigAppKey());
        // Gives two lines, cloud game and then cloud hook, split by the newline. Each line shows
        // the id, whether that mode is needed and whether it has been initialized.
        String cloudgameText = "云游戏-" + CloudGameHelper.getCloudId() + ",isneedinit = " + CloudGameHelper.isCloudGame() + ",isinit = " + CloudGameHelper.isInitialized() + "\n";
        String cloudhostText = "云挂机-" + CloudHookHelper.getCloudHookId() + ",isneedinit = " + CloudHookHelper.isCloudHook() + ",isinit = " + CloudHookHelper.isInitialized();
        cloudStatusView.setText(cloudgameText + cloudhostText);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout contentView = findViewById(ResourceIds.IdRes2.layout_content);
        // Keeps the body at least 60 dp tall whatever its content.
        contentView.setMinimumHeight(PackageUtils.dpToPx(60));

        versionNameView = findViewById(ResourceIds.IdRes2.tv_version_name);
        versionCodeView = findViewById(ResourceIds.IdRes2.tv_version_code);
        buildCodeView = findViewById(ResourceIds.IdRes2.tv_build_code);
        channelView = findViewById(ResourceIds.IdRes2.tv_channel);
        deviceIdView = findViewById(ResourceIds.IdRes2.tv_device_id);
        userIdView = findViewById(ResourceIds.IdRes2.tv_user_id);
        ipView = findViewById(ResourceIds.IdRes2.tv_ip);
        appIdView = findViewById(ResourceIds.IdRes2.tv_app_id);
        packageNameView = findViewById(ResourceIds.IdRes2.tv_package_name);
        appKeyView = findViewById(ResourceIds.IdRes2.tv_app_key);
        cloudStatusView = findViewById(ResourceIds.IdRes2.tv_cloud_status);

        // Must follow the lookups above, because populateInfo writes into every field they set.
        populateInfo();
    }

    @Override
    public View createContentView() {
        // Uses the context field inherited from BaseMvpDialog.
        return View.inflate(context, ResourceIds.LayoutIds.debug_info_dialog, null);
    }
}
