/*
 * Requests an SMS code and, at the same time, runs a 60-step countdown on the message handler, one
 * step per second. The send result arrives separately as the BUS_SEND_SMS_RESULT event.
 */
package app.presenter;

import android.os.Message;

import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import app.sdk.api.SmsApi;
import app.bus.EventBus;

/**
 * 短信倒计时 Presenter
 */
public class SmsCountdownPresenter extends BaseWorkerPresenter<SmsCountdownPresenter.SmsCountdownView> {

    public interface SmsCountdownView {
        void onCountdownTick(int seconds);

        void onCountdownFinished();

        void onSmsSent();

        void onSmsError(String message);
    }

    public int countdown;

    public SmsCountdownPresenter(SmsCountdownView view) {
        super(view);
        // 注册事件总线监听
        EventBus.register(this, "BUS_SEND_SMS_RESULT");
    }

    public void sendSms(String username, String usertoken, String phone, int type) {
        // The countdown starts as soon as the request is fired, without waiting for the bus
        // result, and onSmsError does not stop it.
        SmsApi.loadSmsCode(username, usertoken, phone, type);
        startCountdown();
    }

    public final void startCountdown() {
        countdown = 0;
        sendEmptyMessage(34);
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        if (msg.what == 34) {
            // The first message makes countdown 1 and ticks 59. Each later message, one second
            // apart, lowers the tick by one, reaching 1 at countdown 59. The next message makes
            // countdown 60, finishes, and schedules nothing more.
            countdown++;
            if (countdown < 60) {
                data.onCountdownTick(60 - countdown);
                sendEmptyMessageDelayed(34, 1000L);
            } else {
                data.onCountdownFinished();
            }
        }
    }

    @Override
    public void onBusCall(String event, Object... args) {
        super.onBusCall(event, args);
        if ("BUS_SEND_SMS_RESULT".equals(event)) {
            ApiResult apiResult = ResultParser.parse(args);
            if (apiResult.isSuccess()) {
                data.onSmsSent();
            } else {
                data.onSmsError(apiResult.getMessage());
            }
        }
    }

    public void resetCountdown() {
        // Setting countdown to 60 means the next pending message raises it to 61. That fails the
        // under-60 test, so the view gets onCountdownFinished and no further message is scheduled.
        countdown = 60;
    }
}
