/*
 * A static slot for a process-wide Context, written by init and read through getContext.
 */
package context;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;

/**
 * Holds the application context for code that has no Context of its own. SdkState.initInternal
 * sets it; before that the running BaseApplication is used.
 */
public class AppContext {

    public static Context context;

    public static void init(Context ctx) {
        // Keeping the application context rather than a passed Activity stops this static field
        // from holding a screen alive.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        if (context == null) {
            return BaseApplication.getAppContext();
        }
        return context;
    }
}
