/*
 * Wraps another Window.Callback and passes each overridden call straight to it with the same
 * arguments, returning its result unchanged. Every override is final, so a subclass cannot alter
 * these forwards and can only add members of its own. The wrapper keeps no state beyond the
 * delegate.
 */
package app.window2;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ForwardingWindowCallback implements Window.Callback {

    public final Window.Callback delegate;

    /**
     * No null check is done, so a null callback is accepted here and fails with
     * NullPointerException only at the first forwarded call.
     */
    public ForwardingWindowCallback(Window.Callback callback) {
        delegate = callback;
    }

    /**
     * The overload without a SearchEvent goes to the delegate's matching overload, not to the one
     * taking an event, so each keeps the delegate's own behavior.
     */
    @Override
    public final boolean onSearchRequested() {
        return delegate.onSearchRequested();
    }

    /**
     * Both action-mode overloads forward separately. This one supplies no type of its own, so the
     * delegate decides what the one-argument form means.
     */
    @Nullable
    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return delegate.onSearchRequested(searchEvent);
    }

    @Override
    @Nullable
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return delegate.onWindowStartingActionMode(callback,type);
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        return delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Returning the delegate's boolean keeps its decision on whether the key event was
        // consumed, so keys it leaves unhandled continue along the window's normal dispatch.
        return delegate.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate.dispatchTrackballEvent(event);
    }

    @Override
    public final void onActionModeFinished(ActionMode mode) {
        delegate.onActionModeFinished(mode);
    }

    @Override
    public final void onActionModeStarted(ActionMode mode) {
        delegate.onActionModeStarted(mode);
    }

    @Override
    public final void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        delegate.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, @NonNull Menu menu) {
        return delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    @Nullable
    public final View onCreatePanelView(int featureId) {
        return delegate.onCreatePanelView(featureId);
    }

    @Override
    public final void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, @NonNull MenuItem item) {
        return delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public final boolean onMenuOpened(int featureId, @NonNull Menu menu) {
        return delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public final void onPanelClosed(int featureId, @NonNull Menu menu) {
        delegate.onPanelClosed(featureId, menu);
    }

    /**
     * Per the annotations the view may be null but the menu may not, and both are passed on
     * exactly as received.
     */
    @Override
    public final boolean onPreparePanel(
            int featureId,
            @Nullable View v,
            @NonNull Menu menu) {
        return delegate.onPreparePanel(featureId, v, menu);
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Focus changes are forwarded with nothing recorded here, so the wrapper adds no side
        // effects of its own.
        delegate.onWindowFocusChanged(hasFocus);
    }


}
