/*
 * Claims a gift off the calling thread. receiveGift shows progress, runs
 * GiftDetailRequest.queryGift inside an AsyncHelper task, and hands the finished request to a
 * callback that reports the received gift, or a toast plus failure, to the view.
 */
package app.presenter2;

import app.api.GiftDetailRequest;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;

import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

public class GiftDetailPresenter extends BaseWorkerPresenter<GiftDetailPresenter.GiftDetailView> {

    public GiftDetailPresenter(GiftDetailView view) {
        super(view);
    }

    public void receiveGift(final String giftId) {
        data.showGiftProgress();
        //异步领取礼包
        AsyncHelper.runAsync(new AsyncHelper.Task<GiftDetailRequest>() {
            @Override
            public GiftDetailRequest call() {
                return new GiftDetailRequest().queryGift(giftId);
            }
        }, new AsyncHelper.ResultCallback<GiftDetailRequest>() {
            @Override
            public void onResult(GiftDetailRequest request) {
                // The view may be gone by the time the request finishes, so the result is dropped
                // unless SdkUtil.isAlive reports it still alive. On failure the request's message
                // is toasted before the view is told.
                if (SdkUtil.isAlive(data)) {
                    if (request.isSuccess()) {
                        data.onGiftReceived(request.getGift());
                    } else {
                        showToast(request.getMessage());
                        data.onGiftReceiveFailed();
                    }
                }
            }
        });
    }

    public interface GiftDetailView {
        void onGiftReceiveFailed();

        void showGiftProgress();

        void onGiftReceived(GiftInfo giftInfo);
    }
}
