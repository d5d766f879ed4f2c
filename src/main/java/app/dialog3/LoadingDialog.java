/*
 * A small centered loading dialog that uses the loading theme unless another one is given. The
 * constructor sets the content layout and sizes the window, so the window has its size before any
 * show.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

public class LoadingDialog extends Dialog {
    public LoadingDialog(@NonNull Context context) {
        this(context, ResourceIds.StyleRes2.loadingDialogTheme);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setupWindow();
    }

    public void setupWindow() {
        setContentView(ResourceIds.LayoutIds.loadingDialog);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width and height get the same value, so the window is a square whose pixel size comes
        // from PackageUtils.dpToPx(50).
        attributes.width = attributes.height = PackageUtils.dpToPx(50.0F);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }
}
