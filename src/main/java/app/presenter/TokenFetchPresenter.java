/*
 * Fetches rebate text by running RebateTextRequest on AsyncHelper and hands it to the view's
 * onRebateTextLoaded. A null or failed result leaves the view untouched, because the view has no
 * error callback.
 */
package app.presenter;

import app.api.RebateTextRequest;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;

public class TokenFetchPresenter extends BaseWorkerPresenter<TokenFetchPresenter.TokenFetchView> {

    public TokenFetchPresenter(TokenFetchView view) {
        super(view);
    }

    public void loadRebateText() {
        AsyncHelper.runAsync(new AsyncHelper.Task<RebateTextRequest>() {
            @Override
            public RebateTextRequest call() {
                return new RebateTextRequest().queryRebate();
            }
        }, new AsyncHelper.ResultCallback<RebateTextRequest>() {
            @Override
            public void onResult(RebateTextRequest result) {
                if (result != null && result.isSuccess()) {
                    data.onRebateTextLoaded(result.getRebateText());
                }
            }
        });
    }

    public interface TokenFetchView {
        void onRebateTextLoaded(String text);
    }
}
