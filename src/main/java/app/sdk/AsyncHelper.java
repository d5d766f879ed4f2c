/*
 * Runs a Task on a shared pool of five threads through AsyncTask and hands the result to a
 * ResultCallback on the main thread. Before the work starts, onPreExecute records the calling
 * stack and the top activity. onPostExecute uses these to drop the callback when the activity that
 * started the request is no longer alive. execute sends plain runnables to the same pool.
 */
package app.sdk;

import android.app.Activity;
import android.os.AsyncTask;

import stack.ActivityStack;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncHelper {
    public static Executor executor = Executors.newFixedThreadPool(5);

    /**
     * AsyncTask runs onPreExecute on the thread that calls executeOnExecutor, so the stack trace
     * and top activity captured there belong to this caller.
     */
    public static <T> void runAsync(final Task<T> task, final ResultCallback<T> callback) {
        new AsyncTask<Task<T>, Integer, T>() {
            private Activity activity;
            private StackTraceElement[] stackTrace;

            @Override
            protected T doInBackground(Task<T>[] objects) {
                if (objects != null && objects.length > 0) {
                    return objects[0].call();
                }
                return null;
            }

            @Override
            protected void onPreExecute() {
                // 获取发起异步请求的堆栈信息
                stackTrace = Thread.currentThread().getStackTrace();
                activity = ActivityStack.getInstance().getTopActivity();
            }

            @Override
            protected void onPostExecute(T result) {
                // 发起请求的Activity已不可用且在发起堆栈中时，不再回调
                if (activity != null && !SdkUtil.isActivityAlive(activity) && isTargetActivity(activity)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(result);
                }
            }

            private boolean isTargetActivity(Activity target) {
                if (stackTrace == null || target == null) {
                    return false;
                }
                for (StackTraceElement stackTraceElement : stackTrace) {
                    // Matching is by substring, so inner or anonymous classes of the activity,
                    // such as a name ending in "$1", also count as the target.
                    if (stackTraceElement.getClassName().contains(target.getClass().getName())) {
                        return true;
                    }
                }
                return false;
            }
        }.executeOnExecutor(executor, task);
    }

    public abstract static class Task<T> {
        public abstract T call();
    }

    public abstract static class ResultCallback<T> {
        public abstract void onResult(T result);
    }

    /**
     * 在线程池中执行任务
     */
    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
