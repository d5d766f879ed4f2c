/*
 * Shows a pushed notice from the intent in a dialog-style activity, and hands update notices (type
 * 3) to UpdateActivity instead. A notice that is not display type 2 is skipped when its id equals
 * the last id saved for its type. The id is saved only when the user taps the button, so a notice
 * keeps appearing until it is acknowledged. A forced notice blocks back and outside taps, marks
 * the force page as showing, and its only button exits the process.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseDialogActivity;
import com.brivivia.sdk.common.entity.PushInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.presenter.AccountBindPresenter;

import app.sdk.ForceUpdateChecker;

import log.Logger;

import stack.ActivityStack;

import app.util2.SdkSettings;

/**
 * 消息通知界面
 */
public class MessageActivity extends BaseDialogActivity {
    public PushInfo pushInfo; // 通知消息

    public TextView contentView;

    @Override
    public AccountBindPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Without a notice the activity finishes before super.onCreate runs.
            pushInfo = getIntent().getParcelableExtra("pushinfo");
        }
        if (pushInfo == null) {
            finish();
            return;
        }

        // setupButtons runs before the type checks, so a forced notice marks the force page as
        // showing even when it is then handed to UpdateActivity or skipped as already read.
        setupButtons(pushInfo);

        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().register(this);

        final int type = pushInfo.getType();
        final int id = pushInfo.getId();
        final int displayType = pushInfo.getDisplayType();
        // Type 3 passes the whole notice to UpdateActivity and closes this page without showing
        // it.
        if (type == 3) {
            Intent intent = new Intent(context, UpdateActivity.class);
            intent.putExtra("pushinfo", pushInfo);
            context.startActivity(intent);
            finish();
            return;
        } else {
            // Display type 2 skips the read check, so such a notice shows every time.
            if (displayType == 2) { // 每次都需要展示的消息

            } else {
                // Types 1 and 2 have their own saved id; any other type reaching here is compared
                // with the update id. Example: a saved text id of 5 and a type-1 notice with id 5
                // close the page.
                int msgId = 0;
                if (type == 1) { // 文字消息
                    msgId = SdkSettings.getAppInstance().getTextPushMsgId();
                } else if (type == 2) { // App推送
                    msgId = SdkSettings.getAppInstance().getAppPushMsgId();
                } else { // 游戏更新
                    msgId = SdkSettings.getAppInstance().getUpdatePushMsgId();
                }
                if (msgId == id) { // 已读过
                    finish();
                    return;
                }
            }
        }

        contentView = findViewById(ResourceIds.IdRes2.tv_content);
        // LinkMovementMethod makes the links in the HTML content tappable.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        contentView.setText(Html.fromHtml(pushInfo.getContent()));

        setDialogTitle(pushInfo.getTitle());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A forced notice consumes back, so the only way out is its button.
            if (pushInfo.getForce() == 1) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View createContentView() {
        return View.inflate(this, ResourceIds.LayoutIds.dialog_message_content, null);
    }

    public final void setupButtons(final PushInfo pushInfo) {
        final int type = pushInfo.getType();
        final int id = pushInfo.getId();
        pushInfo.getTitle();
        pushInfo.getContent();
        if (pushInfo.getForce() == 1) { // 强制消息不允许关闭
            ForceUpdateChecker.setForcePageShowing(true);
            Logger.log("SDKUPDATE", "msg page-> force showing");
            setFinishOnTouchOutside(false);
            setPositiveButton("退出游戏", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is saved before the process is killed, so the same forced notice is
                    // not shown again unless it is display type 2.
                    saveMsgId(MessageActivity.this, type, id);
                    finish(); // 关闭公告页面

                    SdkUtil.finishAllActivities();
                    Process.killProcess(Process.myPid());
                }
            });
        } else {
            setPositiveButton("我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish(); // 关闭公告页面
                    saveMsgId(MessageActivity.this, type, id);
                }
            });
        }
    }

    public final void markMsgRead(int type, int id) {
        if (type == 1) { // 文字消息
            // Stores the id in the slot for its type; types other than 1, 2 and 3 store nothing,
            // so such a notice is never marked read.
            SdkSettings.getAppInstance().setTextPushMsgId(id);
        } else if (type == 2) { // App推送
            SdkSettings.getAppInstance().setAppPushMsgId(id);
        } else if (type == 3) { // 游戏更新
            SdkSettings.getAppInstance().setUpdatePushMsgId(id);
        }
    }

    public static void saveMsgId(MessageActivity activity, int type, int id) {
        // Static entry point used by both button listeners.
        activity.markMsgRead(type, id);
    }
}
