/*
 * Asks for newbie welfare data after each login. requestNewbieWelfare passes the bus target to
 * SplashApi.loadSplashInfoDefault, and the reply arrives in onBusCall on that same target, which
 * was registered in the constructor. The reply only tells the view to act; its arguments are not
 * read.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.SplashApi;
import app.page.BaseWorkerPresenter;

import app.bus.EventBus;
import log.Logger;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

public class NewbieWelfarePresenter extends BaseWorkerPresenter<NewbieWelfarePresenter.NewbieWelfareView> {

    public NewbieWelfarePresenter(NewbieWelfareView view) {
        super(view);
        // The same target string is used here, in onBusCall and in requestNewbieWelfare, and it
        // must stay identical in all three for the reply to reach this presenter.
        EventBus.register(this, "APPCONFIGDL_NEWWELFARE_DIALOG_PRESENTER");
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            //登录成功
            requestNewbieWelfare();
        }
    }

    @Override
    public void onBusCall(String target, Object... args) {
        super.onBusCall(target, args);
        if ("APPCONFIGDL_NEWWELFARE_DIALOG_PRESENTER".equals(target)) {
            Logger.debug("NewbieWelfareDialog", "新人福利弹窗,请求回调");
            // args are ignored, so the view is called whatever the request returned.
            data.onWelfareCallback();
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
    }

    /**
     * It is public, so it can be called outside the login path, for example directly by the view.
     */
    public void requestNewbieWelfare() {
        Logger.debug("NewbieWelfareDialog", "新人福利弹窗,发起请求");
        SplashApi.loadSplashInfoDefault("APPCONFIGDL_NEWWELFARE_DIALOG_PRESENTER");
    }

    public interface NewbieWelfareView{
        void onWelfareCallback();
    }
}
