/*
 * Uses the shared game row with class and open-server info, and bindRow puts the first server's
 * name and open time into the intro line. serverText is static, so other code can build the same
 * text from an AppInfo without an adapter.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

import java.util.List;

/**
 * The games of the open-server list: the game row (class, open-server tag, download button) with
 * its next server and when it opens in place of the intro.
 */
public class GameServerListAdapter extends BaseGameInfoListAdapter {

    public GameServerListAdapter() {
        super(true, null, false, false, new int[]{INFO_CLASS, INFO_OPEN_SERVER});
    }

    @Override
    public void bindRow(@NonNull ViewHolder holder, AppInfo appInfo, int position) {
        String server = serverText(appInfo);
        // Only a non-empty server text changes the intro; otherwise the intro views stay as they
        // were before this call.
        if (!TextUtils.isEmpty(server)) {
            holder.game.layoutIntro.setVisibility(View.VISIBLE);
            holder.game.tvIntro.setText(server);
        }
    }

    /**
     * "servername  time" of the game's first server, or "" when it lists none.
     */
    public static String serverText(AppInfo appInfo) {
        List<ServerInfo> servers = appInfo == null ? null : appInfo.getServerList();
        if (servers == null || servers.isEmpty() || servers.get(0) == null) {
            return "";
        }
        ServerInfo server = servers.get(0);
        // The server's own time text is used first; the formatted open time is used only when that
        // text is empty or null.
        String time = !TextUtils.isEmpty(server.getServerTime()) ? server.getServerTime() : server.getFormattedOpenTime();
        // A null name becomes "", so a server with no name yields two spaces followed by the time.
        return (server.getServerName() == null ? "" : server.getServerName()) + "  " + time;
    }
}
