/*
 * Keeps up a repeating check on FcmInfo and acts on what the server sends back. scheduleFcmCheck
 * queues a worker message. onWorkerMessage runs FcmRequest on the worker and passes the result to
 * onMessage through obtainMessage. onMessage handles account kick-out, opens the online-control
 * screen on the SDK side, and queues the next check after the server's interval. A failed request
 * retries after five minutes, and a kick-out or an interval of zero ends the loop.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.FcmInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.activity.IdentityCollectActivity;
import com.brivivia.sdk.ui.activity.OfflineForceActivity;
import com.brivivia.sdk.ui.activity.OnlineControlActivity;

import java.util.ArrayList;

import app.core2.SdkState;
import app.dialog3.PointConfirmDialog;
import app.sdk.ClickToolHelper;
import app.page.BaseWorkerPresenter;
import request.FcmRequest;
import app.util2.SessionManager;
import stack.ActivityStack;
import app.user.UserManager;
import util.BroadcastHelper;

public class FcmPresenter extends BaseWorkerPresenter {

    /**
     * Message codes: MSG_FCM_CHECK_WORKER is handled on the worker, and MSG_FCM_UPDATE by
     * onMessage.
     */
    private static final int MSG_FCM_CHECK_WORKER = 0x200;
    private static final int MSG_FCM_UPDATE = 0x100;

    @SuppressLint("StaticFieldLeak")
    public static FcmPresenter instance;

    public FcmPresenter(Context context) {
        super(context);
    }

    public static synchronized FcmPresenter getInstance() {
        if (instance == null) {
            instance = new FcmPresenter(SdkState.getAppContext());
        }
        return instance;
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        if (msg.what == MSG_FCM_UPDATE) {
            if (msg.obj instanceof FcmInfo) {
                FcmInfo fcmInfo = (FcmInfo) msg.obj;
                // 账号踢出
                if (fcmInfo.getSubAccountKickOut() == 1) {
                    if (SdkUtil.isFromApp()) {
                        logoutForKickOut(fcmInfo);
                    } else {
                        handleKickOut(fcmInfo);
                    }
                    return;
                }

                // The online-control screen only applies on the SDK side; the app side skips
                // straight to rescheduling.
                if (!SdkUtil.isFromApp()) {
                    startOnlineControl(fcmInfo);
                }

                // 按服务端间隔再次查询fcm数据
                if (fcmInfo.getFcmState() == 1 && fcmInfo.getFcmInterval() > 0) {
                    // Removing first keeps at most one pending check, so a repeated update cannot
                    // stack up parallel polling loops.
                    removeWorkerMessages(MSG_FCM_CHECK_WORKER);
                    long delayMillis = fcmInfo.getFcmInterval() * 1000L;
                    sendWorkerEmptyMessageDelayed(MSG_FCM_CHECK_WORKER, delayMillis);
                }
            }
        }

    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what == MSG_FCM_CHECK_WORKER) {
            String userName = UserManager.getUserName();
            // Sends an empty id when there is no current sub-account.
            String subAccountId = UserManager.getCurrentSubAccount() != null ? UserManager.getCurrentSubAccount().getAltId() : "";
            // A blocking network call, which is why it runs in the worker handler and not in
            // onMessage.
            FcmRequest request = new FcmRequest().request(userName, subAccountId);
            if (request != null && request.isSuccess()) {
                FcmInfo fcmInfo = request.getFcmInfo();
                Message m = obtainMessage();
                m.what = MSG_FCM_UPDATE;
                m.obj = fcmInfo;
                m.sendToTarget();
            } else {
                removeWorkerMessages(MSG_FCM_CHECK_WORKER);
                // Waits 5 * 60 * 1000 = 300000 ms and retries; this covers a null request as well
                // as a failed one.
                sendWorkerEmptyMessageDelayed(MSG_FCM_CHECK_WORKER, 5 * 60 * 1000L);
            }
        }
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // Broadcast handling is passed wholly to ClickToolHelper, which also chooses the actions
        // registered below.
        ClickToolHelper.handleBroadcast(context, intent);
    }

    @Override
    public void onRegisterActions(ArrayList actionList) {
        super.onRegisterActions(actionList);
        ClickToolHelper.registerActions(actionList);
    }

    /**
     * SDK-side kick-out: the dialog appears only when a tip is present, but the session is cleared
     * either way.
     */
    public void handleKickOut(FcmInfo fcmInfo) {
        if (!TextUtils.isEmpty(fcmInfo.getSubAccountKickOutTip())) {
            showKickOutDialog(fcmInfo.getSubAccountKickOutTip());
        }

        SessionManager.getInstance().clearSession();
    }

    /**
     * App-side kick-out logs the user out and broadcasts the block action before the optional
     * toast.
     */
    public void logoutForKickOut(FcmInfo fcmInfo) {
        UserManager.logout();

        Intent intent = new Intent(SDKActions.LOGOUT_SUCCESS_BY_ACCOUNT_BLOCK);
        BroadcastHelper.send(intent);

        if (!TextUtils.isEmpty(fcmInfo.getSubAccountKickOutTip())) {
            Toast.makeText(context, fcmInfo.getSubAccountKickOutTip(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks for a host activity, first the SDK's current one and then the top of the stack. If
     * neither exists it falls back to a toast, because a dialog needs an activity.
     */
    public final void showKickOutDialog(String tip) {
        Activity activity = SdkState.getCurrentActivity();
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
        }
        if (activity == null) {
            if (context != null) {
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        PointConfirmDialog dialog = new PointConfirmDialog(activity, tip);
        dialog.setTitle("提示");
        // Not cancelable, so the user has to press a button to dismiss it.
        dialog.setCancelable(false);
        dialog.setNegativeButton(dialog.cancelText, null);
        dialog.setConfirmButton("我知道了", null);
        dialog.show();
    }

    // 调度fcm数据
    public synchronized void scheduleFcmCheck(int intervalSeconds) {
        removeWorkerMessages(MSG_FCM_CHECK_WORKER);
        long delayMillis = intervalSeconds * 1000L;
        sendWorkerEmptyMessageDelayed(MSG_FCM_CHECK_WORKER, delayMillis);
    }

    public void startOnlineControl(FcmInfo info) {
        // Opens only when fcmType is above 0 and none of the three control activities is showing,
        // so the screens never stack.
        if (info.getFcmType() > 0) {
            if (!OnlineControlActivity.isShowing && !OfflineForceActivity.isShowing && !IdentityCollectActivity.isShowing) {
                Context context = SdkState.getAppContext();
                Intent intent = new Intent(context, OnlineControlActivity.class);
                intent.putExtra("key_fcminfo", info);
                // Needed because the activity is started from the application context, not from an
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
