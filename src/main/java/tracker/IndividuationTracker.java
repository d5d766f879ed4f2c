package tracker;

import com.brivivia.android.ui2.syritia.bean.SyritiaItemInfo;

import app.api2.SyritiaApi;

/**
 * What a use or cancel tap in 个性化 does: asks the server to put the head frame or user title on
 * (use true) or take it off; the result comes back on the bus (SyritiaApi).
 */
public class IndividuationTracker {

    public static void onHeadFrameUseChanged(boolean use, SyritiaItemInfo info) {
        SyritiaApi.changeUse(SyritiaItemInfo.TYPE_CMD_HEAD_FRAME_REQUEST, info, use);
    }

    public static void onUserTitleUseChanged(boolean use, SyritiaItemInfo info) {
        SyritiaApi.changeUse(SyritiaItemInfo.TYPE_CMD_USER_TITLE_REQUEST, info, use);
    }
}
