/*
 * Forwards every task message to the listener given at construction. Status changes are left
 * entirely to the base class.
 */
package pay.task;

import com.ipaynow.plugin.core.task.dto.TaskMessage;

import pay.base.BaseTaskHandler;
import pay.listener.TaskListener;
import pay.view.LoadingView2;

/**
 * 支付 TaskHandler
 */
public class PayTaskHandler extends BaseTaskHandler {

  public PayTaskHandler(TaskListener listener, LoadingView2 loadingView) {
    super(listener, loadingView);
  }

  @Override
  public void onTaskMessage(TaskMessage taskMessage) {
    // The field is read once into a local, so the null check and the call use the same reference.
    // A null listener drops the message without any error.
    TaskListener listener = this.listener;
    if (listener != null) {
      listener.onTaskResult(taskMessage);
    }
  }

  @Override
  public void onStatusChanged(String code, String message) {
    super.onStatusChanged(code, message);
  }
}
