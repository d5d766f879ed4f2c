package com.brivivia.sdk.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

import app.apk.ChannelWriter;

import app.statis.ToutiaoTracker;
import app.util2.SdkSettings;
import context.AppContext;

/**
 * Package, device and number helpers of the SDK: dp conversion, screen size, app version and
 * channel, device model and ids, money units.
 */
public class PackageUtils {

    /**
     * Adds 0.5 before the int cast so positive values round half up. With a density of 2.75, 10 dp
     * gives 27.5 + 0.5 = 28.0, which becomes 28.
     */
    public static int dpToPx(float dp) {
        DisplayMetrics dm = AppContext.getContext().getResources().getDisplayMetrics();
        return (int) (dp * dm.density + 0.5f);
    }

    /**
     * Width and height of the screen in pixels.
     */
    public static int[] getScreenSize() {
        // Returns a new array on each call: index 0 is the width and index 1 the height, as
        // DisplayMetrics reports them.
        DisplayMetrics dm = AppContext.getContext().getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * "width*height" in pixels.
     */
    public static String getResolution() {
        int[] size = getScreenSize();
        // A 1080 by 2340 screen gives "1080*2340".
        return size[0] + "*" + size[1];
    }

    /**
     * The channel id stored for this install (0 when none was assigned).
     */
    public static long getChannelId() {
        // Reads the value through the app-wide SdkSettings instance on every call; nothing is
        // cached here.
        return SdkSettings.getAppInstance().getApkChannelId();
    }

    /**
     * The channel the Toutiao (Bytedance) attribution SDK reports under; "" until it was set up.
     */
    public static String getToutiaoChannelId() {
        // A null channel becomes an empty string, so callers can compare or concatenate it without
        // a null check.
        return ToutiaoTracker.channelId == null ? "" : ToutiaoTracker.channelId;
    }

    /**
     * Public and null until getShareCode first runs; after that it holds the code or "". Writing
     * to it directly changes what getShareCode returns from then on.
     */
    public static String shareCode;

    /**
     * The share (invite) code this install came with: "sharecode" of the channel payload in the
     * app's own APK signing block, as a shared download link hands it out; "" when it has none.
     * Read once.
     */
    public static String getShareCode() {
        if (shareCode == null) {
            try {
                // sourceDir is the path of this app's installed APK. The result of readChannel is
                // treated as JSON text, or as null when there is no channel.
                String channel = ChannelWriter.readChannel(new File(AppContext.getContext().getApplicationInfo().sourceDir));
                // optString returns "" when the payload has no sharecode key, so a missing key and
                // a missing payload end the same way.
                shareCode = channel == null ? "" : new JSONObject(channel).optString("sharecode");
            } catch (Exception e) {
                // Any failure, such as an unreadable APK or bad JSON, is also cached as "", so the
                // read is not tried again.
                shareCode = "";
            }
        }
        return shareCode;
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks only for the basic PackageInfo. A NameNotFoundException gives null,
            // which getAppVersion and getVersionCode turn into "" and 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getPackageName() {
        return AppContext.getContext().getPackageName();
    }

    public static String getAppName() {
        Context context = AppContext.getContext();
        ApplicationInfo info = context.getApplicationInfo();
        // getApplicationLabel returns a CharSequence, and String.valueOf turns it into a plain
        // String.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /**
     * The version name of this app, "" when unknown.
     */
    public static String getAppVersion() {
        PackageInfo info = getPackageInfo(AppContext.getContext());
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo(AppContext.getContext());
        return info != null ? info.versionCode : 0;
    }

    /**
     * True when pkg is installed at versionCode or newer.
     */
    public static boolean isPluginInstalled(String pkg, int versionCode) {
        try {
            PackageInfo info = AppContext.getContext().getPackageManager().getPackageInfo(pkg, 0);
            // An installed code of 120 against a required 100 gives true. A package that is not
            // installed throws NameNotFoundException, which gives false.
            return info != null && info.versionCode >= versionCode;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getIdentifier(String name, String type, Context context) {
        // Looks the name up by resource type within the given context's package and returns 0 when
        // no such resource exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getCurrencyName(int stringRes) {
        // An id that does not exist throws Resources.NotFoundException, and nothing here catches
        // it.
        return AppContext.getContext().getString(stringRes);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getCpuAbis() {
        // SUPPORTED_ABIS lists the device's ABIs in order of preference, and they are joined with
        // commas, for example "arm64-v8a,armeabi-v7a".
        return String.join(",", Build.SUPPORTED_ABIS);
    }

    public static String getImei() {
        return readImei(0);
    }

    public static String getImei2() {
        return readImei(1);
    }

    /**
     * The IMEI of a slot; "" where the system withholds it (no permission, no phone).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String readImei(int slot) {
        try {
            TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // A missing TelephonyManager, a null IMEI and a thrown SecurityException all end as
            // "".
            String imei = tm != null ? tm.getImei(slot) : null;
            return imei != null ? imei : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * value with at most scale decimals, trailing zeros dropped: 1.50 gives "1.5", 2.0 gives "2".
     */
    public static String formatNumber(double value, int scale) {
        // Going through String.valueOf uses the double's shortest decimal form, so 2.675 rounds
        // half up to 2.68 rather than to the 2.67 its binary value would give. stripTrailingZeros
        // followed by toPlainString turns 100.0 into "100" instead of "1E+2".
        BigDecimal decimal = new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP);
        String text = decimal.stripTrailingZeros().toPlainString();
        return "-0".equals(text) ? "0" : text;
    }

    public static String formatNumber(double value) {
        // The default scale is two decimals, so 3.456 gives "3.46".
        return formatNumber(value, 2);
    }

    /**
     * An amount in fen as yuan text.
     */
    public static String formatMoney(double fen) {
        // 1250 fen gives 12.5 yuan, shown as "12.5". 99.5 fen gives 0.995, which rounds half up to
        // "1".
        return formatNumber(fenToYuan(fen), 2);
    }

    public static double fenToYuan(double fen) {
        return fen / 100d;
    }

    public static double liToFen(int li) {
        // Divides by 10, so 15 li is 1.5 fen.
        return li / 10d;
    }

    public static double yuanToFen(int yuan) {
        // Multiplies an int yuan count by 100, so 12 yuan is 1200.0 fen.
        return yuan * 100d;
    }

    /**
     * A yuan amount as text ("12.5") in fen (1250); 0 for text that is not an amount.
     */
    public static int parseAmount(String yuan) {
        try {
            // Trimming first lets " 3.2 " parse. Math.round absorbs binary error, so 3.2 * 100,
            // which is not exactly 320, still gives 320. A null string throws NullPointerException
            // and non-numeric text throws NumberFormatException; both are caught as
            // RuntimeException and give 0.
            return (int) Math.round(Double.parseDouble(yuan.trim()) * 100d);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Plain text as HTML: line breaks become br tags.
     */
    public static String convertToHtml(String text) {
        if (text == null) {
            return "";
        }
        // "\r\n" is replaced first. Replacing "\n" first would leave a stray "\r" in front of each
        // br tag.
        return text.replace("\r\n", "<br/>").replace("\n", "<br/>");
    }

    /**
     * A display string with its HTML markup (colour, bold) rendered.
     */
    public static CharSequence formatText(String text) {
        // A null text gives an empty string instead of an exception.
        return text == null ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * True when an amount in yuan has a part below one fen (a li digit): platform currencies keep
     * three decimals, cash channels only two, so such an amount can't be paid in cash.
     */
    public static boolean isAmountLimited(double yuan) {
        // Scales to thousandths and checks the last digit. 1.234 gives 1234, remainder 4, so true;
        // 1.23 gives 1230, remainder 0, so false. Rounding before the remainder hides binary
        // error, such as 1.23 * 1000 not being exactly 1230.
        return Math.round(yuan * 1000) % 10 != 0;
    }

    /**
     * The balance a platform-currency payment of this amount needs, to the li (three decimals).
     */
    public static double toRequiredAmount(double yuan) {
        // Rounds half up to three decimals through the decimal string form, so 1.2345 becomes
        // 1.235 and 1.2 stays 1.2.
        return new BigDecimal(String.valueOf(yuan)).setScale(3, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The channel id a v1-signed APK carries as the empty entry META-INF/btgo_channel_{id}; 0 when
     * it has none or can't be read.
     */
    public static long getV1ChannelId(String apkPath) {
        // try-with-resources closes the ZIP file in every case. A path that cannot be opened as a
        // ZIP throws, ends in the catch, and gives 0.
        try (ZipFile zip = new ZipFile(apkPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // The first matching entry wins, and the id is the rest of the name, so
                // "META-INF/btgo_channel_42" gives 42.
                if (name.startsWith("META-INF/btgo_channel_")) {
                    // A suffix that is not a number throws NumberFormatException, which is caught
                    // below. The method then returns 0 without looking at any further entries.
                    return Long.parseLong(name.substring("META-INF/btgo_channel_".length()).trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The channel id a v2-signed APK carries in its signing block ({"channelid":id}); 0 when it
     * has none or can't be read.
     */
    public static long getV2ChannelId(String apkPath) {
        try {
            String channel = ChannelWriter.readChannel(new File(apkPath));
            // optLong falls back to 0 when the key is absent or not a number. Null channel text
            // also gives 0, and a JSON parse error lands in the catch.
            return channel == null ? 0 : new JSONObject(channel).optLong("channelid", 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
