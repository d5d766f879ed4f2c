/*
 * Finds a context to start pages from, and walks the SDK's activity stack to close them. Starting
 * prefers the top activity from AppContextHolder and falls back to the application context from
 * SdkState. Closing first copies the stack's list while holding its lock.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.core2.SdkState;
import app.sdk.AppContextHolder;
import stack.ActivityStack;

import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;
import com.brivivia.sdk.ui.activity.LoginActivity;

/**
 * The SDK's moves between its login pages and the game: the sub-account chooser after login,
 * and back to the game once a (sub-)account has logged in.
 */
public class ActivityNavigator {

    private ActivityNavigator() {
    }

    /** The page where the logged-in user picks the sub-account that enters the game. */
    public static void openChooseSubAccount() {
        Activity top = AppContextHolder.getContext();
        // Without a foreground activity the application context is used, which is why the new-task
        // flag is needed below.
        Context context = top != null ? top : SdkState.getAppContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ChooseSubAccountActivity.class);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK; when
        // an activity is on top, the chooser joins that activity's task instead.
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A login or an account switch has finished: the game comes back to the front. */
    public static void handleLoginResult(boolean isSwitch) {
        AppContextHolder.returnToGame();
    }

    /** Closes the SDK login pages and the sub-account chooser that are still open. */
    public static void closeLoginPages() {
        List<Activity> open;
        ActivityStack stack = ActivityStack.getInstance();
        synchronized (stack) {
            // The loop works on a copy taken under the stack's lock, so other code can add or
            // remove activities in the stack's list while pages are finished without disturbing
            // the iteration.
            open = new ArrayList<>(stack.activities);
        }
        for (Activity activity : open) {
            if ((activity instanceof LoginActivity || activity instanceof ChooseSubAccountActivity)
                    && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
