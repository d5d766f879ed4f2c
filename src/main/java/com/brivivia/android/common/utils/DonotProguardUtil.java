/*
 * Static entry points that open app screens from loose inputs. shareCoupon parses a JSON share
 * payload, shows a ShareDialog over the activity at the top of ActivityStack and, when an option
 * is picked, broadcasts SDKActions.SHARE_COUPON_SUCCESS carrying the coupon id.
 * showWelfareActivity forwards a tag and type id to JumpNavigator.
 */
package com.brivivia.android.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.agreement.ShareDialog;
import app.core.JumpNavigator;
import app.share.model.IndexedLabel;

import util.BroadcastHelper;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;
import java.util.List;

import stack.ActivityStack;

public class DonotProguardUtil {

    public static void shareCoupon(String shareInfoJson, final String couponId) {
        ShareInfo shareInfo = null;
        try {
            shareInfo = ShareInfo.parse(shareInfoJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (SdkUtil.isAlive(topActivity) && shareInfo != null) {
            List<Integer> options = new ArrayList<Integer>();
            // 设置分享选项标签
            options.add(2);
            options.add(5);

            ShareDialog shareDialog = new ShareDialog(topActivity, shareInfo, options);
            // Runs on each selected option; couponId is captured from the outer call, not taken
            // from the dialog or its ShareInfo.
            shareDialog.setOnShareOptionSelectedListener(new ShareDialog.ShareOptionListener() {
                @Override
                public void onOptionSelected(int position, IndexedLabel option, ShareInfo shareInfo) {
                    Intent intent = new Intent(SDKActions.SHARE_COUPON_SUCCESS);
                    intent.putExtra("couponId", couponId);
                    BroadcastHelper.send(intent);
                }
            });

            shareDialog.show();
        }
    }

    public static void showWelfareActivity(String titleTag, Integer typeId) {
        // A null or empty tag means no navigation; typeId is passed on as is, even if null.
        if (TextUtils.isEmpty(titleTag)) {
            return;
        }

        JumpNavigator.openWelfareTips(typeId, titleTag);
    }


}
