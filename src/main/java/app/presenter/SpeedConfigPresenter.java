/*
 * Tells a SpeedConfigListener that its user's speed configuration changed. It only passes on bus
 * events whose first argument matches the current user's id suffix.
 */
package app.presenter;

import android.text.TextUtils;

import app.page.BaseWorkerPresenter;
import app.user.UserManager;
import app.bus.EventBus;

public class SpeedConfigPresenter extends BaseWorkerPresenter<SpeedConfigPresenter.SpeedConfigListener> {

    public SpeedConfigPresenter(SpeedConfigListener data) {
        super(data);
        EventBus.register(this, "BUS_SPEED_CONFIG_CHANGE");
    }

    @Override
    public void onBusCall(String eventName, Object... args) {
        super.onBusCall(eventName, args);
        if ("BUS_SPEED_CONFIG_CHANGE".equals(eventName)) {
            try {
                // A missing or non-String argument throws and is swallowed, so a malformed event
                // is simply ignored.
                String userIdSuffix = (String) args[0];
                if (data != null && !TextUtils.isEmpty(userIdSuffix) && userIdSuffix.equals(UserManager.getUserIdSuffix())) {
                    data.onSpeedConfigChanged();
                }
            } catch (Exception e) {

            }

        }
    }

    public interface SpeedConfigListener {
        void onSpeedConfigChanged();
    }
}
