package com.sq.sdk.cloudgame.ui;

import android.view.View;

import com.google.gson.Gson;
import log.Logger;
import com.sq.sdk.cloudgame.live.bean.MemberBean;

import org.json.JSONObject;

/**
 * The ready event is skipped once tphdHandled is true; the member event below is sent on every run
 * while sharing is enabled.
 */
public class CloudPlayerActivity$LaunchListener$TphdRunnable implements Runnable {
    public final CloudPlayerActivity$LaunchListener listener;
    public final String initialData;

    public CloudPlayerActivity$LaunchListener$TphdRunnable(CloudPlayerActivity$LaunchListener listener,
            String initialData) {
        this.listener = listener;
        this.initialData = initialData;
    }

        public void run() {
            CloudPlayerActivity activity = listener.activity;

            if (!activity.tphdHandled) {

                if (activity.tphdBar.shareEnabled) {
                    // initialData is reported only if building the JSON throws; otherwise it is
                    // replaced.
                    String data = initialData;
                    try {
                        JSONObject json = new JSONObject();
                        json.put("shareUrl", CloudPlayerActivity.getShareUrl(activity));
                        MemberBean member = activity.tphdBar.getNewUser();
                        // Without a member only shareUrl is sent.
                        if (null != member) {
                            json.put("id", member.getId());
                            json.put("uid", member.getUid());
                            json.put("token", member.getToken());
                            json.put("admin", member.isAdmin());
                        }
                        data = json.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This branch requires shareEnabled, so the flag argument here is 1.
                    activity.reportEvent("onTphdReady", activity.tphdBar.shareEnabled ? 1 : 0, data, activity.launchInfo);
                }

                // The ready flag is set even when sharing is disabled and nothing was reported.
                CloudPlayerActivity.setTphdReady(activity, true);
            }
            if (activity.tphdBar.shareEnabled) {
                try {
                    Gson gson = new Gson();
                    // Gson writes a null member as the text "null".
                    String user = gson.toJson(activity.tphdBar.getNewUser());
                    Logger.debug(activity.tag, "ACTION_IM_MESSAGE new user " + user);
                    activity.reportEvent("onImMessage",
                            activity.tphdBar.shareEnabled ? 1 : 0, user, activity.launchInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The share button is enabled only when sharing is allowed and the bar is visible.
            if (activity.tphdBar != null && activity.controlPanel != null)
                activity.controlPanel.setMasterUserAllowTphdShareBtn(
                        activity.tphdBar.isShareAllowed() && activity.tphdBar.getVisibility() == View.VISIBLE);
        }
}
