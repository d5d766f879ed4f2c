/*
 * Turns one broadcast action into a view call: when ACTION_SPEED_FLOAT_VIEW_SET_HALF arrives, the
 * view is told to set the speed to 3000. onRegisterActions adds that same action string, and every
 * other action passes through without effect.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.page.BaseWorkerPresenter;

import java.util.ArrayList;

public class SpeedFloatPresenter extends BaseWorkerPresenter<SpeedFloatPresenter.SpeedFloatView> {

    public interface SpeedFloatView {

        void onFloatViewSet(int speed);
    }

    public SpeedFloatPresenter(SpeedFloatView view) {
        super(view);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // The broadcast is ignored when no view is attached or the action is missing. Checking the
        // action first also keeps null out of the switch, since a switch on a null String throws.
        if (data == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case "ACTION_SPEED_FLOAT_VIEW_SET_HALF":
                data.onFloatViewSet(3000);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add("ACTION_SPEED_FLOAT_VIEW_SET_HALF");
    }
}
