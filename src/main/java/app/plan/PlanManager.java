/*
 * Static state for the click tool. startPlan marks a plan as both edited and playing and hands it
 * to ScriptPlayer by type; stopPlan and onPlanFinished clear the playing mark. Saved plans live as
 * one JSON list in private preferences: every read parses a fresh list, and save and delete
 * rewrite the whole list under the class lock. removePointAt edits only the in-memory current plan
 * until it is saved. The target activity is held through a weak reference.
 */
package app.plan;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evtarix.emuclicklib.bean.Plan;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.core2.SdkState;
import app.script.ScriptPlayer;

/**
 * The click tool's plans: the saved plans (kept as JSON in the app's preferences), the plan being
 * edited in the tool (current) and the plan being played (running), and the activity the taps go
 * to (the SDK's current activity).
 */
public class PlanManager {

    private static final String PREFS = "click_tool_plans";
    private static final String KEY_PLANS = "plans";

    private static Plan currentPlan;
    private static Plan runningPlan;
    private static WeakReference<Activity> targetActivity;

    public static Plan getCurrentPlan() {
        return currentPlan;
    }

    /** Leaves the plan being edited. */
    public static void clearPlan() {
        currentPlan = null;
    }

    public static Plan getRunningPlan() {
        return runningPlan;
    }

    public static boolean isRunning() {
        return runningPlan != null;
    }

    /** Plays the plan on the current activity: the clicker's points, or a recorded script. */
    public static void startPlan(Plan plan) {
        if (plan == null) {
            return;
        }
        currentPlan = plan;
        runningPlan = plan;
        // Any type other than the clicker type plays as a recording.
        if (plan.getPlanType() == Plan.PLAN_TYPE_CLICKER) {
            ScriptPlayer.startClicker(plan, null);
        } else {
            ScriptPlayer.startRecorder(plan, null);
        }
    }

    public static void stopPlan() {
        // The player is stopped before the mark is cleared, so isRunning stays true until playback
        // has been told to stop.
        ScriptPlayer.stop();
        runningPlan = null;
    }

    /** Called by the player when the running plan has played to its end. */
    public static void onPlanFinished(Plan plan) {
        // Compared by identity: a late finish from a plan replaced by a newer startPlan leaves the
        // newer one marked as running.
        if (runningPlan == plan) {
            runningPlan = null;
        }
    }

    public static synchronized List<Plan> getList() {
        // Each call parses a new list, so a plan found here is a separate object from currentPlan
        // even when the ids match.
        String json = prefs().getString(KEY_PLANS, "");
        List<Plan> plans = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                plans = new Gson().fromJson(json, new TypeToken<List<Plan>>() {
                }.getType());
            } catch (Exception e) {
                // Unreadable JSON is logged and read as an empty list.
                e.printStackTrace();
            }
        }
        return plans != null ? plans : new ArrayList<Plan>();
    }

    public static Plan findPlan(String planId) {
        for (Plan plan : getList()) {
            if (TextUtils.equals(plan.getPlanId(), planId)) {
                return plan;
            }
        }
        return null;
    }

    /** Stores the plan, replacing the saved one with its id; a new plan gets an id first. */
    public static synchronized void savePlan(Plan plan) {
        if (plan == null) {
            return;
        }
        // The id is set on the caller's own object before the search, so the caller keeps it and a
        // later save replaces the same entry.
        if (TextUtils.isEmpty(plan.getPlanId())) {
            plan.setPlanId(UUID.randomUUID().toString());
        }
        List<Plan> plans = getList();
        boolean replaced = false;
        // The loop does not stop at the first match, so every stored entry with this id is
        // replaced.
        for (int i = 0; i < plans.size(); i++) {
            if (TextUtils.equals(plans.get(i).getPlanId(), plan.getPlanId())) {
                plans.set(i, plan);
                replaced = true;
            }
        }
        if (!replaced) {
            // New plans go to the front, so the stored list reads newest first.
            plans.add(0, plan);
        }
        store(plans);
    }

    public static synchronized void deletePlan(Plan plan) {
        if (plan == null) {
            return;
        }
        List<Plan> plans = getList();
        // Walks backwards so that removing an entry does not skip the one after it; every entry
        // with the id goes.
        for (int i = plans.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(plans.get(i).getPlanId(), plan.getPlanId())) {
                plans.remove(i);
            }
        }
        store(plans);
    }

    /** Removes a point from the plan being edited. */
    public static void removePointAt(int index) {
        // An index outside the list, or a plan without detail or points, leaves everything
        // unchanged.
        if (currentPlan != null && currentPlan.getPlanDetail() != null && currentPlan.getPlanDetail().getPointList() != null
                && index >= 0 && index < currentPlan.getPlanDetail().getPointList().size()) {
            currentPlan.getPlanDetail().getPointList().remove(index);
        }
    }

    /** The SDK's current activity changed: taps go to it from now on. */
    public static void onActivityChanged(Activity activity) {
        // The weak reference lets a destroyed activity be collected, after which getTargetActivity
        // returns null.
        targetActivity = new WeakReference<>(activity);
    }

    public static Activity getTargetActivity() {
        return targetActivity != null ? targetActivity.get() : null;
    }

    private static void store(List<Plan> plans) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next getList already sees the change.
        prefs().edit().putString(KEY_PLANS, new Gson().toJson(plans)).apply();
    }

    private static SharedPreferences prefs() {
        return SdkState.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
