/*
 * Keeps a map from key to listener lists, shared by all threads and guarded by locking on the map
 * itself. post either delivers at once when already on the main thread or queues the delivery on
 * the main Handler. deliver calls each listener with the key and the post's arguments. The helper
 * posts fix the argument order: success first, then data or message.
 */
package app.bus;

import android.os.Handler;
import android.os.Looper;

import app.http.ResponseStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's in-process event bus: a post under a key reaches every listener registered for that
 * key, on the main thread. Result posts carry (success, data, message), read by ResultParser.
 */
public class EventBus {

    public interface BusListener {
        void onBusCall(String key, Object... args);
    }

    /**
     * Lists stay in the map after their last listener is removed; deliver treats an empty list the
     * same as no listener.
     */
    public static final Map<String, List<BusListener>> listeners = new HashMap<>();

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void register(BusListener listener, String key) {
        if (listener == null || key == null) {
            return;
        }
        synchronized (listeners) {
            List<BusListener> list = listeners.get(key);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(key, list);
            }
            // A listener registered twice for the same key is still called only once.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    /**
     * Removes the listener from every key.
     */
    public static void unregister(BusListener listener) {
        synchronized (listeners) {
            for (List<BusListener> list : listeners.values()) {
                list.remove(listener);
            }
        }
    }

    public static void post(final String key, final Object... args) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread delivery is synchronous, so listeners have run before post
            // returns; from other threads it happens later.
            deliver(key, args);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    deliver(key, args);
                }
            });
        }
    }

    public static void deliver(String key, Object... args) {
        List<BusListener> targets;
        synchronized (listeners) {
            List<BusListener> list = listeners.get(key);
            if (list == null || list.isEmpty()) {
                return;
            }
            // Calls go to a copy taken under the lock. A listener may register or unregister
            // during its call without disturbing the loop, and the lock is not held while
            // listeners run.
            targets = new ArrayList<>(list);
        }
        for (BusListener listener : targets) {
            // A null varargs array is passed on as an empty one.
            listener.onBusCall(key, args == null ? new Object[0] : args);
        }
    }

    public static void postSuccess(String key) {
        post(key, true);
    }

    public static void postSuccess(String key, Object data) {
        post(key, true, data);
    }

    public static void postError(String key) {
        post(key, false);
    }

    public static void postError(String key, String message) {
        post(key, false, message);
    }

    /**
     * A failure that carries the error details as its data.
     */
    public static void postError(String key, String message, Object info) {
        // The info goes in the data slot ahead of the message, matching postResult's order of
        // (success, data, message).
        post(key, false, info, message);
    }

    public static void postResult(String key, boolean success, String message, Object data) {
        post(key, success, data, message);
    }

    /**
     * Posts a whole response; ResultParser reads its success, current data and message.
     */
    public static void postResult(ResponseStore store, String key) {
        post(key, store);
    }
}
