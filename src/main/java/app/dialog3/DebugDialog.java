/*
 * Builds a debug dialog that stays locked behind a code until an unlock flag is stored in the SDK
 * settings. Once unlocked, it shows build, device, user and SDK status and lets the tester change
 * stored settings. onCreate binds every view, picks the code panel or the content panel, and fills
 * the read-only rows and the current radio and check states. Only after that does it attach the
 * radio and cache listeners, so the initial selections do not fire them. The environment,
 * orientation and cache-clear actions store their change and then call restartApp, while the
 * coexist and local switches write straight to SdkSwitches with no restart.
 */
package app.dialog3;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import stack.ActivityStack;
import app.bus.EventBus;
import util.ToastUtil;
import app.config.ApiConfig;
import app.core2.SdkState;
import app.core2.SdkSwitches;
import app.presenter.VerificationPresenter;
import app.sdk.AgreementState;
import app.sdk.CloudGameHelper;
import app.sdk.CloudHookHelper;
import app.sdk.OaidHelper;
import app.statis.StatisSdk;
import app.user.UserManager;
import app.user.UserStorage;
import app.util2.SdkSettings;

/**
 * 调试
 */
public class DebugDialog extends BaseMvpDialog<VerificationPresenter> implements View.OnClickListener, VerificationPresenter.VerificationView {

    /**
     * View references are assigned only in onCreate from the inflated layout, so they are null
     * before the dialog is created.
     */
    public TextView tv_game_version_name;
    public TextView tv_game_version_code;
    public RadioButton rbev_test1;
    public RadioButton rbev_formal;
    public RadioGroup rg_env;
    public RadioButton rbev_test2;
    public TextView tv_mac_address;
    public TextView tv_game_compile_version;
    public TextView tv_channel_name;
    public TextView tv_game_depoly;
    public TextView tv_phone_info;
    public TextView tv_uid;
    public TextView tv_sr_log;
    public TextView tv_login_info;
    public RadioButton rb_heng_ping;
    public RadioButton rb_shu_ping;
    public RadioGroup rg_orientation;
    public CheckBox cb_sdk_coexist;
    public TextView tv_del_cache_info;
    public LinearLayout ll_local_switch;
    public CheckBox cb_local_switch;
    public TextView tv_cloud_info;
    public ScrollView sv_content;
    public LinearLayout ll_verify;
    public EditText et_debug_code;
    public AlphaButton btn_submit_debug_code;

    /**
     * The dialog cannot be dismissed by touching outside it, so it is closed through the cancel
     * button labelled close.
     */
    public DebugDialog(Context context) {
        super(context);

        setCanceledOnTouchOutside(false);
        setTitle("DEBUG");
        setCancelText("关闭");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout dialogTitle = findViewById(ResourceIds.IdRes2.ll_dialog_title);
        // Raises the shared title bar to at least 60 dp for this dialog.
        dialogTitle.setMinimumHeight(PackageUtils.dpToPx(60.0F));

        tv_game_version_name = findViewById(ResourceIds.IdRes2.tv_game_version_name);
        tv_game_version_code = findViewById(ResourceIds.IdRes2.tv_game_version_code);
        rbev_test1 = findViewById(ResourceIds.IdRes2.rbev_test1);
        rbev_test2 = findViewById(ResourceIds.IdRes2.rbev_test2);
        rg_env = findViewById(ResourceIds.IdRes2.rg_env);
        rbev_formal = findViewById(ResourceIds.IdRes2.rbev_formal);
        tv_mac_address = findViewById(ResourceIds.IdRes2.tv_mac_address);
        tv_game_compile_version = findViewById(ResourceIds.IdRes2.tv_game_compile_version);
        tv_channel_name = findViewById(ResourceIds.IdRes2.tv_channel_name);
        tv_game_depoly = findViewById(ResourceIds.IdRes2.tv_game_depoly);
        tv_phone_info = findViewById(ResourceIds.IdRes2.tv_phone_info);
        tv_uid = findViewById(ResourceIds.IdRes2.tv_uid);
        tv_sr_log = findViewById(ResourceIds.IdRes2.tv_sr_log);
        tv_login_info = findViewById(ResourceIds.IdRes2.tv_login_info);
        rb_heng_ping = findViewById(ResourceIds.IdRes2.rb_heng_ping);
        rb_shu_ping = findViewById(ResourceIds.IdRes2.rb_shu_ping);
        rg_orientation = findViewById(ResourceIds.IdRes2.rg_orientation);
        cb_sdk_coexist = findViewById(ResourceIds.IdRes2.cb_sdk_coexist);
        tv_del_cache_info = findViewById(ResourceIds.IdRes2.tv_del_cache_info);
        ll_local_switch = findViewById(ResourceIds.IdRes2.ll_local_switch);
        cb_local_switch = findViewById(ResourceIds.IdRes2.cb_local_switch);
        tv_cloud_info = findViewById(ResourceIds.IdRes2.tv_cloud_info);
        sv_content = findViewById(ResourceIds.IdRes2.sv_content);
        ll_verify = findViewById(ResourceIds.IdRes2.ll_verify);
        et_debug_code = findViewById(ResourceIds.IdRes2.et_debug_code);
        btn_submit_debug_code = findViewById(ResourceIds.IdRes2.btn_submit_debug_code);

        // Order matters: initAllInfo sets the initial radio checks before initAllData installs the
        // group listeners. Otherwise, showing the stored environment or orientation would trigger
        // a change and a restart at once.
        initVerifyInfo();
        initAllInfo();
        initAllData();
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResourceIds.LayoutIds.sdk_dialog_debug, null);
    }

    @Override
    public VerificationPresenter createPresenter() {
        // The dialog itself is passed as the VerificationView through which onVerified is
        // reported.
        return new VerificationPresenter(this);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Stores the unlock flag so later openings go straight to the content panel in initVerifyInfo,
     * then reveals the content now.
     */
    @Override
    public void onVerified() {
        SdkSettings.getAppInstance().setHadUnlockDebugPage(true);
        showContentPanel();
    }

    public final void initVerifyInfo() {

        // Once the page is unlocked, the code panel and its submit listener are not set up again.
        if(SdkSettings.getAppInstance().isHadUnlockDebugPage()){
            showContentPanel();
        }else{
            showLoginPanel();
            btn_submit_debug_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Input made only of whitespace trims to empty and gets the enter-a-code toast
                    // instead of being posted.
                    String code = et_debug_code.getText().toString().trim();
                    if (!TextUtils.isEmpty(code)) {
                        // The code is sent on the event bus under the Debug key, and the dialog
                        // stays on the code panel until onVerified runs.
                        EventBus.post("Debug", code);
                    } else {
                        ToastUtil.show("请输入调试码");
                    }
                }
            });
        }

    }

    /**
     * These two methods keep the panels exclusive: one is set GONE while the other is set VISIBLE.
     */
    public final void showLoginPanel() {
        sv_content.setVisibility(View.GONE);
        ll_verify.setVisibility(View.VISIBLE);
    }

    public final void showContentPanel() {
        sv_content.setVisibility(View.VISIBLE);
        ll_verify.setVisibility(View.GONE);
    }


    public final void initAllInfo() {
        // Version name and code are fixed literals, unlike the compile version below, which is
        // read through PackageUtils.
        tv_game_version_name.setText("3.2.95");
        tv_game_version_code.setText("" + 3295);

        // Prefixing an empty string turns the result into text; a null value would become the word
        // null rather than a null argument.
        tv_mac_address.setText("" + SdkUtil.getMacAddress());

        tv_game_compile_version.setText("" + PackageUtils.getVersionCode());

        tv_channel_name.setText(UserManager.getChannelIdNonNull());

        // This row is filled with the OAID from OaidHelper.
        tv_game_depoly.setText(OaidHelper.getInstance().getOaid());

        tv_phone_info.setText(SdkUtil.getPhoneInfo());

        tv_uid.setText(UserManager.getUserId());

        tv_sr_log.setText(StatisSdk.getSdkStatusInfo());

        tv_login_info.setText(StatisSdk.getBuyPackageInfo());

        initEnvRadio();

        initOrientationRadio();

        setupCoexistCheckBox();

        setupSwitchOption();

        // Builds two lines, one for cloud game and one for cloud hook, each giving its id, whether
        // it needs init and whether it is initialized; the second line has no trailing newline.
        String info = "";
        info += "云游戏-"+CloudGameHelper.getCloudId()+",isneedinit = "+CloudGameHelper.isCloudGame() +",isinit = "+CloudGameHelper.isInitialized()+"\n";
        info += "云挂机-"+CloudHookHelper.getCloudHookId()+",isneedinit = "+CloudHookHelper.isCloudHook() +",isinit = "+CloudHookHelper.isInitialized();
        tv_cloud_info.setText(info);
    }

    public final void setupSwitchOption() {

        // The local switch row is shown and wired only after the agreement is checked; otherwise
        // it stays hidden and no listener is attached.
        if(AgreementState.isAgreementChecked()){
            ll_local_switch.setVisibility(View.VISIBLE);
            boolean isOpen = SdkSwitches.isLocalSwitchOpen();
            cb_local_switch.setChecked(isOpen);
            cb_local_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each toggle is written through immediately, and no restart follows.
                    SdkSwitches.setLocalSwitchOpen(isChecked);
                }
            });
        }else{
            ll_local_switch.setVisibility(View.GONE);
        }


    }

    public final void setupCoexistCheckBox() {
        // The box is checked before the listener is set, so restoring the stored value does not
        // write it back.
        cb_sdk_coexist.setChecked(SdkSwitches.isCoexist());
        cb_sdk_coexist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SdkSwitches.setCoexist(isChecked);
            }
        });
    }

    public final void initAllData() {
        rg_env.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onEnvironmentChanged(checkedId);
            }
        });


        rg_orientation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onOrientationChanged(checkedId);
            }
        });

        // The cache row acts as a button, and deletion happens only after the confirm dialog.
        tv_del_cache_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearCacheDialog();
            }
        });
    }

    public final void showClearCacheDialog() {
        PointConfirmDialog dialog = new PointConfirmDialog(getContext(), "是否清除账号缓存信息？");
        dialog.setTitle("提示");
        dialog.setCancelText("取消");
        dialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteAllUserData reports success as a boolean. Only on success does the app
                // restart; on failure the toast asks to retry and the app keeps running.
                boolean result = UserStorage.deleteAllUserData();
                if(result) {
                    ToastUtil.show("清除成功，app即将关闭");
                    restartApp();
                }else{
                    ToastUtil.show("清除异常，请重试");
                }
            }
        });
        dialog.show();
    }

    public final void initOrientationRadio() {

        // When the configured orientation is undefined the landscape button is checked; any other
        // state checks portrait.
        if(SdkState.isConfigOrientationUndefined()){//横屏
            rb_heng_ping.setChecked(true);
        }else{//竖屏
            rb_shu_ping.setChecked(true);
        }


    }

    public final void initEnvRadio() {

        // Values 0, 2 and 1 check the first test, second test and formal buttons; any other value
        // leaves the group with no button checked.
        int env = ApiConfig.getEnvType();

        switch (env) {
            case 0:
                rbev_test1.setChecked(true);
                break;
            case 2:
                rbev_test2.setChecked(true);
                break;
            case 1:
                rbev_formal.setChecked(true);
                break;
        }
    }

    public final void onOrientationChanged(int checkedId) {
        // Stores the chosen orientation as the Android activity constant for the next launch. The
        // toast and restart below run even if checkedId matches neither button.
        if (checkedId == ResourceIds.IdRes2.rb_heng_ping) {//横屏
            SdkSettings.getAppInstance().setSdkDebugScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (checkedId == ResourceIds.IdRes2.rb_shu_ping) {//竖屏
            SdkSettings.getAppInstance().setSdkDebugScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ToastUtil.show("已切换屏幕方向，即将关闭，请重新打开App");
        restartApp();
    }

    public final void onEnvironmentChanged(int checkedId) {
        // Host types 0, 1 and 2 match the cases read back in initEnvRadio.
        if (checkedId == ResourceIds.IdRes2.rbev_test1)
            SdkSettings.getAppInstance().setServerHostType(0);
        else if (checkedId == ResourceIds.IdRes2.rbev_formal)
            SdkSettings.getAppInstance().setServerHostType(1);
        else if (checkedId == ResourceIds.IdRes2.rbev_test2)
            SdkSettings.getAppInstance().setServerHostType(2);
        // The process is exited after the toast so the next launch starts with the stored host
        // type.
        ToastUtil.show("已切换环境，即将关闭，请重新打开App");
        restartApp();
    }

    //延迟关闭所有页面并退出进程
    public final void restartApp() {

        // A Handler built with no Looper argument binds to the calling thread's Looper, so this
        // must run on a thread that has one, such as the UI thread where these callbacks arrive.
        // The 3000 ms delay leaves time for the toast to be seen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {//关闭所有页面
                // Finishing every tracked activity comes first. System.exit(0) then ends the whole
                // process, so nothing after it runs.
                ActivityStack.getInstance().finishAll();
                //退出进程
                System.exit(0);
            }
        }, 3000L);
    }
}
