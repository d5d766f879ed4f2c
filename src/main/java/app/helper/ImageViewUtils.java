/*
 * Sizes an ImageView to full width, with its height set from the screen width to keep a given
 * aspect ratio.
 */
package app.helper;

import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageViewUtils {

    public static void setAspectRatioHeight(ImageView iv, int ratioWidth, int ratioHeight) {
        // A zero in either ratio part returns early, avoiding division by zero.
        if (ratioWidth == 0 || ratioHeight == 0) {
            return;
        }

        try {
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            // Uses integer arithmetic, so the fraction is dropped: a 1080 px wide screen at 16:9
            // gives 1080*9/16 = 607.
            lp.height = (int) (AppUtils.getScreenSize()[0] * ratioHeight / ratioWidth * 1.0f);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            iv.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
