// Stand-in for the iPaynow pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package pay.base;

import com.ipaynow.plugin.core.task.dto.TaskMessage;

import pay.listener.TaskListener;
import pay.view.LoadingView2;

/** Base of the plugin's task handlers: holds the listener and loading view a task reports to. */
public abstract class BaseTaskHandler {

    protected TaskListener listener;
    protected LoadingView2 loadingView;

    public BaseTaskHandler(TaskListener listener, LoadingView2 loadingView) {
        this.listener = listener;
        this.loadingView = loadingView;
    }

    public abstract void onTaskMessage(TaskMessage taskMessage);

    public void onStatusChanged(String code, String message) {
    }
}
