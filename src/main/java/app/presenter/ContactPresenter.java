/*
 * Collects a contact and a detail text, checks them on the calling side, then submits them through
 * a worker message and reports the outcome back through the main handler. submit stores both
 * strings in the public fields, and the worker later reads them from there, so the fields must be
 * set before the worker message is posted. The worker answers with empty success or failure
 * messages, and onMessage turns those into view callbacks.
 */
package app.presenter;

import android.os.Message;
import android.text.TextUtils;

import app.api.FeedbackRequest;
import app.dialog2.BaseResponse;
import app.page.BaseWorkerPresenter;

public class ContactPresenter extends BaseWorkerPresenter<ContactPresenter.ContactView> {

    public interface ContactView {
        void showLoading();

        void onSuccess();

        void onFailure();
    }

    private final static int MSG_FEEDBACK_SUCCESS = 1;
    private final static int MSG_FEEDBACK_FAILURE = 2;

    public String contact;
    public String detail;

    public ContactPresenter(ContactView view) {
        super(view);
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            case MSG_FEEDBACK_SUCCESS: {
                data.onSuccess();
            }
            break;

            case MSG_FEEDBACK_FAILURE: {
                data.onFailure();
            }
            break;
        }
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        switch (msg.what) {
            // Message 17 is the code that submit posts to the worker side. The request runs here,
            // and its result is forwarded as an empty message instead of calling the view
            // directly.
            case 17: {
                BaseResponse request = new FeedbackRequest().submit(contact, detail);
                if (request.isSuccess()) {
                    sendEmptyMessage(MSG_FEEDBACK_SUCCESS);
                } else {
                    // The failure message is queued before the toast, so the view's failure
                    // handling and the server's message both take place.
                    sendEmptyMessage(MSG_FEEDBACK_FAILURE);
                    showToast(request.getMessage());
                }
            }
            break;
        }
    }

    public void submit(String contact, String detail) {
        this.contact = contact;
        this.detail = detail;
        // Contact is checked first, so if both fields are empty only the contact prompt appears
        // and nothing is sent.
        if (TextUtils.isEmpty(contact)) {
            showToast("请输入联系方式");
        } else if (TextUtils.isEmpty(this.detail)) {
            showToast("");
        } else {
            data.showLoading();
            sendWorkerEmptyMessage(17);
        }
    }
}
