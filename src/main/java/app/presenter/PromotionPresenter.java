/*
 * Loads a promotion popup config and listens for acceptance of it. loadPromotionConfig picks a
 * popup type from isPromotionVisible, requests it in the background, and reports either the popup
 * or an error to the view. Separately, the BUS_GET_PROMOTION_CONFIG event, subscribed in the
 * constructor, tells the view the promotion was accepted when the event's payload matches the
 * current user id suffix.
 */
package app.presenter;

import android.text.TextUtils;

import app.api.ActivityPopupRequest;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import app.sdk.AsyncHelper;
import app.user.UserManager;
import app.bus.EventBus;
import com.brivivia.sdk.common.entity.ActivityPopup;
import com.brivivia.sdk.common.utils.SdkUtil;

public class PromotionPresenter extends BaseWorkerPresenter<PromotionPresenter.PromotionView> {

    public interface PromotionView {
        void onPromotionConfigLoaded(ActivityPopup config);

        void onPromotionConfigError();

        void onPromotionConfigAccepted();

        void showLoading();
    }

    public PromotionPresenter(PromotionView view) {
        super(view);
        EventBus.register(this, "BUS_GET_PROMOTION_CONFIG");
    }

    public void loadPromotionConfig() {
        if (data != null) {
            data.showLoading();
        }
        AsyncHelper.runAsync(new AsyncHelper.Task<ActivityPopupRequest>() {
            @Override
            public ActivityPopupRequest call() {
                // Type 10 is requested when isPromotionVisible holds and 9 otherwise. The check
                // runs inside the task, so it reflects the login state at the moment the request
                // is made.
                int apiType = isPromotionVisible() ? 10 : 9;
                return new ActivityPopupRequest().requestPopup(apiType);
            }
        }, new AsyncHelper.ResultCallback<ActivityPopupRequest>() {
            @Override
            public void onResult(ActivityPopupRequest result) {
                if (!SdkUtil.isAlive(data)) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    data.onPromotionConfigLoaded(result.getPopup());
                } else {
                    data.onPromotionConfigError();
                }
            }
        });
    }

    @Override
    public void onBusCall(String event, Object... args) {
        super.onBusCall(event, args);
        if ("BUS_GET_PROMOTION_CONFIG".equals(event)) {
            ApiResult resultData = ResultParser.parse(args);
            // Acceptance needs all of the following: a successful result, a payload that is a
            // non-empty string, and that string equal to UserManager.getUserIdSuffix(). A payload
            // matching the suffix triggers the callback; an empty payload or a different suffix
            // does nothing. The payload is cast to CharSequence and to String, so a non-string
            // payload throws a ClassCastException here.
            if (resultData != null && resultData.isSuccess() && !TextUtils.isEmpty((CharSequence) resultData.getData()) && ((String) resultData.getData()).equals(UserManager.getUserIdSuffix())) {
                if (data != null) {
                    data.onPromotionConfigAccepted();
                }
            }
        }
    }

    public static boolean isPromotionVisible() {
        // True only when the box app is installed, a user is logged in, and the minor mode is
        // neither 2 nor 4; any other minor mode value passes.
        return SdkUtil.isBoxAppInstalled()
                && UserManager.isLoggedIn()
                && UserManager.getMinorMode() != 2
                && UserManager.getMinorMode() != 4;
    }
}
