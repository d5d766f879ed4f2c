// Stand-in for the launch-screen ad SDK: no ad network on this machine, so no ad is fetched or shown.
package launcher;

import android.app.Activity;

/** Records that the launch ads were started; there are none to show. */
public class LauncherAdManager {

    public static boolean started;

    public static void start(Activity activity, boolean privacyAgreed) {
        started = privacyAgreed;
    }
}
