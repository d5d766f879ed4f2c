/*
 * Queries a user's state by phone number in two halves linked by the event bus. queryUserState
 * shows loading and starts the API call. The answer returns as the BUS_QUERY_USER_STATE_RESULT
 * event, which the constructor subscribes to. onBusCall parses it into an ApiResult and passes
 * either the QueryUserStateResp payload or the error message to the view.
 */
package app.presenter;

import app.page.BaseReceiverPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import app.sdk.api.UserStateApi;
import app.bus.EventBus;
import com.brivivia.sdk.common.entity.QueryUserStateResp;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * 用户状态查询 Presenter
 */
public class UserStatePresenter extends BaseReceiverPresenter<UserStatePresenter.UserStateView> {

    public interface UserStateView {
        void showLoading();

        void onUserStateLoaded(QueryUserStateResp resp);

        void onUserStateError(String message);
    }

    public UserStatePresenter(UserStateView view) {
        super(view);
        // 注册事件总线监听
        EventBus.register(this, "BUS_QUERY_USER_STATE_RESULT");
    }

    @Override
    public void onBusCall(String event, Object... args) {
        super.onBusCall(event, args);
        if ("BUS_QUERY_USER_STATE_RESULT".equals(event)) {
            ApiResult apiResult = ResultParser.parse(args);
            // Both branches check SdkUtil.isAlive, so a result that arrives after the screen is
            // gone reaches no callback.
            if (apiResult.isSuccess()) {
                if (SdkUtil.isAlive(data)) {
                    data.onUserStateLoaded((QueryUserStateResp) apiResult.getData());
                }
            } else {
                String message = apiResult.getMessage();
                if (SdkUtil.isAlive(data)) {
                    data.onUserStateError(message);
                }
            }
        }
    }

    public void queryUserState(String phone) {
        if (data != null) {
            data.showLoading();
        }
        UserStateApi.loadUserState(phone);
    }
}
