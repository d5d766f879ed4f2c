package tracker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ExclusiveBenefitsInfo;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import analytics.Analytics;
import app.report.ReportParams;
import tracking.ModelJson;

/**
 * Which items of a game page's list were seen: collectVisible notes those on screen while the page
 * scrolls, report sends one event per item seen and starts over, reset forgets them. One tracker
 * per game.
 */
public class ImpressionTracker {

    public static final Map<String, ImpressionTracker> TRACKERS = new HashMap<>();

    public final AppInfo appInfo;

    public final Set<Integer> seenPositions = new LinkedHashSet<>();

    public ImpressionTracker(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * A game not yet loaded shares one tracker that never reports.
     */
    public static synchronized ImpressionTracker of(AppInfo appInfo) {
        String key = appInfo == null ? "" : String.valueOf(appInfo.getAppId());
        ImpressionTracker tracker = TRACKERS.get(key);
        if (tracker == null) {
            tracker = new ImpressionTracker(appInfo);
            TRACKERS.put(key, tracker);
        }
        return tracker;
    }

    /**
     * Notes each item of the list whose view shows inside the page root.
     */
    public void collectVisible(View root, RecyclerView recyclerView, List<?> items) {
        if (root == null || recyclerView == null || items == null || recyclerView.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect rootRect = new Rect();
        if (!root.getGlobalVisibleRect(rootRect)) {
            return;
        }
        Rect childRect = new Rect();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            if (position >= 0 && position < items.size() && child.getGlobalVisibleRect(childRect)
                    && Rect.intersects(rootRect, childRect)) {
                seenPositions.add(position);
            }
        }
    }

    public void report(List<?> items) {
        if (appInfo != null && items != null) {
            for (int position : seenPositions) {
                if (position < items.size()) {
                    reportItem(items.get(position), position);
                }
            }
        }
        seenPositions.clear();
    }

    public void reset() {
        seenPositions.clear();
    }

    public void reportItem(Object item, int position) {
        try {
            ReportParams params = new ReportParams();
            params.setAppInfo(ModelJson.appInfoToJson(appInfo));
            params.setName(item instanceof ExclusiveBenefitsInfo ? ((ExclusiveBenefitsInfo) item).getTitle() : String.valueOf(item));
            params.setIndex(position);
            Analytics.trackEvent("box_game_detail_welfare_show", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
