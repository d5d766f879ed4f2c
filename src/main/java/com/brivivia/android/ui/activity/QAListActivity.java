/*
 * Shows the question-and-answer list for one app, identified by an id taken from the intent. A
 * header summarises the app and its question and reply counts. QaListPresenter2 loads the list and
 * calls back showAppQaResult, which fills header views that QAListEmptyProvider.createHeaderView
 * looked up and assigned to the activity's fields. Clicks from the header, the title icon and the
 * Butter Knife bindings all end in onClick or showAboutQaDialog. A new intent replaces appId and
 * refreshes the existing presenter instead of building a new screen.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui.adapter.QAListAdapter;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import app.dialog.MessageDialog;

import app.helper.AppUtils;
import app.helper.TextViewBinder;

import image.ImageOptions;

import holder.BaseEmptyHolder;

import app.presenter2.QaListPresenter2;

import app.sdk.LoadingHelper;

import app.user.UserManager;

import java.lang.ref.SoftReference;

public class QAListActivity extends BaseListActivity<QaListPresenter2, QaInfo> implements QaListPresenter2.QaListView, View.OnClickListener {
    /**
     * The intent extra key under which callers must put the app id. It is read both on creation
     * and in onNewIntent.
     */
    public static String appIdKey = "KEY_APP_ID";
    public String appId;
    /**
     * Text for the about dialog, supplied by the presenter. It stays null until the first
     * showAppQaResult.
     */
    public String regardingAsk;
    @BindView(R.id.tv_about_qa)
    public TextView mTvAboutQa;
    /**
     * Set by showAppQaResult. A click on the app info layout does nothing while this is still
     * null.
     */
    public AppInfo appInfo;
    /**
     * These header fields are filled by QAListEmptyProvider.createHeaderView, so showAppQaResult
     * can reach them only after the header exists.
     */
    public LinearLayout layoutAppInfo;
    public ImageView ivAppIcon;
    public TextView tvGameName;
    public BigMagicButton btnMagic;
    public TextView tvAskCount;
    public TextView tvSuffixTag;

    @Override
    public void showAppQaResult(AppInfo appInfo, String regardingAsk, int askNum, int replyNum) {
        // appInfo and regardingAsk are stored even when the activity is no longer alive. The views
        // are touched only while it is.
        this.appInfo = appInfo;
        this.regardingAsk = regardingAsk;
        if (SdkUtil.isAlive(this)) {
            // Glide is given the activity, so the load follows its lifecycle. The icon is
            // center-cropped and shows the default placeholder until it loads.
            Glide.with(this).load(appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT).placeholder(R.drawable.app_img_default_icon).centerCrop().into(this.ivAppIcon);
            this.tvGameName.setText(appInfo.getAppName());
            TextViewBinder.setSuffixTag(this.tvSuffixTag, appInfo.getGameSuffixLabel());
            this.btnMagic.setTag(appInfo);
            this.btnMagic.refreshState();
            // For askNum 3 and replyNum 5, the first placeholder becomes 3 and the second becomes
            // 5.
            this.tvAskCount.setText(String.format("共 %d 条问题，收到 %d 个回答", Integer.valueOf(askNum), Integer.valueOf(replyNum)));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_qa_list;
    }

    @Override
    public void getIntentData() {
        // A missing intent leaves appId null, and createPresenter passes that null on as is.
        Intent intent = getIntent();
        if (intent != null) {
            this.appId = intent.getStringExtra(appIdKey);
        }
    }

    @Override
    public void initView() {
        super.initView();
        AppUtils.setUnderlinedText(mTvAboutQa, "关于问答");
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setTitleText("玩家问答区");
        showTitleIcon(R.id.iv_title_question, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QAListActivity.this.showAboutQaDialog();
            }
        });
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<QaInfo, ?> createAdapter() {
        return new QAListAdapter(this);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new QAListEmptyProvider(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            this.appId = intent.getStringExtra(appIdKey);
        }
        // The presenter made in createPresenter is reused: its app id is replaced and the list
        // reloads.
        presenter.setAppId(this.appId);
        presenter.refresh();
    }

    /**
     * Does nothing until showAppQaResult has supplied a non-empty regardingAsk.
     */
    public final void showAboutQaDialog() {
        if (!TextUtils.isEmpty(this.regardingAsk)) {
            MessageDialog dialog = new MessageDialog(this, this.regardingAsk);
            dialog.setTitle("关于问答");
            dialog.setMessage(this.regardingAsk);
            dialog.setCancelable(true);
            dialog.setConfirmText("知道了");
            dialog.show();
        }
    }

    /**
     * R.id.layout_app_info is not listed here. Its clicks reach onClick only through the listener
     * set in createHeaderView.
     */
    @OnClick({R.id.tv_about_qa, R.id.layout_question})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_about_qa) {
            showAboutQaDialog();
        } else if (id == R.id.layout_question) {
            // Guests are sent to login instead of to the question form.
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
            } else {
                JumpNavigator.openSubmitQa(this.appId, null);
            }
        } else if (id == R.id.layout_app_info) {
            if (this.appInfo != null) {
                JumpNavigator.openGameDetailWithSource(this.appInfo.getAppId(), this.appInfo.getAppName(), getPageSource());
            }
        }
    }

    @Override
    public void onItemClick(int position, QaInfo data) {
        // A question with at least one reply opens its detail. One with zero replies opens the
        // submit screen with that question's id, whereas the question layout passes null.
        if (data.getReplyNum() > 0) {
            JumpNavigator.openQaDetail(this.appId, data.getQaId());
        } else {
            JumpNavigator.openSubmitQa(this.appId, data.getQaId());
        }
    }

    @Override
    public QaListPresenter2 createPresenter() {
        // Reads appId, so getIntentData must have run before the presenter is created.
        return new QaListPresenter2(this, this.appId);
    }

    public static class QAListEmptyProvider extends BaseEmptyHolder<QaInfo> {
        /**
         * Soft reference, so this provider does not keep the activity alive. Each override falls
         * back to the base view once it is cleared.
         */
        public final SoftReference<QAListActivity> activityRef;

        public QAListEmptyProvider(QAListActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            setEmptyText("有疑问赶紧来提问~");
            // The empty state also shows a footer text below the list.
            setShowFooter(true);
            setFooterText("本APP是有底线的");
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            QAListActivity activity = this.activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            // Inflated with a null parent, so layout params declared on the header layout's root
            // are not applied here.
            View header = View.inflate(activity, R.layout.app_view_header_qa_list, null);
            activity.layoutAppInfo = header.findViewById(R.id.layout_app_info);
            activity.ivAppIcon = header.findViewById(R.id.iv_app_icon);
            activity.tvGameName = header.findViewById(R.id.tv_game_name);
            activity.btnMagic = header.findViewById(R.id.btn_magic);
            activity.tvAskCount = header.findViewById(R.id.tv_ask_count);
            activity.tvSuffixTag = header.findViewById(R.id.tv_suffix_tag);
            // The activity itself is the listener, which is how layout_app_info clicks reach its
            // onClick.
            activity.layoutAppInfo.setOnClickListener(activity);
            return header;
        }

        @Override
        public View createEmptyView() {
            QAListActivity activity = this.activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            // The empty view gets a fixed height of 400dp, converted to pixels by AppUtils.dpToPx.
            return LoadingHelper.EmptyViewBuilder.create(1)
                    .setRecyclerView(activity.recyclerView)
                    .setHeight(AppUtils.dpToPx(400.0F))
                    .setTip(getEmptyText())
                    .build();
        }
    }
}
