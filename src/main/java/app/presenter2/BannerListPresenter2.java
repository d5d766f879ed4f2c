/*
 * Requests a single banner list through RequestPresenter; the class supplies only a fixed command
 * number and BannerInfo as the data class.
 */
package app.presenter2;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.sdk.common.base.RequestPresenter;

/**
 * 广告轮播图
 */
public class BannerListPresenter2 extends RequestPresenter<BannerListPresenter2.BannerListView, BannerInfo> {

    public interface BannerListView extends RequestPresenter.RequestView<BannerInfo> {

    }

    public BannerListPresenter2(BannerListView view) {
        super(view);
    }

    @Override
    public Class getDataClass() {
        return BannerInfo.class;
    }

    @Override
    public int getCmd() {
        return 17103;
    }
}
