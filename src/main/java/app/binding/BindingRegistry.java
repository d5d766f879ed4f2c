/*
 * Keeps one static Binder and forwards bind and unbind calls to it; while none is registered, bind
 * calls return null and unbind does nothing.
 */
package app.binding;

import android.app.Activity;
import android.view.View;

/**
 * Holds the view binder the app registers at start (AppManager hands in ButterKnife); the base
 * activities and fragments bind and unbind their @BindView fields through it. Without a
 * registered binder nothing is bound.
 */
public final class BindingRegistry {

    public interface Binder {
        void unbind(Object binding);

        Object bindView(Object target, View source);

        Object bindActivity(Activity target);
    }

    /**
     * A later register replaces the earlier binder, and later unbinds go to whichever binder is
     * current.
     */
    public static Binder binder;

    public static void register(Binder b) {
        binder = b;
    }

    public static Object bindActivity(Activity target) {
        return binder != null ? binder.bindActivity(target) : null;
    }

    public static Object bindView(Object target, View source) {
        // A null source view gives null without calling the binder.
        return binder != null && source != null ? binder.bindView(target, source) : null;
    }

    public static void unbind(Object binding) {
        if (binder != null && binding != null) {
            binder.unbind(binding);
        }
    }
}
