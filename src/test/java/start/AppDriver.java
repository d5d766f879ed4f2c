package start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import com.brivivia.android.ui.activity.SplashActivity;
import com.brivivia.android.ui.widget.verificationcode.VerificationCodeView;

import app.bus.EventBus;
import app.http.UserAgentUtil;
import app.sdk.AsyncHelper;
import app.statis.StatisReporter;
import app.task.DownloadTaskManager;
import app.core.HomePopDialogHelper;
import app.login.PhoneLoginHelper;
import app.core.JumpNavigator;
import app.core2.SdkState;
import app.guide.CompleteNotifier;
import app.homedata.HomeDataCache;
import app.user.UserManager;
import context.AppContext;
import stack.ActivityStack;
import app.util.CryptoUtil;
import app.util2.AppCacheManager;
import com.brivivia.sdk.common.user.UserInfo;
import stubserver.StubServer;
import sdk.btgo.SdkConfig2;
import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * Runs the app under Robolectric as a phone would: launches SplashActivity, follows every activity the
 * app starts, and lets a test or the start command tap, type, go back and open jumps on whatever screen is
 * in front (a showing dialog first, else the top activity).
 */
public final class AppDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** For each activity on the stack, the request code it was started for (-1: no result wanted). */
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    /** The activity launched first (the launcher or the example game): relaunch opens it again. */
    private Intent first;
    /** The activities the app has started and the driver not yet opened, oldest first. */
    private final Deque<ShadowActivity.IntentForResult> starts = new ArrayDeque<>();

    /** Launches the launcher activity and follows the app until it rests. */
    public static AppDriver launch() {
        AppDriver driver = new AppDriver();
        driver.open(new Intent(Intent.ACTION_MAIN).setClassName("com.brivivia.android", SplashActivity.class.getName()), -1);
        // The splash acts on the config 1.5 s after it arrives (privacy dialog or network error).
        return driver.waitFor(Duration.ofSeconds(2));
    }

    /** Opens the app at one screen, with the intent its opener builds (a JumpNavigator method, a jump). */
    public static AppDriver start(Intent intent) {
        AppDriver driver = new AppDriver();
        driver.open(intent, -1);
        return driver;
    }

    /**
     * For presenter-level tests: runs the main looper until the condition holds (a background request has
     * answered), for at most 10 s. Answers whether it holds.
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** The value a view was handed once the background request has answered it; fails if none came. */
    public static <T> T await(AtomicReference<T> ref) {
        idleUntil(() -> ref.get() != null);
        assertNotNull("no answer from the stand-in server", ref.get());
        return ref.get();
    }

    /** The SDK config a game hands the SDK: the app id the stand-in server knows, with its key. */
    public static void useSdkConfig() {
        SdkConfig2 config = new SdkConfig2();
        config.setAppId(1000);
        config.setAppKey("stub-app-key");
        SdkState.config = config;
    }

    /** Signs a user in as the login leaves it (json: the user's fields, no token): the stand-in knows its token. */
    public static void signIn(StubServer server, String json) {
        UserInfo user = UserInfo.parseGson(json);
        server.sessions.put("t-" + user.getUserId(), user.getUserId());
        user.setToken(CryptoUtil.encrypt("t-" + user.getUserId()));
        UserManager.setCurrentUser(user);
    }

    /**
     * A new process: the app's contexts and activity stack follow this test's application, with no screen of an earlier
     * test on top, and no memory of an earlier launch (its splash data, home guide and pop-up queue).
     */
    public static void newProcess() {
        AppContext.init(RuntimeEnvironment.getApplication());
        SdkState.appContext = RuntimeEnvironment.getApplication();
        ActivityStack.instance = null;
        ActivityStack.getInstance();
        HomeDataCache.sSplashInfos = null;
        HomeDataCache.sHomeTabInfos = null;
        HomeDataCache.sBottomBarInfos = null;
        HomeDataCache.sPopAppInfo = null;
        CompleteNotifier.completed = false;
        CompleteNotifier.listener = null;
        try {
            Field popups = HomePopDialogHelper.class.getDeclaredField("instance");
            popups.setAccessible(true);
            popups.set(null, null);
            Field authSdk = PhoneLoginHelper.class.getDeclaredField("authHelper"); // the number-auth SDK not yet set up
            authSdk.setAccessible(true);
            authSdk.set(PhoneLoginHelper.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** After a test: stops the stand-in and leaves the next test no SDK config, no signed-in user and no cached global config (802). */
    public static void reset(StubServer server) {
        server.stop();
        SdkState.config = null;
        UserManager.currentUser = null;
        AppCacheManager.cache = null; // the cache on this test's disk (a mock switch): the next test's launch starts from its own
    }

    public Activity current() {
        return stack.peek().get();
    }

    /**
     * Runs the main looper while the app's requests come back, and opens the activities it starts: it rests after five
     * quiet rounds with no request of the app out and no task of its own running (at most a minute).
     */
    public AppDriver settle() {
        long end = System.currentTimeMillis() + 60_000;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (follow()) {
                quiet = 0;
                continue;
            }
            quiet = appBusy() ? 0 : quiet + 1;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        computeScrolls(current().getWindow().getDecorView());
        return this;
    }

    /**
     * Whether the app has a request running (every client shares the dispatcher of UserAgentUtil.CLIENT) or a task of
     * its own running or due: its executors, AsyncTask's pool, the presenters' worker threads.
     */
    private static boolean appBusy() {
        try {
            Field client = UserAgentUtil.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
                return true;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (Executor executor : new Executor[]{AsyncHelper.executor, StatisReporter.executor, DownloadTaskManager.executor, AsyncTask.THREAD_POOL_EXECUTOR}) {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
            if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                return true;
            }
        }
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive() && !shadowOf(looper).isIdle()) {
                return true;
            }
        }
        return false;
    }

    /** Moves scrolling views (a pager's page change) as far as the app's clock has come: drawing does it on a phone. */
    private static void computeScrolls(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScrolls(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Lets the given time pass on the app's clock (timers, countdowns, delayed posts). */
    public AppDriver waitFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        return settle();
    }

    public AppDriver tap(String idOrText) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        if (menu != null && shadowOf(menu).isShowing()) {
            for (int i = 0; i < menu.getMenu().size(); i++) {
                MenuItem item = menu.getMenu().getItem(i);
                if (idOrText.contentEquals(item.getTitle())) {
                    menu.dismiss();
                    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
                    return settle();
                }
            }
        }
        View view = find(idOrText);
        // A finger lands at the view's centre, on the deepest clickable view there (an image inside a banner).
        android.graphics.Rect shown = new android.graphics.Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getGlobalVisibleRect(shown)) {
            view.getRootView().getLocationInWindow(at);
            at[0] += shown.centerX();
            at[1] += shown.centerY();
        } else {
            at[0] += view.getWidth() / 2;
            at[1] += view.getHeight() / 2;
        }
        View touched = touchTarget(view.getRootView(), at[0], at[1]);
        if (touched != null && !(touched instanceof AdapterView) && !(touched.getParent() instanceof AdapterView)
                && (touched.performClick() || touched instanceof Checkable)) {
            return settle();
        }
        // A row of a list (a dialog's choices) is tapped through its list, as a touch on it is.
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return settle();
            }
        }
        // A touch on a row's text goes to the row (a list's item).
        for (View target = view; !target.performClick() && !(target instanceof Checkable); target = (View) target.getParent()) {
            if (!(target.getParent() instanceof View)) {
                throw new AssertionError("not clickable: " + idOrText);
            }
        }
        return settle();
    }

    /** The deepest clickable view at this point of the window (the topmost where views overlap), or null. */
    private static View touchTarget(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View touched = touchTarget(((ViewGroup) view).getChildAt(i), x, y);
                if (touched != null) {
                    return touched;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** A long press (a message's menu). */
    public AppDriver hold(String idOrText) {
        View view = find(idOrText);
        for (View v = view; !v.performLongClick(); v = (View) v.getParent()) {
            if (!(v.getParent() instanceof View)) {
                throw new AssertionError("no long press on: " + idOrText);
            }
        }
        return settle();
    }

    public AppDriver type(String idOrText, String text) {
        View view = find(idOrText);
        if (view instanceof VerificationCodeView) { // its boxes show what its inner field takes
            view = ((VerificationCodeView) view).input;
        }
        if (!(view instanceof EditText)) {
            throw new AssertionError("not a text field: " + idOrText);
        }
        ((EditText) view).setText(text);
        return settle();
    }

    /** Closes the app (every screen) and launches again what was launched first (the launcher, the game): the same install, its settings and caches kept. */
    public AppDriver relaunch() {
        if (showingDialog() != null) {
            showingDialog().dismiss();
        }
        stack.peek().pause().stop();
        while (!stack.isEmpty()) { // no closed screen listens on the app's event bus any more
            Activity open = stack.peek().get();
            open.finish();
            if (open instanceof EventBus.BusListener) {
                EventBus.unregister((EventBus.BusListener) open);
            }
            stack.pop().destroy();
            requestCodes.pop();
        }
        newProcess(); // Robolectric keeps the process: the app's memory goes as with a new one, its settings and caches stay
        open(first, -1);
        return waitFor(Duration.ofSeconds(2));
    }

    /** Installs other apps on the phone (package names): plain packages its package manager knows. */
    public AppDriver installApps(String packageNames) {
        for (String name : packageNames.split(",")) {
            PackageInfo app = new PackageInfo();
            app.packageName = name.trim();
            app.applicationInfo = new ApplicationInfo();
            app.applicationInfo.packageName = app.packageName;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        }
        return this;
    }

    /** Presses the back key (down, then up), as a phone's key reaches the front popup, dialog or activity. */
    public AppDriver back() {
        Dialog dialog = showingDialog();
        View popup = showingPopup(dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView());
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (popup != null) {
                popup.dispatchKeyEvent(key);
            } else if (dialog != null) {
                dialog.dispatchKeyEvent(key);
            } else {
                current().dispatchKeyEvent(key);
            }
        }
        return settle();
    }

    /** Opens a server-driven jump (JumpInfo JSON) the way banners and list items do. */
    public AppDriver jump(String jumpJson) {
        JumpNavigator.dispatchJump(JumpInfo.fromJson(jumpJson));
        return settle();
    }

    /**
     * The view with this id name, else the first view on screen whose text is this text, else one
     * that scrolling its list brings on screen (as a person scrolls to it).
     */
    public View find(String idOrText) {
        View root = frontRoot();
        if (idOrText.matches(".+#[0-9]+")) { // ID#N: the Nth shown view with that id, in layout order
            List<View> found = new ArrayList<>();
            collectId(root, root.getResources().getIdentifier(idOrText.replaceAll("#.*", ""), "id", "com.brivivia.android"), found);
            found.removeIf(view -> !view.isShown());
            int n = Integer.parseInt(idOrText.replaceAll(".*#", ""));
            if (n < 1 || n > found.size() || !(onScreen(found.get(n - 1)) || scrolledOnScreen(found.get(n - 1)))) {
                throw new AssertionError("no view '" + idOrText + "' (" + found.size() + " shown) on " + current().getClass().getSimpleName());
            }
            return found.get(n - 1);
        }
        int id = root.getResources().getIdentifier(idOrText, "id", "com.brivivia.android");
        if (id != 0) {
            View byId = findId(root, id);
            if (byId != null && (onScreen(byId) || scrolledOnScreen(byId))) {
                return byId;
            }
        }
        View byText = findText(root, idOrText, true);
        if (byText == null && (byText = findText(root, idOrText, false)) != null && !scrolledOnScreen(byText)) {
            byText = null;
        }
        if (byText == null) {
            throw new AssertionError("no view '" + idOrText + "' on " + current().getClass().getSimpleName()
                    + "; texts: " + visibleTexts());
        }
        return clickableParent(byText);
    }

    /** The text of the last toast shown: its text, or the texts its own view shows (a toast with a custom view); null if none. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = new ArrayList<>();
        collectToastTexts(toast.getView(), texts);
        return String.join(" ", texts);
    }

    private static void collectToastTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectToastTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The texts a person sees on the front screen, in layout order. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        collectTexts(frontRoot(), texts);
        return texts;
    }

    /** Writes what the front screen shows (the activity, with a showing dialog and popup drawn over it) as a PNG. */
    public void screenshot(File png) throws IOException {
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.save();
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        View popup = showingPopup(dialog != null ? dialog.getWindow().getDecorView() : decor);
        if (popup != null) { // where the window manager puts it
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) popup.getLayoutParams();
            android.graphics.Rect at = new android.graphics.Rect();
            Gravity.apply(params.gravity, popup.getWidth(), popup.getHeight(), new android.graphics.Rect(0, 0, decor.getWidth(), decor.getHeight()), params.x, params.y, at);
            at.offset(Math.max(-at.left, Math.min(0, decor.getWidth() - at.right)), Math.max(-at.top, Math.min(0, decor.getHeight() - at.bottom))); // kept on the screen
            canvas.save();
            canvas.translate(at.left, at.top);
            popup.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void open(Intent intent, int requestCode) {
        first = first == null ? intent : first;
        // CLEAR_TOP to a screen already open brings that screen back: the ones above it close (follow drops them).
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            List<Activity> above = new ArrayList<>();
            for (ActivityController<? extends Activity> open : stack) {
                if (open.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                    above.forEach(Activity::finish);
                    return;
                }
                above.add(open.get());
            }
        }
        String name = intent.getComponent().getClassName();
        try { // A phone starts only an activity its manifest declares (a plain Activity or the example game is a game's, another app's).
            if (!name.equals(Activity.class.getName()) && !name.startsWith("stubgame.")) {
                String target = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).targetActivity;
                name = target != null ? target : name; // an activity-alias starts its target
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new ActivityNotFoundException("Unable to find explicit activity class " + intent.getComponent().toShortString()
                    + "; have you declared this activity in your AndroidManifest.xml?");
        }
        try {
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            stack.push(controller);
            requestCodes.push(requestCode);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the app started a missing activity: " + intent, e);
        }
        settle();
    }

    /** Opens the next activity the front one started, and drops finished ones. Returns whether anything changed. */
    private boolean follow() {
        // Robolectric keeps one list of the activities started (from any screen or the application) and hands back the
        // newest first; a phone starts them in the order they were asked for (the game brought back, then a notice over it).
        List<ShadowActivity.IntentForResult> newest = new ArrayList<>();
        for (Intent one; (one = shadowOf(current()).getNextStartedActivity()) != null; ) {
            ShadowActivity.IntentForResult forResult = shadowOf(current()).getNextStartedActivityForResult();
            newest.add(0, new ShadowActivity.IntentForResult(one, forResult == null ? -1 : forResult.requestCode));
        }
        starts.addAll(newest);
        ShadowActivity.IntentForResult started = starts.poll();
        Intent next = started == null ? null : started.intent;
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(current().getPackageName())) {
            open(next, started == null ? -1 : started.requestCode);
            return true;
        }
        if (next != null) { // handed to another app; a gallery answers a pick with a photo
            System.out.println("== to another app: " + next + (next.getExtras() == null ? "" : " " + next.getExtras()));
            if (Intent.ACTION_PICK.equals(next.getAction()) && started != null && started.requestCode >= 0) {
                shadowOf(current()).receiveResult(next, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("stubs/gallery/photo.png").getAbsoluteFile())));
            }
            if ("com.android.camera.action.CROP".equals(next.getAction()) && started != null && started.requestCode >= 0) {
                answerCrop(next, started.requestCode);
            }
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()) && started != null) {
                answerPermissions(next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES), started.requestCode);
            }
            return true;
        }
        if (shadowOf(current()).isTaskMovedToBack() && stack.size() > 1) { // its task went to the back (moveTaskToBack): the screen under it is in front
            ActivityController<? extends Activity> moved = stack.pop().pause().stop();
            if (moved.get().isFinishing()) { // finished as well (the box's auth bridge): destroyed, as on a phone
                moved.destroy();
            }
            requestCodes.pop();
            stack.peek().restart().start().resume();
            return true;
        }
        if (current().isFinishing() && stack.size() > 1) {
            Activity done = stack.pop().pause().stop().destroy().get();
            int requestCode = requestCodes.pop();
            if (requestCode >= 0) {
                shadowOf(stack.peek().get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            while (stack.size() > 1 && stack.peek().get().isFinishing()) { // finished while under it
                stack.pop().destroy();
                requestCodes.pop();
            }
            stack.peek().restart().start().resume();
            return true;
        }
        return false;
    }

    /** A phone's crop app: writes the photo to the output the request names and answers RESULT_OK. */
    private void answerCrop(Intent request, int requestCode) {
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            byte[] photo;
            if ("file".equals(request.getData().getScheme())) {
                photo = Files.readAllBytes(Paths.get(request.getData().getPath()));
            } else {
                try (InputStream in = current().getContentResolver().openInputStream(request.getData())) {
                    photo = in.readAllBytes();
                }
            }
            if ("file".equals(output.getScheme())) {
                Files.write(Paths.get(output.getPath()), photo);
            } else {
                try (OutputStream out = current().getContentResolver().openOutputStream(output)) {
                    out.write(photo);
                }
            }
        } catch (IOException e) {
            throw new AssertionError("the crop app could not write " + output, e);
        }
        shadowOf(current()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(output));
    }

    /** The phone's permission dialog: the user allows; a permission the manifest doesn't ask for is denied, as a phone does. */
    private void answerPermissions(String[] names, int requestCode) {
        int[] results = new int[names.length];
        try {
            List<String> declared = Arrays.asList(current().getPackageManager()
                    .getPackageInfo(current().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            for (int i = 0; i < names.length; i++) {
                results[i] = declared.contains(names[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    shadowOf(current().getApplication()).grantPermissions(names[i]);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        current().onRequestPermissionsResult(requestCode, names, results);
    }

    /** The showing dialog, unless a screen opened over the one that shows it. */
    private Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return dialog != null && dialog.isShowing() && (!(owner instanceof Activity) || owner == current()) ? dialog : null;
    }

    private View frontRoot() {
        shadowOf(Looper.getMainLooper()).idle(); // lets a just shown window lay out, as the next frame does
        Dialog dialog = showingDialog();
        View front = dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
        View popup = showingPopup(front);
        return popup != null ? popup : front;
    }

    /** The popup window of the front screen shown last over the given window (its dialog or activity), or null. */
    private View showingPopup(View under) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i > windows.indexOf(under); i--) {
            View window = windows.get(i);
            Context owner = window.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (window.getClass().getName().equals(PopupWindow.class.getName() + "$PopupDecorView") && window.isShown() && owner == current()) {
                return window;
            }
        }
        return null;
    }

    /** The first view with this id that is on screen, else the first one (several screens may use one id). */
    private static View findId(View root, int id) {
        List<View> found = new ArrayList<>();
        collectId(root, id, found);
        for (View view : found) {
            if (onScreen(view)) {
                return view;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collectId(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectId(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Shown, and at least partly inside the window (not on a pager's page out of sight, not scrolled off). */
    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** Scrolls the lists it lies in to show it; whether it is on screen then. */
    private static boolean scrolledOnScreen(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return onScreen(view);
    }

    private static View findText(View view, String text, boolean onScreenOnly) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && (!onScreenOnly || onScreen(view)) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, onScreenOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickableParent(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.getParent() instanceof AdapterView) {
                return v;
            }
        }
        return view;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && onScreen(view)) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
