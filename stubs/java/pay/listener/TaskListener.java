// Stand-in for the iPaynow pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package pay.listener;

import com.ipaynow.plugin.core.task.dto.TaskMessage;

/** Receives a task's outcome. */
public interface TaskListener {

    void onTaskResult(TaskMessage taskMessage);
}
