/*
 * Loads the main config for a screen and reports it to TelbeDexConfigView. loadConfig shows the
 * loading state and starts TelbeDexMainDL's async load. The result arrives on the bus key
 * registered in the constructor, where onBusCall unpacks the image URL, tips list and two list
 * flags.
 */
package app.telbedex;

import app.page.BaseWorkerPresenter;
import app.bus.EventBus;

import com.brivivia.android.ui2.play_without_worry.bean.TelbeDexTipsItemInfo;
import com.brivivia.android.ui2.play_without_worry.loader.TelbeDexMainDL;

import java.util.List;

import app.result.ApiResult;
import app.result.ResultParser;

public class TelbeDexConfigPresenter extends BaseWorkerPresenter<TelbeDexConfigPresenter.TelbeDexConfigView> {

    public TelbeDexConfigPresenter(TelbeDexConfigView view) {
        super(view);
        // Registering here means the presenter has to be built before loadConfig, or its result
        // would have no listener.
        EventBus.register(this, "BUS_LOAD_PLAY_WITHOUT_WORRY_CONFIG");
    }

    @Override
    public void onBusCall(String key, Object... params) {
        super.onBusCall(key, params);
        if ("BUS_LOAD_PLAY_WITHOUT_WORRY_CONFIG".equals(key)) {
            ApiResult result = ResultParser.parse(params);
            // A failed or missing result and a success without config data both end in
            // onConfigError, so the view always leaves the loading state.
            if (result != null && result.isSuccess()) {
                TelbeDexMainDL.TelbeDexConfigInfo configInfo = (TelbeDexMainDL.TelbeDexConfigInfo) result.getData();
                if (configInfo != null) {
                    if (this.data != null) {
                        this.data.onConfigLoaded(
                                configInfo.getImgUrl(),
                                configInfo.getTipsList(),
                                configInfo.getHasNewGameList(),
                                configInfo.getHasOrderGameList()
                        );
                    }
                } else {
                    if (this.data != null) {
                        this.data.onConfigError();
                    }
                }
            } else {
                if (this.data != null) {
                    this.data.onConfigError();
                }
            }
        }
    }

    /**
     * The loading state is shown before the request starts, so any error or success callback
     * replaces it.
     */
    public void loadConfig() {
        if (this.data != null) {
            this.data.onConfigLoading();
        }
        TelbeDexMainDL.loadConfigAsync();
    }

    public interface TelbeDexConfigView {
        void onConfigLoaded(String imgUrl, List<TelbeDexTipsItemInfo> tipsItemList,
                            boolean hasNewGameList, boolean hasOrderGameList);
        void onConfigError();
        void onConfigLoading();
    }
}
