/*
 * A mutable launch configuration with the app id, app key, screen orientation and channel id. The
 * orientation starts as Configuration.ORIENTATION_UNDEFINED, the ids start at 0 and the key starts
 * null. The channel id has a setter but no getter.
 */
package sdk.btgo;

import android.content.res.Configuration;

/**
 * SDK配置
 */
public class SdkConfig2 {

    //游戏ID
    public long appId;

    //游戏key
    public String appKey;

    //当前的屏幕方向
    //Configuration.ORIENTATION_LANDSCAPE 横向
    //Configuration.ORIENTATION_PORTRAIT 竖向
    public int orientation = Configuration.ORIENTATION_UNDEFINED;

    //渠道ID
    public long channelId;

    public long getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        // All four fields are joined with commas, and the key appears as given. For example, id 7,
        // key k, landscape and channel 3 give appId=7,appKey=k,orientation=2,channelId=3.
        return "appId=" + appId + ",appKey=" + appKey + ",orientation=" + orientation + ",channelId=" + channelId;
    }

}
