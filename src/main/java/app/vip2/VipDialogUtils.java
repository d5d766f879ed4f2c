/*
 * Static helpers for the VIP purchase screens. They build rounded outline and gradient backgrounds
 * from color strings, apply colors to views while catching parse errors, pick the selected goods
 * item, and open the tip dialog or one shared pay dialog. The pay dialog lives in a static field
 * so dismissPayDialog can close the one showPayDialog opened. User info is refreshed by
 * broadcasting GET_MINE_INFO, optionally after a one-second delay.
 */
package app.vip2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.dialog.TipDialog;

import util.BroadcastHelper;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui.widget.GradientTextView;
import com.brivivia.android.ui2.vip.VipPayDialog;
import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;
import com.brivivia.android.ui2.vip.bean.VipHomeResp;

import app.helper.AppUtils;

import java.util.List;

public class VipDialogUtils {
    /**
     * showPayDialog replaces it only when it is null or not showing; the reference stays after
     * dismissal.
     */
    public static VipPayDialog payDialog;// 支付窗口

    public static Drawable createOutlineDrawable(String themeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        float cornerRadius = AppUtils.dpToPx(200);
        drawable.setCornerRadius(cornerRadius);
        try {
            int defaultColor = Color.parseColor("#8049251E");
            // A theme color is first given 50% alpha through toTranslucentColor. If it cannot be
            // parsed, the catch leaves the drawable with no stroke at all.
            int strokeColor = TextUtils.isEmpty(themeColor) ? defaultColor : Color.parseColor(toTranslucentColor(themeColor));
            int strokeWidth = AppUtils.dpToPx(1);
            drawable.setStroke(strokeWidth, strokeColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * 上下渐变值
     */
    public static Drawable createGradientDrawable(String topColor, String bottomColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);

        // Both ends share one default, so missing colors give a flat fill.
        int startColor = Color.parseColor("#49251E");
        int endColor = Color.parseColor("#49251E");

        try {
            // Both parses share one try: a bad topColor also skips bottomColor and leaves both
            // defaults, while a bad bottomColor keeps the top color already parsed.
            startColor = TextUtils.isEmpty(topColor) ? startColor : Color.parseColor(topColor);
            endColor = TextUtils.isEmpty(bottomColor) ? endColor : Color.parseColor(bottomColor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int[] colors = new int[]{startColor, endColor};
        gradientDrawable.setColors(colors);
        int radius = AppUtils.dpToPx(200);

        // Eight values: the x and y radius of each of the four corners, all equal here.
        float[] radii = new float[]{
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius
        };

        gradientDrawable.setCornerRadii(radii);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gradientDrawable;
    }

    /**
     * 关闭支付窗口
     */
    public static void dismissPayDialog() {
        try {
            if (payDialog != null && payDialog.isShowing()) {
                payDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public static VipGoodsItemInfo findSelectedGoods(VipHomeResp vipHomeResp) {
        if (vipHomeResp == null) {
            return null;
        }
        try {
            List<VipGoodsItemInfo> vipGoodsItemInfoList = vipHomeResp.getVipGoodsItemInfoList();
            if (vipGoodsItemInfoList == null || vipGoodsItemInfoList.size() <= 0) {
                return null;
            }
            for (int i = 0; i < vipGoodsItemInfoList.size(); i++) {
                VipGoodsItemInfo curGoods = vipGoodsItemInfoList.get(i);
                if (curGoods == null || !curGoods.isSelected()) {
                    continue;
                }
                return curGoods;
            }
        } catch (Exception e) {
        }
        return null;
    }


    public static String toTranslucentColor(String color) {
        // Only a 7-character #RRGGBB gains the 80 alpha byte: #FF0000 becomes #80FF0000. Other
        // lengths, such as #AARRGGBB, are returned unchanged.
        if (!TextUtils.isEmpty(color) && color.length() == 7) {
            return "#80" + color.replaceAll("#", "");
        }
        return color;
    }

    public static void showDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // No dialog is created for a finishing or destroyed activity.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            TipDialog dialog = new TipDialog(activity);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setGradientColors(GradientTextView view, String startColor, String endColor) {
        if (view == null) {
            return;
        }
        try {
            // If endColor fails to parse, startColor has already been applied.
            view.setStartColor(Color.parseColor(startColor));
            view.setEndColor(Color.parseColor(endColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void setTextColorSafe(TextView textView, String color) {
        if (textView == null) {
            return;
        }
        try {
            textView.setTextColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showPayDialog(Activity activity,
                                     VipGoodsItemInfo vipGoodsItemInfo,
                                     String payFrom) {
        if (activity == null) {
            return;
        }

        // Prevents a second pay dialog from opening over a visible one.
        if (payDialog != null && payDialog.isShowing()) {
            return;
        }

        if (vipGoodsItemInfo == null) {
            return;
        }
        try {
            payDialog = new VipPayDialog(activity, vipGoodsItemInfo, payFrom);
            payDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 请求个人信息
     */
    public static void sendMineInfoRequest() {
        BroadcastHelper.send(new Intent(Actions.GET_MINE_INFO));
    }

    public static void refreshUserInfoDelayed() {
        // new Handler() binds to the calling thread's Looper, so the calling thread must have one;
        // the broadcast follows about 1000 ms later.
        new Handler().postDelayed(VipDialogUtils::sendMineInfoRequest, 1000);
    }

    public static void showDialogOnMainThread(Activity activity) {
        // Posts to the main looper so callers on any thread can show the dialog; the activity is
        // checked only when the post runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            showDialog(activity);
        });
    }


}
