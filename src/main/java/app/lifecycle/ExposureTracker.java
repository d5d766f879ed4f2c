/*
 * One Watch per owner object is kept in a static map, holding the watched view, the page name sent
 * with each event, and the set of positions already reported. attach replaces any earlier watch
 * for the owner, hooks a RecyclerView so that each settle of scrolling checks again, and then
 * checks once. check posts to the view's queue so it runs after pending layout, then reports each
 * visible child position not yet in the set. All methods share this static state without locking.
 */
package app.lifecycle;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Reports, once each, the items of a list or container that come into view, per owning page.
 * attach starts watching a view, check looks again (after data loads), reset forgets what was
 * reported, detach stops.
 */
public class ExposureTracker {

    /**
     * Per-owner state; reported holds adapter positions for a RecyclerView and child indexes for
     * any other ViewGroup, so each position is sent once until reset clears the set.
     */
    public static class Watch {
        public View view;
        public String name;
        public final Set<Integer> reported = new HashSet<>();
        public RecyclerView.OnScrollListener scrollListener;
    }

    /**
     * Keyed by owner with weak keys, one Watch per owner; attaching again for the same owner
     * replaces its entry.
     */
    public static final Map<Object, Watch> watches = new WeakHashMap<>();

    public static void attach(Object owner, View view) {
        // The default page name is the owner's simple class name, e.g. an owner of class
        // HomeFragment reports page "HomeFragment"; a null owner gives "", but the next overload
        // returns early for it anyway.
        attach(owner, view, owner == null ? "" : owner.getClass().getSimpleName());
    }

    public static void attach(final Object owner, View view, String name) {
        if (owner == null || view == null) {
            return;
        }
        // Detaching first removes the old scroll listener, so attaching the same owner again never
        // leaves two listeners calling check, and the new Watch starts with an empty reported set.
        detach(owner);
        Watch watch = new Watch();
        watch.view = view;
        watch.name = name;
        if (view instanceof RecyclerView) {
            watch.scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Checks only when scrolling comes to rest, so a fling triggers one scan
                    // instead of one per frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        check(owner);
                    }
                }
            };
            ((RecyclerView) view).addOnScrollListener(watch.scrollListener);
        }
        watches.put(owner, watch);
        // The first check covers the items already on screen when the watch is attached.
        check(owner);
    }

    public static void detach(Object owner) {
        Watch watch = watches.remove(owner);
        if (watch != null && watch.scrollListener != null && watch.view instanceof RecyclerView) {
            ((RecyclerView) watch.view).removeOnScrollListener(watch.scrollListener);
        }
    }

    /**
     * Keeps the watch and its listener and forgets only the reported positions, so the next check
     * reports every visible item again.
     */
    public static void reset(Object owner) {
        Watch watch = watches.get(owner);
        if (watch != null) {
            watch.reported.clear();
        }
    }

    /**
     * Unlike the one-argument reset, this replaces the whole watch through attach, with the new
     * view and name, and reports the visible items right away.
     */
    public static void reset(Object owner, View view, String name) {
        attach(owner, view, name);
    }

    /**
     * Reports each child now at least partly on screen that was not reported yet, after layout.
     */
    public static void check(final Object owner) {
        final Watch watch = watches.get(owner);
        // Nothing happens for an owner that was never attached, or for a view that has no children
        // to walk.
        if (watch == null || !(watch.view instanceof ViewGroup)) {
            return;
        }
        // Posting delays the scan until layout queued before it has run, so children added by a
        // data change have bounds. The captured watch is the current instance, so a later attach
        // for the same owner does not redirect this run.
        watch.view.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup group = (ViewGroup) watch.view;
                Rect rect = new Rect();
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    // getGlobalVisibleRect returns false for a child that is wholly off screen or
                    // clipped away, so a child counts as exposed when any part of it shows.
                    if (child.getVisibility() != View.VISIBLE || !child.getGlobalVisibleRect(rect)) {
                        continue;
                    }
                    // RecyclerView children are recycled, so their layout index is not stable and
                    // the adapter position is used instead; it is -1 (NO_POSITION) for a child
                    // being removed, and the check below skips it.
                    int position = group instanceof RecyclerView
                            ? ((RecyclerView) group).getChildAdapterPosition(child) : i;
                    // Set.add returns false for a position already reported, so each position is
                    // reported once per watch.
                    if (position >= 0 && watch.reported.add(position)) {
                        JSONObject params = new JSONObject();
                        try {
                            params.put("page", watch.name);
                            params.put("position", position);
                        } catch (Exception ignored) {
                        }
                        Analytics.trackEvent("exposure", params);
                    }
                }
            }
        });
    }
}
