/*
 * Shows a pushed update message, passed as the "pushinfo" extra, as a dialog whose title is the
 * message title and whose content is the message text rendered from HTML. When getForce() is 1,
 * the dialog ignores outside touches and the back key, and its button finishes every activity and
 * then kills the process. Otherwise outside touches close the dialog, and the button only closes
 * it. In both cases the button first stores the message id through SdkSettings.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.os.Process;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseDialogActivity;
import com.brivivia.sdk.common.entity.PushInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.page.BaseReceiverPresenter;
import app.util2.SdkSettings;

/**
 * The game-update message (a pushed message of type 3): its title and text. A forced update can't
 * be closed, only the game left; otherwise the message is marked read and closed.
 */
public class UpdateActivity extends BaseDialogActivity<BaseReceiverPresenter> {

    public PushInfo pushInfo;

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        pushInfo = getIntent() != null ? getIntent().getParcelableExtra("pushinfo") : null;
        // Without the extra there is nothing to show, but super.onCreate must still run before
        // finish, because Android requires every onCreate to call through to it.
        if (pushInfo == null) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        final boolean force = pushInfo.getForce() == 1;
        setFinishOnTouchOutside(!force);
        setPositiveButton(force ? "退出游戏" : "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SdkSettings.getAppInstance().setUpdatePushMsgId(pushInfo.getId());
                finish();
                if (force) {
                    SdkUtil.finishAllActivities();
                    Process.killProcess(Process.myPid());
                }
            }
        });
        super.onCreate(savedInstanceState);
        TextView contentView = findViewById(ResourceIds.IdRes2.tv_content);
        contentView.setText(Html.fromHtml(pushInfo.getContent() == null ? "" : pushInfo.getContent()));
        setDialogTitle(pushInfo.getTitle());
    }

    @Override
    public View createContentView() {
        return View.inflate(this, ResourceIds.LayoutIds.dialog_message_content, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only for a forced update, so the button stays the only way out.
        // pushInfo is null here when the extra was missing.
        if (keyCode == KeyEvent.KEYCODE_BACK && pushInfo != null && pushInfo.getForce() == 1) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
