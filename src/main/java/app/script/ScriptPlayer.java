/*
 * All timing runs on one static main-thread Handler. A static session counter ties every posted
 * step to the start call that made it: each start and each stop bumps the counter, so steps from
 * an earlier run see a different id and do nothing. stop also clears the handler's whole queue.
 * Clicker plans are flattened into one list of tap steps with the delay after each, which
 * playRound walks by reposting itself. Recordings are scheduled all at once with running offsets.
 */
package app.script;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evtarix.emuclicklib.base.ToolGlobalConfig;
import com.evtarix.emuclicklib.bean.Plan;
import com.evtarix.emuclicklib.bean.PlanDetail;
import com.evtarix.emuclicklib.bean.Point;
import com.evtarix.emuclicklib.bean.RecorderInfo;

import java.util.ArrayList;
import java.util.List;

import app.plan.PlanManager;
import util.BroadcastHelper;

/**
 * Plays a click tool plan as touches on an activity's window, on the main thread: a clicker plan
 * taps each point (at its share of the window's width and height) its number of times, pressing
 * for its press time and waiting its interval, for the plan's number of rounds (endless when the
 * plan says so) with the round interval between; a recorded script replays its touch events with
 * their gaps. When the plan ends, ACTION_PLAN_FULLY_FINISH is sent.
 */
public class ScriptPlayer {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only the run whose id equals this value may dispatch a replayed event, play a round or
     * finish.
     */
    private static int session;

    /** Plays a clicker plan; null plan or activity: the tool's current plan and activity. */
    public static void startClicker(Plan plan, Activity activity) {
        final Plan target = plan != null ? plan : PlanManager.getCurrentPlan();
        if (target == null || target.getPlanDetail() == null || target.getPlanDetail().getPointList() == null) {
            return;
        }
        final PlanDetail detail = target.getPlanDetail();
        final List<Runnable> round = new ArrayList<>();
        final List<Long> delays = new ArrayList<>();
        for (final Point point : detail.getPointList()) {
            // A point with zero or negative click times still taps once.
            long times = Math.max(1, point.getPointClickTimes());
            long press = point.getPointPressDuration() > 0 ? point.getPointPressDuration() : ToolGlobalConfig.DEFAULT_PRESS_DURATION_MS;
            long interval = point.getPointClickInterval() > 0 ? point.getPointClickInterval() : ToolGlobalConfig.DEFAULT_NEXT_CLICK_INTERVAL_MS;
            for (long i = 0; i < times; i++) {
                round.add(() -> tap(activity, point.getScaleX(), point.getScaleY(), press));
                // The next step waits for the press to end plus the interval. For example, a press
                // of 100 and an interval of 500 put 600 ms between two taps.
                delays.add(press + interval);
            }
        }
        // The id is taken before the empty check, so an empty plan still finishes as the current
        // run.
        final int id = ++session;
        if (round.isEmpty()) {
            finish(id, target);
            return;
        }
        final boolean endless = detail.getPlanCycleType() == PlanDetail.TYPE_PLAN_CYCLE_UNLIMITED;
        // A cycle frequency below 1 plays one round; endless plans ignore the count.
        final int rounds = Math.max(1, detail.getCycleFrequency());
        playRound(id, target, activity, round, delays, 0, 1, rounds, endless, detail.getCycleIntervalMs());
    }

    /** Replays a recorded script; null plan or activity: the tool's current plan and activity. */
    public static void startRecorder(Plan plan, final Activity activity) {
        final Plan target = plan != null ? plan : PlanManager.getCurrentPlan();
        if (target == null || target.getPlanDetail() == null || target.getPlanDetail().getRecorderInfoList() == null) {
            return;
        }
        final int id = ++session;
        // Each event is posted at the sum of the gaps before it. For example, three events with
        // gaps 50, 120 and 30 are posted at 0, 50 and 170, and finish is posted at 200.
        long at = 0;
        // One down time is shared by every replayed event.
        final long downTime = SystemClock.uptimeMillis();
        for (final RecorderInfo info : target.getPlanDetail().getRecorderInfoList()) {
            handler.postDelayed(() -> {
                if (id == session) {
                    dispatch(activity, info.getEventType(), info.getScaleX(), info.getScaleY(), downTime);
                }
            }, at);
            at += Math.max(0, info.getNextTimeGap());
        }
        handler.postDelayed(() -> finish(id, target), at);
    }

    public static void stop() {
        session++;
        // Clearing the queue drops pending steps and the pending finish, so a stopped plan never
        // sends the finish broadcast.
        handler.removeCallbacksAndMessages(null);
    }

    private static void playRound(final int id, final Plan plan, final Activity activity, final List<Runnable> steps,
                                  final List<Long> delays, final int index, final int roundNo, final int rounds,
                                  final boolean endless, final long roundInterval) {
        if (id != session) {
            return;
        }
        // Past the last step a round ends. Finite plans finish after their last round; the others
        // wait roundInterval (at least 0) and restart from step 0. For example, with rounds 3 the
        // plan finishes when roundNo reaches 3.
        if (index >= steps.size()) {
            if (!endless && roundNo >= rounds) {
                finish(id, plan);
            } else {
                handler.postDelayed(() -> playRound(id, plan, activity, steps, delays, 0, roundNo + 1, rounds, endless, roundInterval),
                        Math.max(0, roundInterval));
            }
            return;
        }
        // The next step's delay counts from this down event, so it covers the press and the gap.
        steps.get(index).run();
        handler.postDelayed(() -> playRound(id, plan, activity, steps, delays, index + 1, roundNo, rounds, endless, roundInterval),
                delays.get(index));
    }

    private static void finish(int id, Plan plan) {
        if (id != session) {
            return;
        }
        PlanManager.onPlanFinished(plan);
        BroadcastHelper.send(new Intent("ACTION_PLAN_FULLY_FINISH"));
    }

    private static void tap(Activity activity, float scaleX, float scaleY, long pressMs) {
        final long downTime = SystemClock.uptimeMillis();
        dispatch(activity, MotionEvent.ACTION_DOWN, scaleX, scaleY, downTime);
        // Both events share downTime so they form one gesture; the up event follows pressMs later.
        handler.postDelayed(() -> dispatch(activity, MotionEvent.ACTION_UP, scaleX, scaleY, downTime), pressMs);
    }

    private static void dispatch(Activity activity, int action, float scaleX, float scaleY, long downTime) {
        // A null activity is resolved again at each event, so taps follow PlanManager's target
        // activity as it changes.
        Activity target = activity != null ? activity : PlanManager.getTargetActivity();
        if (target == null || target.isFinishing() || target.getWindow() == null) {
            return;
        }
        View decor = target.getWindow().getDecorView();
        // Scale values are shares of the decor view's size. For example, 0.5 and 0.25 on a 1080 by
        // 1920 window hit 540 and 480.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                scaleX * decor.getWidth(), scaleY * decor.getHeight(), 0);
        target.dispatchTouchEvent(event);
        // Events from MotionEvent.obtain are handed back after use.
        event.recycle();
    }
}
