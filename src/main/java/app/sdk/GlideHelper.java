package app.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image into a view through Glide when Glide can take the request.
 */
public class GlideHelper {

    /**
     * Starts loading path into view with the placeholder and error images (0 for none) and the
     * size (-1 for the view's own); false when Glide cannot load it (no path, or the view's
     * activity is gone), for the caller to show the image another way.
     */
    public static boolean tryLoadImage(ImageView view, int placeholder, int error, String path, int width, int height) {
        if (view == null || TextUtils.isEmpty(path)) {
            return false;
        }
        Activity activity = findActivity(view.getContext());
        if (activity != null && !SdkUtil.isActivityAlive(activity)) {
            return false;
        }
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        RequestBuilder<?> request = Glide.with(view).load(path).apply(options);
        request.into(view);
        return true;
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
