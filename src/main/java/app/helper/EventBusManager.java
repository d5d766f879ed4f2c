/*
 * A lazily created singleton whose register call greys a view by giving it a hardware layer drawn
 * through a zero-saturation colour matrix, or removes that layer again. The gray flag is read from
 * SdkGlobalConfig on each call, so a screen registered before the flag changes keeps its earlier
 * look until it is registered again.
 */
package app.helper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.brivivia.sdk.common.core.SdkGlobalConfig;

/**
 * The server's gray mode (is_gray_mode of the global config, for days of mourning): the views,
 * dialogs and screens registered here are drawn in grey while it is on.
 */
public class EventBusManager {

    public static EventBusManager instance;

    public static synchronized EventBusManager getInstance() {
        if (instance == null) {
            instance = new EventBusManager();
        }
        return instance;
    }

    /**
     * Only the value 1 turns gray mode on; any other value leaves colours as they are.
     */
    public boolean isGrayMode() {
        return SdkGlobalConfig.getInstance().getIsGrayMode() == 1;
    }

    /**
     * target is a View, a Dialog or an Activity (their window's whole view). With followGrayMode
     * false, or gray mode off, it is drawn in its own colours.
     */
    public void register(Object target, boolean followGrayMode) {
        // A Dialog or Activity without a window gives no view, and a target of any other type is
        // ignored.
        View view = null;
        if (target instanceof View) {
            view = (View) target;
        } else if (target instanceof Dialog && ((Dialog) target).getWindow() != null) {
            view = ((Dialog) target).getWindow().getDecorView();
        } else if (target instanceof Activity && ((Activity) target).getWindow() != null) {
            view = ((Activity) target).getWindow().getDecorView();
        }
        if (view == null) {
            return;
        }
        if (followGrayMode && isGrayMode()) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 maps every colour to its grey, and using it as the layer's paint
            // applies it to the whole view tree in one pass.
            matrix.setSaturation(0f);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            // Removing the layer undoes an earlier grey register of the same view.
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }
}
