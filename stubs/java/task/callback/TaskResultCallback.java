// Stand-in for the Tengtren pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package task.callback;

import com.tengtren.core.task.TaskMessage;

/** Receives a plugin task's result on the main thread. */
public interface TaskResultCallback {

    void onResult(TaskMessage message);
}
