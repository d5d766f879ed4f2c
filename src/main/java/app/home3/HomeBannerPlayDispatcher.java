/*
 * Broadcasts banner play or stop states for the two home fragments on one event-bus key, tagging
 * each message with the fragment's simple class name. Each switch posts a pair of messages: a stop
 * for one fragment, then a play-and-replay for the other. resetBannerPlayState stops both
 * fragments.
 */
package app.home3;

import com.brivivia.android.ui2.home.HomeDiscountFragment;
import com.brivivia.android.ui2.home.HomeRecommendFragment;
import com.brivivia.android.ui2.home.widget.banner.BaseHomeBannerItemView;

import app.bus.EventBus;

/**
 * 描述：首页的两个fragment切换的时候播放banner
 * */
public class HomeBannerPlayDispatcher
{
    public static void resetBannerPlayState(){
        postBannerPlayState(HomeRecommendFragment.class.getSimpleName(),false,false);
        postBannerPlayState(HomeDiscountFragment.class.getSimpleName(),false,false);
    }
    //广播发送切换后的状态
    public static void postBannerPlayState(String tag,boolean isPlay,boolean isInit){
        // Each message carries the tag, a play flag and a replay flag, so a listener can act only
        // on messages whose tag matches its own fragment.
        BaseHomeBannerItemView.BannerPlayInfo info = new BaseHomeBannerItemView.BannerPlayInfo();
        info.setTag(tag);
        info.setPlay(isPlay);
        info.setReplayBanner(isInit);
        EventBus.post("BUS_CHANGE_FRAGMENT_BANNER_PLAY", info);
    }
    public static void playDiscountBanner(){
        postBannerPlayState(HomeRecommendFragment.class.getSimpleName(),false,false);
        postBannerPlayState(HomeDiscountFragment.class.getSimpleName(),true,true);
    }
    public static void playRecommendBanner(){
        postBannerPlayState(HomeRecommendFragment.class.getSimpleName(),true,true);
        postBannerPlayState(HomeDiscountFragment.class.getSimpleName(),false,false);
    }
}
