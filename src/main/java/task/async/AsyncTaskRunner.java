/*
 * Runs a TaskRequestWorker off the main thread through AsyncTask and hands its TaskMessage to the
 * callback in onPostExecute. Any exception from the worker is logged, reported, and turned into a
 * FAIL message. The callback therefore gets a result even when the worker throws.
 */
package task.async;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.tengtren.core.enums.ExceptionType;
import com.tengtren.core.enums.TaskStatus;
import com.tengtren.core.task.TaskMessage;

import task.callback.TaskResultCallback;
import task.text.StringBuilderUtil;
import task.util.EmptyStringUtil;
import task.util.ErrorReporter;
import task.worker.TaskRequestWorker;

public class AsyncTaskRunner extends AsyncTask<String, String, TaskMessage> {

    public TaskRequestWorker worker;

    public TaskResultCallback callback;

    public AsyncTaskRunner(TaskRequestWorker worker, TaskResultCallback callback) {
        this.worker = worker;
        this.callback = callback;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public TaskMessage doInBackground(String... strings) {
        TaskMessage result;

        try {
            // The string arguments go to the worker unchanged, and whatever it returns, null
            // included, is passed on.
            result = worker.execute(strings);
        } catch (Exception e) {
            com.tengtren.utils.log.a_2.a(StringBuilderUtil.create("异步任务执行发生异常：")
                    .append(e.getMessage()).toString());
            // The report is keyed by the first argument when it is present and not empty. For
            // example, ["A1", "x"] gives "A1", while an empty array or [""] gives "orderNo".
            String taskId = "orderNo";
            if (strings.length > 0 && !EmptyStringUtil.isEmpty(strings[0])) {
                taskId = strings[0];
            }
            ErrorReporter.report(taskId, ExceptionType.TaskExecutorException, e,
                    StringBuilderUtil.create("异步任务执行失败，请求参数：").append(strings).toString());
            // The failure message takes its code and text from TaskStatus.FAIL, so callers can
            // tell it apart from a worker result by taskStatus.
            result = new TaskMessage();
            TaskStatus status = TaskStatus.FAIL;
            result.taskStatus = status;
            result.resp_code = status.getTaskCode();
            result.resp_msg = status.getTaskMsg();
        }

        return result;
    }

    @Override
    public void onPostExecute(TaskMessage message) {
        super.onPostExecute(message);
        // The callback is never null-checked here or in the constructor, so a null callback throws
        // at this point.
        this.callback.onResult(message);
    }

    @Override
    public void onProgressUpdate(String... values) {
        // Each progress update posts a ProgressRunnable to the main looper.
        new Handler(Looper.getMainLooper()).post(new ProgressRunnable(this));
        super.onProgressUpdate(values);
    }
}
