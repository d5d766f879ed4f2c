/*
 * A static one-shot latch: completed stays true once set, and a single slot holds at most one
 * waiting listener.
 */
package app.guide;

/**
 * Tells the main screen that the home guide has been completed (or was not needed): the launch
 * steps that wait for it run then. A listener set after completion runs at once.
 */
public class CompleteNotifier {

    public interface OnCompleteListener {
        void onComplete();
    }

    public static OnCompleteListener listener;
    public static boolean completed;

    /**
     * A later call replaces the waiting listener, and passing null clears it, so only the most
     * recent listener runs.
     */
    public static void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        if (completed && onCompleteListener != null) {
            onCompleteListener.onComplete();
            return;
        }
        listener = onCompleteListener;
    }

    /**
     * Marks the guide completed and runs the waiting listener once.
     */
    public static void notifyComplete() {
        completed = true;
        // The slot is emptied before the call, so the listener runs only once; since completed is
        // already true, a listener set from inside onComplete runs at once.
        OnCompleteListener waiting = listener;
        listener = null;
        if (waiting != null) {
            waiting.onComplete();
        }
    }
}
