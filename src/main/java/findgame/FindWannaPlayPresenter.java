/*
 * Submits a "wanted game" request in two steps on a background thread. It first uploads the picked
 * images, and only if that succeeds does it send request 10246 with the name, description,
 * uploaded URLs and contact. The outcome is handed to post, which clears the submitting flag and
 * then either reports success to the view or hides loading and shows the message. The flag lets
 * only one submission run at a time.
 */
package findgame;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.api2.ImageUploader;
import app.bus.BusRequest;
import app.http.ResponseStore;
import app.page.BaseReceiverPresenter;
import app.sdk.AsyncHelper;
import util.ToastUtil;

/**
 * "Find the game you want to play" (jump 94): uploads the picked screenshots, then sends the
 * game's name, description, picture URLs and the contact (cmd 10246).
 */
public class FindWannaPlayPresenter extends BaseReceiverPresenter<FindWannaPlayPresenter.FindWannaPlayView> {

    public interface FindWannaPlayView {
        void showLoading();

        void hideLoading();

        void onSubmitSuccess();
    }

    /**
     * Set at the start of submit and cleared only inside the posted result, so it spans the whole
     * upload and request.
     */
    public boolean submitting;

    public FindWannaPlayPresenter(FindWannaPlayView view) {
        super(view);
    }

    public void submit(final String name, final String desc, List<String> imagePaths, final String contact) {
        // Repeated taps while a submission is running are ignored without feedback.
        if (submitting) {
            return;
        }
        submitting = true;
        if (view != null) {
            view.showLoading();
        }
        // The background work uses this copy, so later changes to the caller's list do not reach
        // it.
        final List<String> paths = new ArrayList<>(imagePaths);
        AsyncHelper.execute(() -> {
            ImageUploader.UploadResult upload = ImageUploader.uploadImages(paths);
            String message;
            boolean success = false;
            // A failed upload skips the request entirely and shows the upload's own message.
            if (!upload.success) {
                message = upload.message;
            } else {
                // Null URLs become an empty list, so pics is sent as the JSON text "[]" instead of
                // failing.
                List<String> urls = upload.imageUrls != null ? upload.imageUrls : new ArrayList<>();
                ResponseStore store = new BusRequest(10246)
                        .addParam("name", name)
                        .addParam("desc", desc)
                        .addParam("pics", new JSONArray(urls).toString())
                        .addParam("contact", contact)
                        .build();
                success = store.isSuccess(10246);
                message = store.getMessage(10246);
            }
            // The lambda below needs an effectively final copy, because success is reassigned in
            // the branch above.
            final boolean ok = success;
            post(() -> {
                // The flag is cleared before the view check, so a later submit can still run if
                // the view has gone.
                submitting = false;
                if (view == null) {
                    return;
                }
                // On success hideLoading is not called here; onSubmitSuccess is left to end the
                // loading state.
                if (ok) {
                    view.onSubmitSuccess();
                } else {
                    view.hideLoading();
                    ToastUtil.show(message);
                }
            });
        });
    }
}
