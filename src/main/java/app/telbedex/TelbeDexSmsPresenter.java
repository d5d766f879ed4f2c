/*
 * Drives an SMS verification step and a return request for one game. requestSmsCode sends the code
 * and starts a 60-second countdown run by handler messages. returnGame tells the view a return has
 * begun and submits it with the entered code. The SMS send result and the requestKey-suffixed
 * return result come back through onBusCall to matching view callbacks.
 */
package app.telbedex;

import android.os.Message;

import app.page.BaseReceiverPresenter;
import app.bus.EventBus;

import com.brivivia.android.ui2.play_without_worry.bean.TelbeDexSingleGameConfigInfo;
import com.brivivia.android.ui2.play_without_worry.loader.TelbeDexMainDL;

import app.result.ApiResult;
import app.result.ResultParser;

public class TelbeDexSmsPresenter extends BaseReceiverPresenter<TelbeDexSmsPresenter.TelbeDexSmsView> {

    /**
     * Seconds elapsed since the last startCountdown; the view is shown 60 minus this.
     */
    public int countdown;
    public String requestKey;

    public TelbeDexSmsPresenter(TelbeDexSmsView view, String requestKey) {
        super(view);
        this.requestKey = requestKey;
        EventBus.register(this, "BUS_SEND_PLAY_WITHOUT_WORRY_SMS_RESULT");
        // TelbeDexGameConfigPresenter registers this same key, so one return result can update
        // both presenters.
        EventBus.register(this, "BUS_SEND_PLAY_WITHOUT_WORRY_RETURN_RESULT_" + this.requestKey);
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        // 60-second resend countdown, one tick per second
        if (msg.what == 34) {
            countdown += 1;
            // Trace: ticks raise the count from 1 to 59 and show 59 down to 1 a second apart; the
            // 60th tick calls onCountdownFinished and posts no more messages.
            if (countdown < 60) {
                data.onCountdownUpdate(60 - countdown);
                sendEmptyMessageDelayed(34, 1000L);
            } else {
                data.onCountdownFinished();
            }
        }
    }

    @Override
    public void onBusCall(String key, Object... params) {
        super.onBusCall(key, params);
        if ("BUS_SEND_PLAY_WITHOUT_WORRY_SMS_RESULT".equals(key)) {
            ApiResult result = ResultParser.parse(params);
            if (result.isSuccess()) {
                data.onSmsSent();
            } else {
                data.onSmsSendFailed(result.getMessage());
            }
        } else if (("BUS_SEND_PLAY_WITHOUT_WORRY_RETURN_RESULT_" + this.requestKey).equals(key)) {
            ApiResult result = ResultParser.parse(params);
            if (result != null && result.isSuccess()) {
                data.onReturnSucceeded();
            } else {
                data.onReturnFailed(result.getMessage());
            }
        }
    }

    public void requestSmsCode(boolean flag) {
        TelbeDexMainDL.sendSmsCodeAsync();
        // The countdown starts as soon as the request is sent, not after a successful send result.
        startCountdown();
    }

    public void returnGame(TelbeDexSingleGameConfigInfo configInfo, String code) {
        if (this.data != null) {
            this.data.onReturnRequested(configInfo);
        }
        // requestKey tags the submit, so its result returns on this presenter's suffixed key.
        TelbeDexMainDL.submitWelfareAsync(this.requestKey, configInfo, code);
    }

    public final void startCountdown() {
        // Resetting to zero before the first immediate tick restarts a full 60 seconds, even if a
        // countdown is already running.
        countdown = 0;
        sendEmptyMessage(34);
    }

    public interface TelbeDexSmsView {
        void onCountdownFinished();
        void onCountdownUpdate(int secondsLeft);
        void onSmsSendFailed(String message);
        void onSmsSent();
        void onReturnSucceeded();
        void onReturnFailed(String message);
        void onReturnRequested(TelbeDexSingleGameConfigInfo configInfo);
    }
}
