/*
 * A Dialog whose only content is an ImageView showing the given drawable, on a transparent window.
 * show and dismiss maintain the static currentDialog, so other code can close the one on screen.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A dialog that shows one picture (the real-name guide); the one on screen is kept in
 * currentDialog so that finishing the real-name step can close it.
 */
public class ProgressDialogHelper extends Dialog {

    public static ProgressDialogHelper currentDialog;

    public ProgressDialogHelper(Context context, Drawable drawable) {
        super(context);
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setImageDrawable(drawable);
        setContentView(imageView);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show, so a newly shown instance replaces an earlier one as current.
        currentDialog = this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared only while this is still the current dialog, so dismissing an older one keeps
        // the reference to a newer one.
        if (currentDialog == this) {
            currentDialog = null;
        }
    }
}
