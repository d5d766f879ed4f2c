/*
 * Supplies the shared parameters sent with network requests, and the signature that goes with
 * them, once register installs an instance through CommonParams.setProvider. Each call to
 * buildParams gathers device, app, SDK, user and environment values into an insertion-ordered map,
 * so the values reflect current state rather than a cached snapshot. sign hashes the app key, app
 * id, channel id and the given JSON data with MD5 in that fixed order.
 */
package app.params;

import android.os.Build;
import android.text.TextUtils;

import app.util.CryptoUtil;
import app.util.JsonCodec;
import app.util.NetworkUtils;
import util.SignUtils;

import app.core2.SdkState;
import app.deviceinfo.DeviceInfoCollector;
import app.statis.StatisSdk;
import app.http.CommonParams;
import app.sdk.CloudGameHelper;
import app.sdk.CloudHookHelper;
import app.sdk.OaidHelper;
import app.user.UserManager;
import app.util2.SdkSettings;

import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * CommonParams.ParamsProvider 的具体实现。
 * 构建网络请求携带的公共参数。
 */
public class CommonParamsProvider implements CommonParams.ParamsProvider {

    /**
     * 注册为公共参数提供者。
     */
    public static void register() {
        // Each call installs a new instance.
        CommonParams.setProvider(new CommonParamsProvider());
    }

    @Override
    public Map<String, Object> provideParams() {
        // Builds a fresh map on every call rather than caching one.
        return buildParams();
    }

    /**
     * 计算签名。
     */
    @Override
    public String sign(String jsonData) {
        // The four strings are joined without separators, so their order is part of the signature,
        // and changing the order or any input changes the digest.
        return SignUtils.md5(
                SdkState.getConfigAppKey()
                        + SdkState.getConfigAppId()
                        + PackageUtils.getChannelId()
                        + jsonData
        );
    }

    public final Map<String, Object> buildParams() {
        // 需要保持 key/value 的顺序稳定，因此用 LinkedHashMap
        Map<String, Object> commonParams = new LinkedHashMap<String, Object>();
        // 终端平台
        commonParams.put("platform", 1);
        // SDK的appid
        commonParams.put("appid", SdkState.getConfigAppId());
        // imei
        commonParams.put("imei", PackageUtils.getImei());
        // imei2
        commonParams.put("imei2", PackageUtils.getImei2());
        // The Android ID is passed through JsonCodec.encode before insertion, while imei and model
        // go in as returned.
        commonParams.put("androidid", JsonCodec.encode(SdkUtil.getAndroidId()));
        // 机型
        commonParams.put("model", PackageUtils.getModel());
        // 网络类型
        commonParams.put("nettype", NetworkUtils.getNetworkType());
        // sdk的版本号
        commonParams.put("sdkversioncode", String.valueOf(3295));
        // sdk的显示版本名
        commonParams.put("sdkversionname", "3.2.95");
        // app版本号
        commonParams.put("appversioncode", String.valueOf(PackageUtils.getVersionCode()));
        // app显示版本
        commonParams.put("appversionname", PackageUtils.getAppVersion());
        // 渠道id
        commonParams.put("channelid", String.valueOf(PackageUtils.getChannelId()));
        //sdk登陆方式
        commonParams.put("sdktype", 0);
        //sdkid
        commonParams.put("sdkid", 10000);
        //oaid
        commonParams.put("oaid", OaidHelper.getInstance().getOaid());
        //vaid
        commonParams.put("vaid", OaidHelper.getInstance().getVaid());
        //aaid
        commonParams.put("aaid",OaidHelper.getInstance().getAaid());
        //osversion
        commonParams.put("osversion", Build.VERSION.SDK_INT);
        //今日头条oaid
        commonParams.put("toutiaooaid", StatisSdk.getToutiaoOaid());
        //今日头条渠道
        commonParams.put("toutiaochannelid", PackageUtils.getToutiaoChannelId());
        // Optional keys are added only when non-empty, so the key set varies with login state.
        // Because the map is a LinkedHashMap, the keys that are present still appear in the order
        // they are put.
        if (!TextUtils.isEmpty(UserManager.getUserIdSuffix())) {
            // 用户id
            commonParams.put("userid", UserManager.getUserIdSuffix());
        }
        if (!TextUtils.isEmpty(UserManager.getUserName())) {
            // 用户名（需要传输的时候加密）
            String userName = UserManager.getUserName();
            // The stored user name is decrypted and encoded only when isFromApp is false, and
            // otherwise it is sent as stored.
            if (!SdkUtil.isFromApp()) {
                userName = JsonCodec.encode(CryptoUtil.decrypt(userName));
            }
            commonParams.put("username", userName);
        }
        if (!TextUtils.isEmpty(UserManager.getUserChannelId())) {
            // 用户渠道id
            commonParams.put("userchannelid", UserManager.getUserChannelId());
        }
        if (!TextUtils.isEmpty(UserManager.getSubAccountId())) {
            // 副账号信息
            commonParams.put("altid", UserManager.getSubAccountId());
        }
        if (!TextUtils.isEmpty(PackageUtils.getBrand())) {
            // 品牌型号
            commonParams.put("brandtype", PackageUtils.getBrand());
        }
        // 模拟器运行
        commonParams.put("isruninemulator", (SdkState.isEmulator() ? 1 : 0));
        // 是否安装了盒子
        commonParams.put("isboxinstall", SdkUtil.isBoxAppInstalled() ? 1 : 0);
        //token信息(需要传输的时候加密)
        if (!TextUtils.isEmpty(UserManager.getToken())) {
            // The token is always decrypted and then encoded before sending.
            commonParams.put("token", JsonCodec.encode(CryptoUtil.decrypt(UserManager.getToken())));
        }
        // Flags are sent as 1 or 0 rather than as booleans, like the emulator and box flags above.
        commonParams.put("is_cloud_game", CloudGameHelper.checkCustomCloudId() ? 1 : 0);
        commonParams.put("is_cloudhook_game", CloudHookHelper.checkCustomHookId() ? 1 : 0);
        // 安装日期
        commonParams.put("install_day", SdkSettings.getAppInstance().getFirstInstallDate() / 1000L);
        // 分辨率
        commonParams.put("resolution", PackageUtils.getResolution());
        // 额外设备信息
        commonParams.put("deviceinfo", DeviceInfoCollector.getCollectedInfo());
        // 广告点击id
        commonParams.put("adclickid", SdkState.getAdClickId());
        // 分享码
        commonParams.put("sharecode", PackageUtils.getShareCode());
        // 新用户启动
        commonParams.put("isFirstStart", SdkSettings.getAppInstance().getFirstOpenGame());
        // 特性
        commonParams.put("features", SdkState.getDeviceFeatures());
        // 云手机版本号
        commonParams.put("cloud_box_version_code", SdkState.getCloudBoxVersionCode());
        // 云手机品牌
        commonParams.put("cloud_box_brand", SdkState.getCloudBoxBrand());
        // H5平台参数
        commonParams.put("h5platform", SdkState.getH5Platform());
        // The map is new for each call, so a caller may modify it without affecting later calls.
        return commonParams;
    }
}
