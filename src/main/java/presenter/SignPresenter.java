/*
 * Starts today's sign-in through SignRequests and waits for the answer on its own bus key. On
 * success it broadcasts SIGN_SUCCESS and then passes the result to the view. On failure it passes
 * the server's message.
 */
package presenter;

import android.content.Intent;

import app.bus.EventBus;
import app.page.BaseReceiverPresenter;
import app.request.SignRequests;
import app.result.ApiResult;
import app.result.ResultParser;

import com.brivivia.android.common.core.Actions;

import entity.SignResult;

import util.BroadcastHelper;

/**
 * Signs in for today (10308) through SignRequests; a success is broadcast as SIGN_SUCCESS so the
 * sign pages reload.
 */
public class SignPresenter extends BaseReceiverPresenter<SignPresenter.SignView> {

    public interface SignView {
        void onSignStart();

        void onSignResult(SignResult result);

        void onSignFailed(String message);
    }

    public SignPresenter(SignView view) {
        super(view);
        EventBus.register(this, "BUS_DAY_SIGN_IN");
    }

    public void requestSign() {
        if (view != null) {
            // The view hears onSignStart before the request is sent, even if the answer comes back
            // quickly.
            view.onSignStart();
        }
        SignRequests.loadSignInAsync();
    }

    @Override
    public void onBusCall(String key, Object... args) {
        super.onBusCall(key, args);
        if (!"BUS_DAY_SIGN_IN".equals(key) || view == null) {
            return;
        }
        ApiResult<SignResult> result = ResultParser.parse(args);
        if (result.isSuccess()) {
            // The broadcast goes out before the view is told, so other pages start reloading
            // first.
            BroadcastHelper.send(new Intent(Actions.SIGN_SUCCESS));
            // The success result is passed on even when its data is null.
            view.onSignResult(result.getData());
        } else {
            view.onSignFailed(result.getMessage());
        }
    }
}
