/*
 * Fetches a gift by id in the background and reports it to the view. receiveGift shows loading and
 * runs the detail query through AsyncHelper. The result callback then either hands the loaded gift
 * to the view, or toasts the server message and signals failure.
 */
package app.presenter;

import app.api.GiftDetailRequest;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

public class GiftPresenter extends BaseWorkerPresenter<GiftPresenter.GiftView> {

    public interface GiftView {
        void showLoading();

        void onGiftReceiveFailed();

        void onGiftReceived(GiftInfo loadedGift);
    }

    public GiftPresenter(GiftView view) {
        super(view);
    }

    public void receiveGift(final String giftId) {
        data.showLoading();
        AsyncHelper.runAsync(new AsyncHelper.Task<GiftDetailRequest>() {
            @Override
            public GiftDetailRequest call() {
                return new GiftDetailRequest().queryGift(giftId);
            }
        }, new AsyncHelper.ResultCallback<GiftDetailRequest>() {
            @Override
            public void onResult(GiftDetailRequest result) {
                // If SdkUtil reports that the view is no longer alive, the result is discarded, so
                // neither the toast nor any view callback runs after the screen is gone.
                if (!SdkUtil.isAlive(data)) {
                    return;
                }
                if (result.isSuccess()) {
                    data.onGiftReceived(result.getGift());
                } else {
                    showToast(result.getMessage());
                    data.onGiftReceiveFailed();
                }
            }
        });
    }
}
