// Stand-in for the Tengtren pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package task.util;

import android.util.Log;

import com.tengtren.core.enums.ExceptionType;

/** Records a task failure in the log (the plugin's report server is not on this machine). */
public class ErrorReporter {

    public static void report(String taskId, ExceptionType type, Exception e, String detail) {
        Log.w("tengtren", taskId + " " + type + ": " + detail, e);
    }
}
