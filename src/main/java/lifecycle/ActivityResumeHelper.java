/*
 * Has each screen report that it came to the front, keeping the app's activity stack in step with
 * what the user sees.
 */
package lifecycle;

import android.app.Activity;

import stack.ActivityStack;

/**
 * What a screen does when it comes to the front: it becomes the top of the app's activity stack,
 * which the jump and dialog helpers show their pages over.
 */
public class ActivityResumeHelper {

    private ActivityResumeHelper() {
    }

    public static void onResume(Activity activity) {
        // A finishing activity is skipped, so a screen that is on its way out never becomes the
        // top entry.
        if (activity != null && !activity.isFinishing()) {
            ActivityStack.getInstance().moveToTop(activity);
        }
    }
}
