/*
 * Takes an AsyncTaskRunner but keeps no reference to it. Its run method has no body.
 */
package task.async;

public class ProgressRunnable implements Runnable {

    public ProgressRunnable(AsyncTaskRunner task) {
    }

    @Override
    public void run() {

    }

}
