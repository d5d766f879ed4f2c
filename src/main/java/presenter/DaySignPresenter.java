/*
 * Asks SignRequests for the sign page and waits for its answer on the event bus key. onBusCall
 * turns a successful answer with data into onSignInfoLoaded and turns anything else into
 * onSignError.
 */
package presenter;

import app.bus.EventBus;
import app.page.BaseReceiverPresenter;
import app.request.SignRequests;
import app.result.ApiResult;
import app.result.ResultParser;

import bean.SignInfo;

/**
 * The sign-in panel: loads the sign page (10309) through SignRequests and hands it to the view.
 */
public class DaySignPresenter extends BaseReceiverPresenter<DaySignPresenter.DaySignView> {

    public interface DaySignView {
        void onSignInfoLoaded(SignInfo info);

        void onSignError();
    }

    public DaySignPresenter(DaySignView view) {
        super(view);
        // SignCenterPresenter registers the same key, so both presenters receive every sign page
        // answer, whichever one started the load.
        EventBus.register(this, "BUS_DAY_SIGN_PAGE_INFO");
    }

    public void loadSignInfo() {
        SignRequests.loadSignPageInfoAsync();
    }

    @Override
    public void onBusCall(String key, Object... args) {
        super.onBusCall(key, args);
        // The base class handles the call first. Other keys, or a page that is already gone, stop
        // here.
        if (!"BUS_DAY_SIGN_PAGE_INFO".equals(key) || view == null) {
            return;
        }
        ApiResult<SignInfo> result = ResultParser.parse(args);
        // A success with null data is treated as an error.
        if (result.isSuccess() && result.getData() != null) {
            view.onSignInfoLoaded(result.getData());
        } else {
            view.onSignError();
        }
    }
}
