/*
 * Static helpers used across the SDK: they read device and app facts, launch other apps, dialers
 * and URIs through Intents, copy the server's global config JSON onto the SdkGlobalConfig
 * singleton, and send the user to the login, auth or pay screens. Config arrives through
 * parseGlobalConfig or reloadGlobalConfig; both clear the channel config, call applyConfig and
 * then mark the config initialised, and later helpers such as isWechatUrl, isGearProviderPresent,
 * getBoxPackageName and launchAfterBoxCheck read what it stored. Login routing runs through
 * startLogin, loginWithConfigCheck, connectAndLogin and launchAfterBoxCheck, which can call one
 * another again after a background config request. The two public static flags are only read in
 * this file and never assigned here.
 */
package com.brivivia.sdk.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import app.api.ActivityPopupRequest;
import util.BroadcastHelper;
import util.SignUtils;
import util.ToastUtil;
import context.AppContext;
import app.core2.SdkCallbacks;
import app.core2.SdkState;
import app.dialog2.BaseResponse;
import app.dialog2.CmdResponse;
import app.dialog3.AuthDialog;
import sdk.btgo.BTGoSdk;
import log.Logger;
import app.presenter.BoxUserPresenter;
import app.presenter.FcmPresenter;
import app.sdk.AgreementState;
import app.sdk.AppContextHolder;
import app.sdk.CloudGameHelper;
import app.sdk.CloudHookHelper;
import stack.ActivityStack;
import app.statis.StatsReporter;
import app.user.UserManager;
import app.user.UserStorage;
import app.util2.AppCacheManager;
import app.helper.AppUtils;
import app.util2.SdkSettings;

import com.brivivia.android.common.utils.DonotProguardUtil;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AltIntroInfo;
import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.brivivia.sdk.common.entity.ChuDianShuShuInfo;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.entity.GameCloudConfigInfo;
import com.brivivia.sdk.common.entity.GameCloudHookConfigInfo;
import com.brivivia.sdk.common.entity.GivingScoreInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.RegConnectionInfo;
import com.brivivia.sdk.common.entity.SdkConnectionInfo;
import com.brivivia.sdk.common.entity.SdkEntryControlInfo;
import com.brivivia.sdk.common.entity.SdkGameIssueTypeInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.entity.UserWelfareConfigInfo;
import com.brivivia.sdk.common.helper.CommonSettingCfgHelper;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.LoginActivity;
import com.brivivia.sdk.ui.activity.PayActivity;
import com.google.gson.Gson;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.DexFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static. The two public flags are the only mutable state the class itself holds;
 * everything else lives in SdkGlobalConfig, SdkSettings and other singletons.
 */
public class SdkUtil {

    /**
     * Checked second in isGearProviderPresent, after the provider class is found to load; while it
     * is false that method returns false whatever the server or channel settings say.
     */
    public static boolean gearReady;

    /**
     * Read through isFromApp. It picks the "from" extra ("app" or "sdk") in launchApp and the
     * level-0 label in getStateTextRes; as a static boolean it starts out false.
     */
    public static boolean fromApp;

    /**
     * Looks up the framework dimension named status_bar_height and returns its size in pixels. A
     * result of -1 means either a null context or a system that does not define that resource, so
     * callers must treat a negative value as unknown.
     */
    public static int getStatusBarHeight(Context context) {

        int statusBarHeight = -1;

        if (context == null) {
            return statusBarHeight;
        }

        int resourceId = context.getResources().
                getIdentifier("status_bar_height",
                        "dimen", "android");
        // getIdentifier returns 0 when no resource has that name, so only a positive id is read;
        // otherwise the -1 default is returned.
        if (resourceId > 0) {

            statusBarHeight = context.getResources().
                    getDimensionPixelSize(resourceId);

        }
        return statusBarHeight;
    }

    /**
     * Returns the label the package manager shows for this app, using the context from SdkState.
     * Any throwable is printed and the result stays null, so callers must handle null.
     */
    public static String getAppName() {
        Context context = SdkState.getAppContext();
        String name = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            name = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Moves the task that holds the given activity to the front, using its task id and no extra
     * flags. A null activity does nothing.
     */
    public static void bringToFront(Activity context) {

        if (context == null) {
            return;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.moveTaskToFront(context.getTaskId(), 0);

    }

    /**
     * All three tests are needed: null, finishing and already destroyed activities all count as
     * dead, which keeps callers from showing UI on a window that is going away.
     */
    public static boolean isActivityAlive(final Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * A fragment counts as alive only when its host activity passes isActivityAlive and the
     * fragment is not detached; a fragment with no host activity fails through the null test
     * there.
     */
    public static boolean isFragmentAlive(Fragment fragment) {
        return isActivityAlive(fragment.getActivity()) && !fragment.isDetached();
    }

    /**
     * Hides the keyboard using the window token of whatever view has focus. With no focused view
     * there is no token, so nothing happens; any exception is only printed.
     */
    public static void hideSoftInput(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = activity.getCurrentFocus();
            if (inputMethodManager != null && inputMethodManager.isActive() && currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True for this app's own package, or for any package whose flags include FLAG_SYSTEM.
     * Example: flags 0x81 has bit 0x1 set, so 0x81 & FLAG_SYSTEM is 1, which is greater than 0.
     */
    public static boolean isSelfOrSystemApp(ApplicationInfo applicationInfo) {
        if (SdkState.getAppContext().getPackageName().equals(applicationInfo.packageName)) {
            return true;
        }
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
    }

    /**
     * Reports whether url contains any configured link word as a plain substring. Matching is
     * case-sensitive and stops at the first hit; a null or empty url is never a match.
     * openWechatUrl uses the result to choose between the handler in AppContextHolder and openUri.
     */
    public static boolean isWechatUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean ret = false;
        String[] words = SdkGlobalConfig.getInstance().getLinkUrlWords();
        // A null array (config not applied, or link_url_words missing) and an empty array both
        // fall back to the three built-in host fragments. An empty list from the server therefore
        // does not switch matching off.
        if (words == null || words.length == 0) {
            words = new String[]{"work.weixin.qq.com", "wxaurl.cn", "kxscrm.com"};
        } else {
            Logger.debug("==>isWechatUrl list = " + new Gson().toJson(words));
        }

        try {
            for (String temp : words) {
                if (url.contains(temp)) {
                    ret = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("==>isWechatUrl = " + ret);
        return ret;
    }

    /**
     * Builds a custom-scheme URI with groupId appended to an already percent-encoded query, so
     * groupId itself is not encoded here. target is only used as clipboard text when starting the
     * activity throws.
     */
    public static boolean openQqGroup(String groupId, String target) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + groupId));

        try {
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            // With no top activity nothing is started, yet the method still returns true; false is
            // returned only from the catch.
            if (topActivity != null) {
                topActivity.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            copyToClipboard(target);
            ToastUtil.show("调起QQ失败，已复制Q群号码");
            return false;
        }
    }

    /**
     * Auto-login is requested only when the server flag equals 1 and the locally stored user
     * setting also allows it; if either is off, the page opens in manual mode.
     */
    public static void openLogin(Activity activity) {
        boolean isAutoLogin = SdkGlobalConfig.getInstance().getIsAutoLogin() == 1 && SdkSettings.getAppInstance().isUserAutoLogin();
        openLoginPage(activity, isAutoLogin);
    }

    /**
     * PayActivity.payFinished works as a re-entry guard: the first call sets it and posts the
     * launch, and every later call returns at once while the flag stays true. payInfo is passed to
     * the page under the "payinfo" key.
     */
    public static void openPayPage(final Activity activity, final PayInfo payInfo) {
        if (PayActivity.payFinished) {
            return;
        }
        PayActivity.payFinished = true;
        // The flag is set before the Runnable is posted, so a second call arriving before the page
        // opens is already blocked.
        SdkCallbacks.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, PayActivity.class);
                intent.putExtra("payinfo", payInfo);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Needs three things, checked in this order: the gear provider class must load by name,
     * gearReady must be true, and then either the server speed switch equals 1 or the packaged
     * channel flag reads "1". Either switch alone is enough.
     */
    public static boolean isGearProviderPresent(Context context) {
        Class<?> clazz = null;
        // Class.forName throws when the class is not on the classpath; the empty catch leaves
        // clazz null, and that is treated as not present.
        try {
            clazz = Class.forName("com.gamegear.core.GearProvider");
        } catch (Exception e) {

        }

        if (clazz == null) {
            return false;
        }

        if (SdkUtil.gearReady == false) {
            return false;
        }

        boolean isGearServerSupport = SdkGlobalConfig.getInstance().getIsSupportSpeed() == 1;
        // readChannelFlag returns "" on any failure, so a missing or malformed raw resource simply
        // counts as not a gear channel.
        boolean isGearChannel = "1".equals(SdkUtil.readChannelFlag(context));

        if (isGearServerSupport || isGearChannel) {
            return true;
        }

        return false;
    }

    /**
     * Same as launchApp with no jump data, so the "jumpdata" extra is null.
     */
    public static void launchPackage(Context context, String pkgName) {
        launchApp(context, pkgName, null);
    }

    /**
     * Resolves the launcher activity of pkgName and starts it with an explicit component, passing
     * the current user name, token, user id suffix, the caller type and jumpData as extras. An
     * empty name, no launch intent or no matching activity return silently; an uninstalled package
     * or a start that throws shows a toast instead.
     */
    public static void launchApp(Context context, String pkgName, String jumpData) {

        try {
            if (TextUtils.isEmpty(pkgName)) {
                return;
            }

            boolean installed = isPackageInstalled(pkgName);
            if (!installed) {
                ToastUtil.show("该应用已卸载");
                return;
            }

            Intent resolveIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            if (resolveIntent == null) {
                return;
            }
            List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(resolveIntent, 0);
            if (resolveInfoList == null || resolveInfoList.size() <= 0) {
                return;
            }
            Iterator<ResolveInfo> iterator = resolveInfoList.iterator();
            // Only the first resolved activity is used; the size check above guarantees at least
            // one entry.
            ResolveInfo resolveinfo = iterator.next();
            if (resolveinfo != null) {
                String packageName = resolveinfo.activityInfo.packageName;
                String className = resolveinfo.activityInfo.name;
                ComponentName component = new ComponentName(packageName, className);

                Intent intent = new Intent();
                intent.setComponent(component);

                // The receiving app sees "app" or "sdk" depending on the fromApp flag.
                intent.putExtra("from", isFromApp() ? "app" : "sdk");
                intent.putExtra("username", UserManager.getUserName());
                intent.putExtra("token", UserManager.getToken());
                intent.putExtra("userid", UserManager.getUserIdSuffix());

                intent.putExtra("jumpdata", jumpData);

                // NEW_TASK is added because context may be a non-activity context, and starting an
                // activity from one requires that flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            }
        } catch (Exception e) {
            ToastUtil.show("该应用不能正常启动");
            e.printStackTrace();
        }

    }

    /**
     * Starts the installed QQ client through its launch intent from the current top activity.
     * Returns false with a toast when the package is absent, and false when the launch intent or
     * the top activity is null, because the resulting exception lands in the catch.
     */
    public static boolean openQq() {
        boolean ret;
        if (SdkUtil.isPackageInstalled("com.tencent.mobileqq")) {
            try {
                PackageManager packageManager = AppContext.getContext().getPackageManager();
                Intent qqIntent = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq");
                qqIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                qqIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                topActivity.startActivity(qqIntent);
                ret = true;
            } catch (Exception e) {
                e.printStackTrace();
                ret = false;
            }
        } else {
            ToastUtil.show("您没有安装QQ，请先安装");
            ret = false;
        }
        return ret;
    }

    public static boolean openQqChat(final String qq, String link) {
        Activity activity;
        String qqUrl;
        boolean success;
        if (TextUtils.isEmpty(link) || (!link.startsWith("http://") && !link.startsWith("https://"))) {
            qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        } else {
            qqUrl = link;
        }
        try {
            activity = ActivityStack.getInstance().getTopActivity();
            Uri uri = Uri.parse(qqUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (activity != null) {
                activity.startActivity(intent);
            } else {
                SdkState.getAppContext().startActivity(intent);
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            copyToClipboard(qq);
            ToastUtil.show("调起QQ失败，已复制QQ号码");
            success = false;
        }
        return success;
    }

    /**
     * Tries up to three VIEW intents, each looser than the last, and stops at the first that
     * starts without throwing: with DEFAULT and BROWSABLE categories, then with the type forced to
     * text/html, then with bare data only. A null context or uri does nothing; if all three throw,
     * the errors are only logged.
     */
    public static void openUri(Uri uri) {

        Context context = SdkState.getAppContext();

        if (context == null || uri == null) {
            return;
        }

        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setData(uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);

            Logger.debug(" ==1 openUri with Category：DEFAULT BROWSABLE");
        } catch (Exception e) {

            Logger.debug(" ==1 openUri e:" + e.getMessage());

            try {
                final Intent htmlIntent = new Intent(Intent.ACTION_VIEW);
                // setDataAndType is needed because on Intent, setData clears any type and setType
                // clears any data, so the two cannot be set one after the other.
                htmlIntent.setDataAndType(uri, "text/html");
                htmlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(htmlIntent);
                Logger.debug(" ==2 openUri with type");
            } catch (Exception e1) {

                Logger.debug(" ==2 openUri e1" + e1.getMessage());

                try {
                    final Intent bareIntent = new Intent(Intent.ACTION_VIEW);
                    bareIntent.setData(uri);
                    bareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(bareIntent);
                    Logger.debug(" ==3 openUri without type");
                } catch (Exception e2) {
                    Logger.debug(" ==3 openUri e2" + e2.getMessage());
                    e2.printStackTrace();
                }
            }
        }

    }

    /**
     * Does nothing while either custom cloud id or custom hook id check reports true, or when url
     * is empty. URLs matched by isWechatUrl go to AppContextHolder with a waiting message; every
     * other URL goes through openUri's fallback chain.
     */
    public static void openWechatUrl(String url) {

        if (CloudGameHelper.checkCustomCloudId()) {
            return;
        }

        if (CloudHookHelper.checkCustomHookId()) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (isWechatUrl(url)) {
            AppContextHolder.launchWechatUrl(url, "正在为您拉起微信，请稍后");
        } else {
            final Uri uri = Uri.parse(url);
            openUri(uri);
        }
    }

    /**
     * Targets a fixed launcher component inside the WeChat package rather than asking the package
     * manager for its launch intent. A missing top activity or a component that cannot be started
     * ends in the catch and returns false.
     */
    public static boolean openWechat() {
        boolean ret;
        if (SdkUtil.isPackageInstalled("com.tencent.mm")) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setComponent(cmp);
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                topActivity.startActivity(intent);
                ret = true;
            } catch (Exception e) {
                e.printStackTrace();
                ret = false;
            }
        } else {
            ToastUtil.show("未检测到微信客户端，请安装后重试.");
            ret = false;
        }
        return ret;
    }

    /**
     * Applies the config JSON and, only when applyConfig finishes without throwing, marks the
     * config initialised and caches the raw string under KEY_SDK_GLOBAL_CONFIG. On failure the
     * exception message goes into response with an "E:" prefix and false is returned; fields
     * applyConfig already set before the failing key keep their new values.
     */
    public static boolean parseGlobalConfig(CmdResponse response, String data) {

        // Cleared first, so a parse that throws before chl_made_conf is reached leaves the channel
        // config null rather than holding the one from an earlier config.
        SdkGlobalConfig.getInstance().setChlConfInfo(null);

        try {

            applyConfig(data);

            SdkGlobalConfig.getInstance().setInit(true);

            AppCacheManager.getInstance(SdkState.getAppContext()).putStringAsync(
                    "KEY_SDK_GLOBAL_CONFIG", data);

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            response.setMessage("E:" + e.getMessage());
            Logger.debugWithTag("SDKUtil", "parseGlobalConfig,e=" + e.getMessage());
        }
        return false;

    }

    /**
     * Parses the server JSON and copies each known key onto the SdkGlobalConfig singleton, some
     * through entity parsers and the cloud helpers. Most keys are read with opt* calls, so a
     * missing key gives "", 0 or the stated default instead of an error. gameplay_classify and
     * subject_classify use getJSONArray and throw JSONException when absent, which stops every
     * assignment after them. Several later keys sit in their own try blocks so one bad value does
     * not stop the rest.
     */
    public static void applyConfig(String data) throws JSONException {

        JSONObject jso = new JSONObject(data);

        // optString returns "" for a missing key, so each parser below receives an empty string
        // rather than null.
        ServiceInfo serviceInfo = ServiceInfo.parse(jso
                .optString("serviceinfo"));
        SdkGlobalConfig.getInstance().setServiceInfo(serviceInfo);

        SdkGlobalConfig.getInstance().setControlInfo(ControlInfo.parse(jso
                .optString("idconf")));
        SdkGlobalConfig.getInstance().setAltIntro(AltIntroInfo.parseFromJson(jso
                .optString("alt_intro")));
        SdkGlobalConfig.getInstance().setChlConfInfo(ChlConfInfo.parse(jso
                .optString("chl_made_conf")));
        // 给券、赠分
        if (jso.has("givingscore")) {
            // Only replaced when the key is present, so an earlier GivingScoreInfo survives a
            // config without givingscore; the two coupon infos below are replaced on every call.
            String givingscore = jso.optString("givingscore");
            SdkGlobalConfig.getInstance().setGivingScoreInfo(
                    GivingScoreInfo.parse(givingscore));
        }
        String giving_coupon = jso.optString("givingcoupon");
        SdkGlobalConfig.getInstance().setUserWelfareConfigInfo(
                UserWelfareConfigInfo.fromJson(giving_coupon));

        String giving_coupon1 = jso.optString("givingcoupon1");
        SdkGlobalConfig.getInstance().setUserWelfareConfigInfo1(
                UserWelfareConfigInfo.fromJson(giving_coupon1));

        String appshorturl = jso.optString("boxshorturl");
        SdkGlobalConfig.getInstance().setBtgoAppInfo(
                BtgoAppInfo.parseFromJson(appshorturl));

        // Welfare coupons show only when fulicouponshow is exactly 1; a missing key reads as 0 and
        // hides them.
        SdkGlobalConfig.getInstance().setShowWelfareCoupon(jso.optInt("fulicouponshow") == 1);

        // OtherConfigInfo receives the whole raw string rather than one sub-key, so it reads its
        // fields from the top-level object.
        SdkGlobalConfig.getInstance().setOtherScatteredConfigInfo(OtherConfigInfo.parse(data));
        SdkGlobalConfig.getInstance().setWelfareTips(jso.optString("welfare_tips"));
        SdkGlobalConfig.getInstance().setLicenseTips(jso.optString("android_license_tips"));

        SdkGlobalConfig.getInstance().setVirtualPayReportDelayTime(jso.optInt("track_fake_pay_delay_time"));

        SdkGlobalConfig.getInstance().setSpecialShieldProperty(jso.optInt("special_shield_property"));
        SdkGlobalConfig.getInstance().setSpecialShieldGamebox(jso.optInt("special_shield_gamebox"));
        SdkGlobalConfig.getInstance().setSpecialShieldService(jso.optInt("special_shield_service"));
        SdkGlobalConfig.getInstance().setSpecialshieldMoneyCard(jso.optInt("special_shield_money_card"));

        GameCloudConfigInfo configInfo = GameCloudConfigInfo.parse(jso.optString("cloud"));
        SdkGlobalConfig.getInstance().setGameCloudConfigInfo(configInfo);
        // The parsed cloud config is both stored on the singleton and passed to
        // CloudGameHelper.applyConfig straight away; the hook config below follows the same
        // pattern.
        CloudGameHelper.applyConfig(configInfo);

        GameCloudHookConfigInfo hookConfigInfo = GameCloudHookConfigInfo.parse(jso.optString("cloudhook"));
        SdkGlobalConfig.getInstance().setGameCloudHookConfigInfo(hookConfigInfo);
        CloudHookHelper.applyHookConfig(hookConfigInfo);


        SdkGlobalConfig.getInstance().setPrivacyCode(jso.optInt("privacy_code"));
        SdkGlobalConfig.getInstance().setProtocolUrl(jso.optString("protocol_url"));
        SdkGlobalConfig.getInstance().setPrivacyUrl(jso.optString("privacy_url"));
        SdkGlobalConfig.getInstance().setProtocolChildUrl(jso.optString("protocol_child_url"));
        SdkGlobalConfig.getInstance().setSdkUrl(jso.optString("sdk_url"));
        SdkGlobalConfig.getInstance().setIsGrayMode(jso.optInt("is_gray_mode"));

        SdkGlobalConfig.getInstance().setSdkExchangeCodeTip(jso.optString("sdk_code_tip"));
        SdkGlobalConfig.getInstance().setMoneyCardTitle(jso.optString("money_card_title"));
        SdkGlobalConfig.getInstance().setMoneyCardSubTitle(jso.optString("money_card_subtitle"));

        // Defaults to 1 when missing, so auto-login stays allowed unless the server sends another
        // value; openLogin compares this with 1.
        SdkGlobalConfig.getInstance().setIsAutoLogin(jso.optInt("is_auto_login", 1));

        // 给gameplay_classify赋值
        JSONArray gamePlayClassifyArray = jso
                .getJSONArray("gameplay_classify");
        // Copied element by element into a String array in the same order, e.g. ["a","b"] becomes
        // a two-element array; a missing key has already thrown at getJSONArray.
        String[] gamePlayClassify = new String[gamePlayClassifyArray.length()];
        for (int i = 0; i < gamePlayClassifyArray.length(); i++) {
            gamePlayClassify[i] = gamePlayClassifyArray.getString(i);
        }
        SdkGlobalConfig.getInstance().setGamePlayClassify(gamePlayClassify);

        // 给subject_classify赋值
        JSONArray subjectClassifyArray = jso
                .getJSONArray("subject_classify");
        final String[] subjectClassify = new String[subjectClassifyArray.length()];
        for (int i = 0; i < subjectClassifyArray.length(); i++) {
            subjectClassify[i] = subjectClassifyArray.getString(i);
        }
        SdkGlobalConfig.getInstance().setSubjectClassify(subjectClassify);


        try {
            // Any exception while reading or storing the Qiyu key is ignored, so the remaining
            // config is still applied.
            String qiyuAppkey = serviceInfo.getQiyuAppKey();
            SdkSettings.getAppInstance().setQiyuAppKey(qiyuAppkey);
        } catch (Exception e) {
        }

        /**
         * 给活动入口赋值
         */
        SdkGlobalConfig.getInstance().setPromotionGameInfoJson(jso.optString("cp_act_info"));
        SdkGlobalConfig.getInstance().setAllowComment(jso.optInt("allow_game_comment"));

        SdkGlobalConfig.getInstance().setFilingNumber(jso.optString("game_filing_number"));

        // reg_agents is applied only while the agreement state enables it; otherwise the
        // previously stored value is left as it was.
        if (AgreementState.isRegConnectionEnabled()) {
            //注册连接信息
            SdkGlobalConfig.getInstance().setRegConnectionInfo(RegConnectionInfo.parse(jso.optString("reg_agents")));
        }
        //强制连接信息
        SdkGlobalConfig.getInstance().setSdkConnectionInfo(SdkConnectionInfo.parse(jso.optString("force_conn")));
        //储点数数弹窗信息
        if (jso.has("cd_shushu")) {
            // Guarded by has, so an earlier value survives a config without cd_shushu.
            SdkGlobalConfig.getInstance().setChuDianShuShuInfo(ChuDianShuShuInfo.parse(jso.optString("cd_shushu")));
        }
        SdkGlobalConfig.getInstance().setAllowCloseLoginPage(jso.optInt("allow_close_login_page"));
        SdkGlobalConfig.getInstance().setSupportSpeed(jso.optInt("tool_speed", 0));
        SdkGlobalConfig.getInstance().setToolSpeedTip(jso.optString("tool_speed_tip", ""));
        // link_url_words is optional: when missing, getJSONArray throws into this catch, the
        // previous words stay, and isWechatUrl keeps using them or its defaults.
        try {
            // 给link_url_words赋值
            JSONArray linkUrlWordsArray = jso.getJSONArray("link_url_words");
            String[] link_url_words = new String[linkUrlWordsArray.length()];
            for (int i = 0; i < linkUrlWordsArray.length(); i++) {
                link_url_words[i] = linkUrlWordsArray.getString(i);
            }
            SdkGlobalConfig.getInstance().setLinkUrlWords(link_url_words);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // 游戏入口控制分组
            String coin_entry_control = jso.optString("coin_entry_control");
            SdkGlobalConfig.getInstance().setEntryControlInfos(SdkEntryControlInfo.parse(coin_entry_control));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SdkGlobalConfig.getInstance().setIsOpenSessionVerify(jso.optInt("open_session_verify", 0));
        //福利币记录
        if (AgreementState.isWelfareCoinEnabled()) {
            // Like reg_agents, is_show_welfarecoin_record is read only when the agreement state
            // enables welfare coins.
            SdkGlobalConfig.getInstance().setIsShowWelfareCoinRecord(jso.optInt("is_show_welfarecoin_record", 0));
        }
        SdkGlobalConfig.getInstance().setIsShowExchangeWelfareCoin(jso.optInt("show_exchange_welfarecoin", 0));
        try {
            String json = jso
                    .optString("suggest_typelist");
            // An error from the issue type parser is printed and the previous list is kept.
            SdkGlobalConfig.getInstance().setSdkIssueTypeInfoList(SdkGameIssueTypeInfo.parseList(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SdkGlobalConfig.getInstance().setRegisterType(jso.optInt("register_type", 0));
        SdkGlobalConfig.getInstance().setQuickLoginState(jso.optInt("quick_login_state", 0));
        SdkGlobalConfig.getInstance().setRegisterRealNameMode(jso.optInt("register_realname_mode", 0));
        //强制手机登录，默认0
        if (AgreementState.isPhoneLoginOnlyEnabled()) {
            // only_login_by_phone is read only when phone-only login is enabled; a missing key
            // gives 0.
            SdkGlobalConfig.getInstance().setForceUsePhoneLogin(jso.optInt("only_login_by_phone", 0));
        }
        try {
            SdkGlobalConfig.getInstance().setSmsCodeTips(jso.optString("smscode_tips"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the dialer prefilled with the number rather than placing a call. Returns false while
     * either custom id check is true, and when there is no top activity or no number. If starting
     * throws, the number is copied to the clipboard and a toast is shown.
     */
    public static boolean dialPhone(String phoneNumber) {
        if (CloudGameHelper.checkCustomCloudId()) {
            return false;
        }
        if (CloudHookHelper.checkCustomHookId()) {
            return false;
        }
        boolean ret;
        try {
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            if (topActivity != null && !TextUtils.isEmpty(phoneNumber)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + phoneNumber));
                topActivity.startActivity(intent);
                ret = true;
            } else {
                ret = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            copyToClipboard(phoneNumber);
            ToastUtil.show("拔号失败，已复制电话号码");
            ret = false;
        }
        return ret;
    }

    /**
     * Same steps as parseGlobalConfig without the catch or the cache write: a JSONException
     * reaches the caller, and in that case setInit is not reached.
     */
    public static void reloadGlobalConfig(String data) throws JSONException {
        SdkGlobalConfig.getInstance().setChlConfInfo(null);
        applyConfig(data);
        SdkGlobalConfig.getInstance().setInit(true);
    }

    /**
     * Outside SDKs (attribution, analytics) may be started only once the user agreed to the
     * privacy policy.
     */
    public static boolean canInitSdk(Context context) {
        // A null context is also treated as not allowed, whatever the stored consent says.
        return context != null && SdkSettings.getAppInstance().isHasConfirmPrivacyPolicy();
    }

    /**
     * Asks the package manager for the package's info with no flags; NameNotFoundException or any
     * other error means not installed, as does an empty name.
     */
    public static boolean isPackageInstalled(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            PackageInfo pi = SdkState.getAppContext().getPackageManager().getPackageInfo(pkgName, 0);
            return pi != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns every installed package the manager reports with flags 0, or null when the query
     * throws, so callers must handle null.
     */
    public static List<PackageInfo> getInstalledPackages(Context context) {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> apps = null;
        try {
            apps = packageManager.getInstalledPackages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apps;
    }

    /**
     * Sends the config request on a new background thread and, once it returns, whatever its
     * outcome, posts the receiver setup through SdkCallbacks. The caller does not wait for either
     * step, and the request's result is not checked.
     */
    public static void preloadConfig() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //  预加载
                new ActivityPopupRequest().checkLogin();
                SdkCallbacks.post(new Runnable() {
                    @Override
                    public void run() {
                        BoxUserPresenter.getInstance().initSdkReceiver(true);
                    }
                });
            }
        }).start();
    }

    /**
     * With no configured main activity any activity qualifies. Otherwise the activity's fully
     * qualified class name must equal the configured one exactly; a subclass or a short name does
     * not match.
     */
    public static boolean isTargetActivity(Activity activity) {

        String target = CommonSettingCfgHelper.getInstance().getGameMainActivity();
        if (TextUtils.isEmpty(target)) {
            return true;
        }
        return target.equals(activity.getClass().getName());
    }

    /**
     * Shows a progress dialog, then runs checkLogin on a new thread. A null or failed response
     * shows an error toast and clears BTGoSdk.initialized; a successful one hands over to
     * launchAfterBoxCheck, which posts its own work.
     */
    public static void connectAndLogin(Activity activity) {

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("正在连接，请稍候...");
        progressDialog.show();

        new Thread(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                ActivityPopupRequest activityPopupRequest = new ActivityPopupRequest();
                BaseResponse response = activityPopupRequest.checkLogin();
                if (response == null || !response.isSuccess()) {
                    ToastUtil.show("登录失败(load config error)");
                    BTGoSdk.initialized = false;
                } else {
                    launchAfterBoxCheck(activity);
                }

                // Dismissing only while the activity is alive and the dialog still shows avoids
                // touching a window that belongs to a finished or destroyed activity.
                if (!activity.isFinishing() && !activity.isDestroyed() && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }).start();
    }

    /**
     * Opens the login page with userInfo under INTENT_KEY_USERINFO and auto-loading forced on;
     * startAuthLogin calls this after a successful authorisation.
     */
    public static void openLoginWithUser(final Activity activity, final UserInfo userInfo) {
        SdkCallbacks.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("INTENT_KEY_USERINFO", userInfo);
                intent.putExtra("intent_key_isauto_loading", true);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * The only difference from openLoginWithUser is that no user is passed and auto-loading
     * follows the caller's flag.
     */
    public static void openLoginPage(final Activity activity, final boolean isAutoLogin) {
        SdkCallbacks.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("intent_key_isauto_loading", isAutoLogin);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Marks the SDK initialised, then picks a login path. Without control info it goes back to
     * connectAndLogin to fetch config. With it, the box app must be installed at version code 2400
     * or higher, or plain login follows. With a supported box and open_app_auth equal to 1, a user
     * who has launched the box before goes straight to login and is marked authorised, while a
     * first-time user gets the auth dialog.
     */
    public static void launchAfterBoxCheck(Activity activity) {

        SdkCallbacks.post(new Runnable() {
            @Override
            public void run() {
                BTGoSdk.initialized = true;

                boolean hasControlInfo = SdkGlobalConfig.getInstance().getControlInfo() != null;

                if (hasControlInfo) {

                    boolean isSupport = false;
                    try {
                        PackageManager pm = SdkState.getAppContext().getPackageManager();
                        // Example: versionCode 2399 counts as unsupported and 2400 as supported;
                        // an unconfigured or absent box package throws NameNotFoundException and
                        // also counts as unsupported.
                        PackageInfo info = pm.getPackageInfo(getBoxPackageName(), 0);
                        isSupport = info != null && info.versionCode >= 2400;
                    } catch (PackageManager.NameNotFoundException e) {
                        Logger.debug("盒子不存在或版本不是大于等于2400");
                    }
                    if (!isSupport) {
                        startLogin(activity);
                        return;
                    }
                    OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
                    // Logs both switches, printing 0 for each when no other config exists.
                    Logger.debugWithTag("sdkstatis", "--pushAdData(开启APP上报)=" + (otherConfigInfo != null ? otherConfigInfo.getPushAdData() : 0) + "--" + "open_app_auth(开启APP授权)=" + (otherConfigInfo != null ? otherConfigInfo.getOpenAppAuth() : 0));
                    if (otherConfigInfo != null && otherConfigInfo.getOpenAppAuth() == 1) {
                        if (SdkSettings.getAppInstance().isHasLaunchedBtgoApp()) {
                            StatsReporter.authorized = true;
                            startLogin(activity);
                        } else {
                            SdkUtil.startAuthLogin(activity);
                        }
                    } else {
                        startLogin(activity);
                    }
                } else {
                    // This path and connectAndLogin call each other; each round sends checkLogin
                    // again on a new thread and shows another progress dialog.
                    connectAndLogin(activity);
                }
            }
        });
    }

    /**
     * Sends jumpData as plain text straight to a fixed QQ share activity. Any failure, not only a
     * missing app, shows the not-installed toast.
     */
    public static void shareToQq(Context context, String jumpData) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, jumpData);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cn = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intent.setComponent(cn);
            context.startActivity(intent);

        } catch (Exception e) {
            ToastUtil.show("您没有安装QQ，请先安装");
        }
    }

    /**
     * Masks the middle four digits of each run of eleven digits: "13812345678" becomes
     * "138****5678". Text without such a run comes back unchanged, and null or empty gives "".
     */
    public static String maskPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            String regex = "(\\d{3})\\d{4}(\\d{4})";
            return phone.replaceAll(regex, "$1****$2");
        }
        return "";
    }

    /**
     * setPackage limits the share to activities inside the Weibo package and lets the system pick
     * which one; any failure shows the not-installed toast.
     */
    public static void shareToWeibo(Context context, String jumpData) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, jumpData);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.sina.weibo");
            context.startActivity(intent);

        } catch (Exception e) {
            ToastUtil.show("您没有安装新浪微博，请先安装");
        }

    }

    /**
     * Reads the private activity map of ActivityThread through reflection and calls finish on each
     * recorded activity whose record says paused or stopped, so a resumed activity is left
     * running. Any reflection error is printed and ends the loop.
     */
    public static void finishAllActivities() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            // The class object is passed as the invoke target; for a static method the target is
            // ignored.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(activityThreadClass);

            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);
            for (Map.Entry<Object, Object> entry : activities.entrySet()) {
                Object activityRecord = entry.getValue();
                Class<?> activityRecordClass = null;
                // Accepts either of two inner class names for the record type and takes the first
                // one it finds.
                for (Class<?> item : activityThreadClass.getDeclaredClasses()) {
                    if (item.getSimpleName().equals("ActivityRecord")) {
                        activityRecordClass = item;
                        break;
                    } else if (item.getSimpleName().equals("ActivityClientRecord")) {
                        activityRecordClass = item;
                        break;
                    }
                }

                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                boolean paused = pausedField.getBoolean(activityRecord);

                Field stoppedField = activityRecordClass.getDeclaredField("stopped");
                stoppedField.setAccessible(true);
                boolean stopped = stoppedField.getBoolean(activityRecord);

                // Only records that are paused or stopped are finished; a record with both false
                // is skipped.
                if (paused || stopped) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(activityRecord);
                    activity.finish();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the auth dialog and handles its three outcomes. Success waits one second, records
     * authorisation and that the box app has been launched, opens login as the returned user and
     * closes the dialog. Failure only shows a toast and leaves the dialog open for another try.
     * Skip closes it and falls back to startLogin.
     */
    public static void startAuthLogin(Activity activity) {

        final AuthDialog authDialog = new AuthDialog(activity);

        authDialog.setOnAuthListener(new AuthDialog.OnAuthListener() {

            @Override
            public void onAuthSuccess(final UserInfo userInfo) {
                // The dialog stays visible during the one-second delay and is dismissed only after
                // the login page has been requested.
                SdkCallbacks.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StatsReporter.authorized = true;
                        SdkSettings.getAppInstance().setHasLaunchedBtgoApp(true);
                        openLoginWithUser(activity, userInfo);
                        authDialog.dismiss();
                    }
                }, 1000);
            }

            @Override
            public void onAuthFailed() {
                ToastUtil.show("授权失败，请重新授权登录");
            }

            @Override
            public void onSkipAuth() {
                authDialog.dismiss();
                startLogin(activity);
            }
        });

        authDialog.show();
    }

    /**
     * Returns "" until the privacy policy is confirmed. After that it returns the system
     * ANDROID_ID, or "" when that value is empty, is the literal text "null" in any letter case,
     * or reading it throws.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        boolean isPrivacy = SdkSettings.getAppInstance().isHasConfirmPrivacyPolicy();
        if (!isPrivacy) {
            return "";
        }
        String androidId;
        try {
            androidId = android.provider.Settings.Secure.getString(SdkState.getAppContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) {
                androidId = "";
            }
            if ("null".equalsIgnoreCase(androidId)) {
                androidId = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            androidId = "";
        }
        return androidId;
    }

    public static void showSoftInput(Context context, View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Shows the keyboard only when view is already the active input target.
            if (inputMethodManager != null && inputMethodManager.isActive(view)) {
                inputMethodManager.showSoftInput(view, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null counts as dead; activities and fragments use their own checks; a view is judged by its
     * context only when that context is itself an Activity. Every other object, and a view whose
     * context is a wrapper rather than an Activity, counts as alive.
     */
    public static boolean isAlive(Object target) {
        if (target == null) {
            // 如果对象为空，就不执行下面的操作做
            return false;
        } else if (target instanceof Activity) {
            // 如果是Activity
            return isActivityAlive((Activity) target);
        } else if (target instanceof Fragment) {
            return isFragmentAlive((Fragment) target);
        } else if (target instanceof View) {
            final Context context = ((View) target).getContext();
            if (context != null && context instanceof Activity) {
                return isActivityAlive((Activity) context);
            }
        }
        return true;
    }

    /**
     * Broadcasts the reset action with no extras through BroadcastHelper.
     */
    public static void sendSpeedReset() {
        Intent intent = new Intent();
        String action = "com.gamegear.android.speedreset";
        intent.setAction(action);
        BroadcastHelper.send(intent);
    }

    /**
     * Schedules the check only when the fcm state is exactly 1 and the fcm interval is not
     * negative.
     */
    public static void startFcmCheck() {
        FcmPresenter.getInstance();
        if (SdkGlobalConfig.getInstance().getFcmstate() != 1 || SdkGlobalConfig.getInstance().getFcminterval() < 0) {
            return;
        }
        // The configured interval is passed unchanged; zero passes the check above.
        FcmPresenter.getInstance().scheduleFcmCheck(SdkGlobalConfig.getInstance().getFcminterval());
    }

    public static boolean isBoxAppInstalled() {
        // Checks both configured values as package names; when neither is configured,
        // isPackageInstalled's empty check returns false for both.
        return SdkUtil.isPackageInstalled(getBoxPackageName())
                || SdkUtil.isPackageInstalled(getBoxDownloadUrl());
    }

    /**
     * Replaces the primary clip with text under a fixed label, so whatever the user had copied
     * before is lost.
     */
    @SuppressLint("NewApi")
    public static void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) SdkState.getAppContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        String label = "label";
        ClipData clip = ClipData.newPlainText(label, text);
        cm.setPrimaryClip(clip);
    }

    /**
     * Broadcasts the requested speed together with a speedvc extra that is always 1.
     */
    public static void setSpeed(int speed) {

        Intent intent = new Intent();
        String action = "com.gamegear.android.speedset";
        intent.setAction(action);
        intent.putExtra("speed", speed);

        intent.putExtra("speedvc", 1);

        BroadcastHelper.send(intent);
    }

    /**
     * Broadcasts the maximum speed as the speedmax extra.
     */
    public static void setSpeedMax(int speedMax) {
        Intent intent = new Intent("com. gamegear. android. speedconfig");
        intent.putExtra("speedmax", speedMax);
        BroadcastHelper.send(intent);
    }


    /**
     * Never returns null: "" when config has not been applied or carries no box package name.
     */
    public static String getBoxPackageName() {
        OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (otherConfigInfo != null && !TextUtils.isEmpty(otherConfigInfo.getBoxPackageName())) {
            return otherConfigInfo.getBoxPackageName();
        }
        return "";
    }

    /**
     * Same fallback rule as getBoxPackageName, applied to the download URL.
     */
    public static String getBoxDownloadUrl() {
        OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (otherConfigInfo != null && !TextUtils.isEmpty(otherConfigInfo.getBoxDownloadUrl())) {
            return otherConfigInfo.getBoxDownloadUrl();
        }
        return "";
    }

    /**
     * Creates an empty, uniquely named .jpg in the public Pictures directory. The prefix is JPEG_
     * plus the local time as yyyyMMdd_HHmmss and an underscore, and createTempFile adds a random
     * part. Returns null when the file cannot be created.
     */
    public static File createImageFile() {

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = null;
        try {

            imageFile = File.createTempFile(imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return imageFile;

    }

    /**
     * Returns the text of the first clip item. An empty clipboard, an item with no text or any
     * other error leaves the result as "".
     */
    public static String getClipboardText() {
        String text = "";
        try {

            ClipboardManager clipboard = (ClipboardManager) SdkState.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();

            text = clip.getItemAt(0).getText().toString();
        } catch (Exception e) {

        }
        return text;
    }

    /**
     * The main process is named exactly after the package, while secondary processes carry a
     * suffix such as "pkg:remote" and fail the equality; a null name also gives false.
     */
    public static boolean isMainProcess(Context context) {
        String processName = SdkUtil.getCurrentProcessName(context);
        return processName != null && processName.equals(context.getPackageName());
    }

    /**
     * Returns the text after the last slash: "/a/b/c.png" gives "c.png", "/a/b/" gives "", and a
     * path with no slash such as "c.png" also gives "".
     */
    public static String getFileName(String filePath) {

        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        if (filePath.lastIndexOf("/") == -1) {
            return "";
        }
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    public static String getCurrentProcessName(Context context) {
        return AppUtils.getProcessName(context);
    }

    /**
     * Compares the calling thread's looper with the main looper; a worker thread with no looper
     * gets null and so is not main.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Throws IllegalStateException carrying msg when called off the main thread; on the main
     * thread it does nothing.
     */
    public static void ensureMainThread(String msg) {
        if (!isMainThread()) {
            throw new IllegalStateException(msg);
        }
    }

    /**
     * The phone's maker, model and Android version, e.g. "Google Pixel 7, Android 14 (API 34)".
     */
    public static String getPhoneInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * The device's first IPv4 address that is not a loopback one; "" when it has none.
     */
    public static String getIpAddress() {
        try {
            for (java.net.NetworkInterface nif : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                for (java.net.InetAddress address : java.util.Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the first line of the wlan0 address file, falling back to eth0 when that is missing.
     * Returns "" when neither file exists, the file is empty or reading fails; both readers are
     * closed in finally.
     */
    public static String getMacAddress() {
        FileReader fr = null;
        try {
            fr = new FileReader("/sys/class/net/wlan0/address");
        } catch (FileNotFoundException e) {
            try {
                fr = new FileReader("/sys/class/net/eth0/address");
            } catch (FileNotFoundException ex1) {
                ex1.printStackTrace();
            }
        }
        if (fr != null) {
            BufferedReader reader = null;
            try {

                reader = new BufferedReader(fr, 1024);
                String mac = reader.readLine();
                return mac == null ? "" : mac;

            } catch (IOException ex) {
            } finally {
                try {
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Hashes four parts into a lowercase MD5 string: a number derived from Build field lengths,
     * ANDROID_ID, the Bluetooth adapter address and getMacAddress. If a step in the try throws,
     * the parts not yet read stay null and are joined as the text "null".
     */
    public static String getDeviceId() {
        String androidId = null;
        String bluetoothAddress = null;
        String base = null;
        try {
            // Each of the 13 fields adds its length modulo 10, e.g. a BOARD of "goldfish" adds 8
            // and a HOST of 12 characters adds 2, so base ranges from 0 to 117.
            base = String.valueOf(Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                    Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                    Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
                    Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +
                    Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                    Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +
                    Build.USER.length() % 10);
            androidId = Settings.Secure.getString(SdkState.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            bluetoothAddress = BluetoothAdapter.getDefaultAdapter().getAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String mac = SdkUtil.getMacAddress();
        return SignUtils.md5(base + androidId + bluetoothAddress + mac).toLowerCase();
    }

    /**
     * Queries the uri and returns the media DATA column of the first row. Returns null when the
     * query gives no cursor, or when anything throws, such as an empty result or a missing column.
     */
    public static String getPathFromUri(Uri uri) {
        try {
            ContentResolver localContentResolver = SdkState.getAppContext().getContentResolver();
            Cursor cursor = localContentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isFromApp() {
        return fromApp;
    }

    /**
     * The platform shown to customer service with the user's details.
     */
    public static String getPlatform() {
        return "安卓";
    }

    /**
     * Reads the raw resource btgo_sc_flag, resolved by name through PackageUtils, skips empty
     * lines and returns the single remaining line trimmed. Zero or several non-empty lines, or any
     * error such as a missing resource, give "". Example: lines "", " 1 " and "" yield "1".
     */
    public static String readChannelFlag(Context context) {

        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            inputStream = context.getResources().openRawResource(
                    PackageUtils.getIdentifier("btgo_sc_flag", "raw", context));
            reader = new BufferedReader(new InputStreamReader(inputStream));

            ArrayList<String> lines = new ArrayList<String>();
            String line = "";
            while ((line = reader.readLine()) != null) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                lines.add(line);
            }

            if (lines.size() == 1) {
                String ret = lines.get(0);
                return ret.trim();
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
        return "";
    }

    /**
     * Broadcasts the stop action with no extras through BroadcastHelper.
     */
    public static void sendSpeedStop() {
        Intent intent = new Intent();
        intent.setAction("com.gamegear.android.speedstop");
        BroadcastHelper.send(intent);
    }

    /**
     * Levels 0 to 3 get their own drawables; 4 and any unlisted value, such as -1 or 7, keep the
     * default set before the switch.
     */
    public static int getTypeTextRes(int level) {
        int res = ResourceIds.DrawableIds.typeLabelDefault;
        switch (level) {
            case 0:
                res = ResourceIds.DrawableIds.typeLabel0;
                break;
            case 1:
                res = ResourceIds.DrawableIds.typeLabel1;
                break;
            case 2:
                res = ResourceIds.DrawableIds.typeLabel2;
                break;
            case 3:
                res = ResourceIds.DrawableIds.typeLabel3;
                break;
            case 4:
                res = ResourceIds.DrawableIds.typeLabelDefault;
                break;
        }
        return res;
    }

    /**
     * Level 0 uses a separate label when running inside the app. 4 and any unlisted value use the
     * default.
     */
    public static int getStateTextRes(int level) {
        int res = ResourceIds.DrawableIds.stateLabelDefault;
        switch (level) {
            case 0:
                // The same level 0 gives a different drawable depending on the fromApp flag.
                res = SdkUtil.isFromApp() ? ResourceIds.DrawableIds.stateLabel0App : ResourceIds.DrawableIds.stateLabel0;
                break;
            case 1:
                res = ResourceIds.DrawableIds.stateLabel1;
                break;
            case 2:
                res = ResourceIds.DrawableIds.stateLabel2;
                break;
            case 3:
                res = ResourceIds.DrawableIds.stateLabel3;
                break;
            case 4:
                res = ResourceIds.DrawableIds.stateLabelDefault;
                break;
        }
        return res;
    }

    /**
     * False for a null activity or window; otherwise true only when the decor view is exactly
     * VISIBLE, so INVISIBLE and GONE both give false.
     */
    public static boolean isDecorViewVisible(Activity activity) {
        return activity != null && activity.getWindow() != null && activity.getWindow().getDecorView().getVisibility() == View.VISIBLE;
    }

    /**
     * Sets or clears FLAG_TRANSLUCENT_STATUS on a copy of the window attributes; the change takes
     * effect only when setAttributes writes them back.
     */
    public static void setTranslucentStatus(boolean on, Activity activity) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Calls DonotProguardUtil.showWelfareActivity(String, Integer) by reflection with a null
     * target, so it must be static; type is boxed to Integer to match the declared parameter. An
     * empty uid does nothing, and a missing method or an error inside it is printed.
     */
    public static void showWelfareActivity(String uid, int type) {

        if (TextUtils.isEmpty(uid)) {
            return;
        }

        try {
            Method method = DonotProguardUtil.class.getDeclaredMethod(
                    "showWelfareActivity", String.class, Integer.class);
            method.setAccessible(true);
            method.invoke(null, uid, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the context class loader's dex files through reflection (pathList, then dexElements,
     * then each element's dexFile) and collects the distinct package part of every class name that
     * contains .R$. Returns null if any reflective step or the cast fails, and an empty list when
     * no such class is found.
     */
    public static List<String> getRPackages(Context context) {
        try {
            List<String> listPackageOfR = new ArrayList<>();
            BaseDexClassLoader pathClassLoader = (BaseDexClassLoader) Thread.currentThread().getContextClassLoader();
            Class<?> cls = Class.forName("dalvik.system.BaseDexClassLoader");
            Field pathListField = cls.getDeclaredField("pathList");
            pathListField.setAccessible(true);
            Object dexPathList = pathListField.get(pathClassLoader);
            cls = Class.forName("dalvik.system.DexPathList");
            Field dexElementsField = cls.getDeclaredField("dexElements");
            dexElementsField.setAccessible(true);
            Object[] dexElements = (Object[]) dexElementsField.get(dexPathList);
            cls = Class.forName("dalvik.system.DexPathList$Element");
            Field dexFileField = cls.getDeclaredField("dexFile");
            dexFileField.setAccessible(true);
            for (int i = 0; i < dexElements.length; i++) {
                Object dexFile = dexFileField.get(dexElements[i]);
                Enumeration<String> enumeration = ((DexFile) dexFile).entries();
                while (enumeration.hasMoreElements()) {
                    String key = enumeration.nextElement();
                    if (key != null && key.contains(".R$")) {
                        // Cuts at the last .R$ occurrence: "com.example.R$string" gives
                        // "com.example".
                        String packageOfR = key.substring(0, key.lastIndexOf(".R$"));
                        if (!listPackageOfR.contains(packageOfR)) {
                            listPackageOfR.add(packageOfR);
                        }
                    }
                }
            }
            if (listPackageOfR.size() > 0) {
                Logger.debug("--packageOfR=" + Arrays.toString(listPackageOfR.toArray()));
            }
            return listPackageOfR;
        } catch (Exception ignored) {
        }
        return null;
    }

    // With a logged-in user or a loaded control config the login page opens directly; otherwise the config is loaded first.
    public static void loginWithConfigCheck(Activity activity) {
        // A stored user opens login at once; a missing control config is only requested in the
        // background by preloadConfig, so the page can open before that config arrives.
        UserInfo userInfo = UserStorage.getLoginUser();
        ControlInfo controlInfo = SdkGlobalConfig.getInstance().getControlInfo();
        if (userInfo != null) {
            if (controlInfo == null) {
                preloadConfig();
            }
            openLogin(activity);
        } else if (SdkGlobalConfig.getInstance().getControlInfo() != null) {
            openLogin(activity);
        } else {
            // connectAndLogin fetches config first and reaches the login page through
            // launchAfterBoxCheck.
            connectAndLogin(activity);
        }
    }

    /**
     * Entry point used by launchAfterBoxCheck and by the auth dialog's skip and fallback paths; it
     * adds nothing to loginWithConfigCheck.
     */
    public static void startLogin(Activity activity) {
        loginWithConfigCheck(activity);
    }
}
