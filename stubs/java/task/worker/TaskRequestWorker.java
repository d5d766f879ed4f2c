// Stand-in for the Tengtren pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package task.worker;

import com.tengtren.core.task.TaskMessage;

/** Does a plugin task's work off the main thread. */
public interface TaskRequestWorker {

    TaskMessage execute(String... params) throws Exception;
}
