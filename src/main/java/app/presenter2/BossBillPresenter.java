/*
 * Asks BossBillApi for the boss-bill data and waits for the reply on the bus key
 * TARGET_BOSS_BILL_INFO. The key is registered in the constructor so the reply can reach
 * onBusCall.
 */
package app.presenter2;

import app.api2.BossBillApi;
import app.bus.EventBus;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;

import com.brivivia.android.common.entity.BossBillInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * The boss-bill page (cmd 19100): its rule text and the online and subscribe game lists.
 */
public class BossBillPresenter extends BaseWorkerPresenter<BossBillPresenter.BossBillView> {

    public BossBillPresenter(BossBillView view) {
        super(view);
        EventBus.register(this, "TARGET_BOSS_BILL_INFO");
    }

    public void loadBossBill() {
        BossBillApi.loadBossBillAsync();
    }

    @Override
    public void onBusCall(String key, Object... args) {
        super.onBusCall(key, args);
        if ("TARGET_BOSS_BILL_INFO".equals(key)) {
            ApiResult<BossBillInfo> result = ResultParser.parse(args);
            BossBillInfo info = result.getData();
            // The page is shown only when the result is a success and its data is non-null;
            // otherwise the result's message is toasted and nothing is shown.
            if (result.isSuccess() && info != null) {
                data.showBossBill(info.getRule(), info.getOnline(), info.getSubscribe());
            } else {
                showToast(result.getMessage());
            }
        }
    }

    public interface BossBillView {
        void showBossBill(String content, List<AppInfo> downloads, List<AppInfo> subscribe);
    }
}
