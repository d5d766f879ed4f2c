/*
 * Listens on the same sign page key as DaySignPresenter but never starts a load itself. It passes
 * successful data to the page and reports every other answer as a failed refresh.
 */
package presenter;

import app.bus.EventBus;
import app.page.BaseReceiverPresenter;
import app.result.ApiResult;
import app.result.ResultParser;

import bean.SignInfo;

/**
 * The sign centre page: follows the sign page loads that its sign panel starts (10309), for the
 * rule and the background, and ends the page's refresh either way.
 */
public class SignCenterPresenter extends BaseReceiverPresenter<SignCenterPresenter.SignCenterView> {

    public interface SignCenterView {
        void onSignInfoLoaded(SignInfo info);

        void onRefreshFailed();
    }

    public SignCenterPresenter(SignCenterView view) {
        super(view);
        // This is the key that DaySignPresenter's loads answer on.
        EventBus.register(this, "BUS_DAY_SIGN_PAGE_INFO");
    }

    @Override
    public void onBusCall(String key, Object... args) {
        super.onBusCall(key, args);
        if (!"BUS_DAY_SIGN_PAGE_INFO".equals(key) || view == null) {
            return;
        }
        ApiResult<SignInfo> result = ResultParser.parse(args);
        // A success with null data counts as a failed refresh.
        if (result.isSuccess() && result.getData() != null) {
            view.onSignInfoLoaded(result.getData());
        } else {
            view.onRefreshFailed();
        }
    }
}
