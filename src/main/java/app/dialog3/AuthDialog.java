/*
 * Shows a non-cancelable dialog, built in code, that offers login with the box app's account.
 * Tapping authorise registers a receiver on the application context, then starts the box's
 * authorisation page. A result broadcast from a sender holding AUTH_RESULT_PERMISSION is parsed
 * into a UserInfo and reported to the OnAuthListener as success or failure. The skip text calls
 * onSkipAuth. The receiver stays registered until dismiss unregisters it, so the dialog has to be
 * dismissed rather than just dropped.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.user.UserInfo;

import app.statis.StatsReporter;

/**
 * Box-authorised login offered by the SDK in a game: "authorise" opens the box app's
 * AuthActivity for this package (StatsReporter.startAuthActivity); the box answers with the
 * broadcast ACTION_AUTH_RESULT (type 1, and the box user as JSON under "userInfo" when the user
 * allowed it). "Other login" skips to the SDK's own login.
 */
public class AuthDialog extends Dialog {

    /**
     * Both brands' result actions go into one filter, so a single registration catches the answer
     * whichever box variant sends it.
     */
    public static final String[] AUTH_RESULT_ACTIONS = {
            "lingdiangamecom.brivivia.android.ACTION_AUTH_RESULT",
            "youyocom.brivivia.android.ACTION_AUTH_RESULT"};

    /** Signature permission the sender of ACTION_AUTH_RESULT must hold: only the box, signed like this SDK, has it. */
    public static final String AUTH_RESULT_PERMISSION = "com.brivivia.android.permission.AUTH_RESULT";

    /**
     * The success and failure callbacks come from the receiver, which is registered without a
     * handler and so runs on the main thread. onAuthFailed is also called directly from
     * requestAuth when the box page can't be opened.
     */
    public interface OnAuthListener {
        void onAuthSuccess(UserInfo userInfo);

        void onAuthFailed();

        void onSkipAuth();
    }

    private OnAuthListener listener;
    /**
     * Keeps a second tap on authorise from registering twice, and keeps dismiss from unregistering
     * a receiver that was never registered, which would throw IllegalArgumentException.
     */
    private boolean receiverRegistered;

    private final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a listener the result is dropped. A missing type extra counts as 1, so only
            // an explicit other type is ignored.
            if (listener == null || intent.getIntExtra("type", 1) != 1) {
                return;
            }
            String json = intent.getStringExtra("userInfo");
            // An empty or missing userInfo extra, or JSON that UserInfo.parseJson turns into null,
            // is reported as a failure.
            UserInfo userInfo = TextUtils.isEmpty(json) ? null : UserInfo.parseJson(json);
            if (userInfo != null) {
                listener.onAuthSuccess(userInfo);
            } else {
                listener.onAuthFailed();
            }
        }
    };

    public AuthDialog(Activity activity) {
        super(activity);
        // Neither back nor a tap outside closes the dialog, so the user has to authorise or choose
        // another login.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Converts 16dp to pixels, e.g. 48 at density 3.0; half of it spaces the skip text.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(activity);
        message.setText("检测到您已安装盒子，可使用盒子账号授权登录");
        content.addView(message);
        Button authButton = new Button(activity);
        authButton.setText("盒子授权登录");
        authButton.setOnClickListener(v -> requestAuth());
        content.addView(authButton);
        TextView skipText = new TextView(activity);
        skipText.setText("其他方式登录");
        skipText.setGravity(Gravity.CENTER);
        skipText.setPadding(0, padding / 2, 0, 0);
        skipText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSkipAuth();
            }
        });
        content.addView(skipText);
        setContentView(content);
    }

    public void setOnAuthListener(OnAuthListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the box's authorisation page; without the box installed the auth fails at once.
     */
    public void requestAuth() {
        registerResultReceiver();
        // The receiver is registered before the page starts, so a quick answer is not missed. If
        // startAuthActivity returns false, the receiver still stays registered until dismiss.
        if (!StatsReporter.startAuthActivity(false) && listener != null) {
            listener.onAuthFailed();
        }
    }

    private void registerResultReceiver() {
        if (receiverRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : AUTH_RESULT_ACTIONS) {
            filter.addAction(action);
        }
        // From Android 13, a receiver for other apps' broadcasts has to be flagged
        // RECEIVER_EXPORTED; in both branches the permission argument limits which senders are
        // delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().getApplicationContext().registerReceiver(resultReceiver, filter, AUTH_RESULT_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            getContext().getApplicationContext().registerReceiver(resultReceiver, filter, AUTH_RESULT_PERMISSION, null);
        }
        receiverRegistered = true;
    }

    @Override
    public void dismiss() {
        // Unregisters before super.dismiss and clears the flag, so a later requestAuth on the same
        // dialog can register again.
        if (receiverRegistered) {
            getContext().getApplicationContext().unregisterReceiver(resultReceiver);
            receiverRegistered = false;
        }
        super.dismiss();
    }
}
