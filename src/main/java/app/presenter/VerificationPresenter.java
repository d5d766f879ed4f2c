/*
 * Assigns the view directly and subscribes to one bus event whose name is decoded from Base64.
 * When that event arrives and its first argument decodes to the expected value, the view is told
 * it was verified.
 */
package app.presenter;

import app.page.BaseWorkerPresenter;
import app.util.Base64Util;
import app.bus.EventBus;

public class VerificationPresenter extends BaseWorkerPresenter<VerificationPresenter.VerificationView> {
    public VerificationPresenter(VerificationView view) {
        data = view;
        EventBus.register(this, new String(Base64Util.decode("")));
    }

    @Override
    public void onBusCall(String event, Object... args) {
        // The event name is decoded again on every call and compared with the incoming name. The
        // first argument is cast to String before decoding, so it must be a string.
        String eventName = new String(Base64Util.decode(""));
        if (event.equals(eventName)) {
            String emptyStr = Base64Util.decodeString((String) args[0]);
            if (emptyStr.equals("")) {
                if (data != null) {
                    data.onVerified();
                }
            }
        }
    }

    public interface VerificationView {
        void onVerified();
    }
}
