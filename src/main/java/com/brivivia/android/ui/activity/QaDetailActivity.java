/*
 * Shows one question with its app, asker and answers: the question and app sit in a list header,
 * and the AnswerInfo items fill the list below. The app and question ids come from the launching
 * intent, and again from onNewIntent, and are handed to AnswerListPresenter, which reports back
 * through onQaDetailLoaded with the app, the question and the rule text. QaDetailHeaderHolder
 * inflates the header and assigns the activity's header view fields, so those fields stay null
 * until the header exists. One onClick handles taps on the app row, the asker's avatar and the
 * answer button, and the title icon opens the rule dialog.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui.adapter.MyQaListAdapter;
import com.brivivia.android.ui.adapter.QADetailListAdapter;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;
import app.dialog.MessageDialog;
import app.helper.TextViewBinder;
import app.presenter2.AnswerListPresenter;
import app.user.UserManager;

import holder.BaseEmptyHolder;

import image.ImageOptions;

import java.lang.ref.SoftReference;

/**
 * 问题详情
 */
public class QaDetailActivity extends BaseListActivity<AnswerListPresenter, AnswerInfo> implements
        AnswerListPresenter.AnswerListView, View.OnClickListener {

    /**
     * Intent extra keys read by getIntentData and onNewIntent. A caller that omits either extra
     * leaves the matching id null.
     */
    public static String EXTRA_APP_ID = "KEY_APP_ID";
    public static String EXTRA_QA_ID = "KEY_QA_ID";
    /**
     * The ids are passed to the presenter when it is built and pushed to it again on a new intent.
     */
    public String appId;
    public String qaId;

    public LinearLayout layoutAppInfo;

    public ImageView ivAppIcon;

    public TextView tvGameName;

    public BigMagicButton btnMagic;

    public RoundedImageView ivUserHead;

    public TextView tvUsername;

    public TextView tvAsk;

    public TextView tvAnswer;

    public View viewBottom;

    public RelativeLayout layoutUserInfo;

    public TextView tvSuffixTag;

    /**
     * These hold the last data from onQaDetailLoaded. onClick checks them for null because a tap
     * can come before the data arrives.
     */
    public QaInfo qaInfo;

    public AppInfo appInfo;

    public String ruleText;

    /**
     * createPresenter passes these ids to the presenter constructor, so they are still null there
     * unless this method has already run.
     */
    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            appId = intent.getStringExtra(EXTRA_APP_ID);
            qaId = intent.getStringExtra(EXTRA_QA_ID);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_qa_detail;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AnswerInfo, ?> createAdapter() {
        return new QADetailListAdapter();
    }

    /**
     * The list config is the header holder, which builds the question header and sets the footer
     * text.
     */
    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new QaDetailHeaderHolder(this);
    }

    @Override
    public AnswerListPresenter createPresenter() {
        return new AnswerListPresenter(this, appId, qaId);
    }


    /**
     * Only layout_answer is bound through the annotation. The app row and avatar get this activity
     * as their listener in QaDetailHeaderHolder.createHeaderView, so all three ids arrive here.
     */
    @OnClick(R.id.layout_answer)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_app_info:
                if (appInfo != null) {
                    JumpNavigator.openGameDetailWithSource(
                            appInfo.getAppId(), appInfo.getAppName(), getPageSource());
                }
                break;

            case R.id.iv_user_head:
                if (qaInfo != null && qaInfo.getUserInfo() != null) {
                    JumpNavigator.openPersonalCenter(qaInfo.getUserInfo().getUserId());
                }
                break;

            case R.id.layout_answer:
                // Answering needs a login. A logged-out user is sent to the login screen and
                // nothing else happens, so the tap must be repeated after login.
                if (!UserManager.isLoggedIn()) {
                    JumpNavigator.openLogin();
                    return;
                }
                if (qaInfo != null) {
                    JumpNavigator.openSubmitQa(appId, qaInfo.getQaId());
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("问题详情");

        showTitleIcon(R.id.iv_title_question, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRuleDialog();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            appId = intent.getStringExtra(EXTRA_APP_ID);
            qaId = intent.getStringExtra(EXTRA_QA_ID);
        }

        presenter.setAppId(appId);
        presenter.setQaId(qaId);

        presenter.refresh();
    }

    // 展示规则弹窗
    public final void showRuleDialog() {
        // ruleText is set only by onQaDetailLoaded, so tapping the title icon before data
        // arrives, or with an empty rule, shows nothing.
        if (!TextUtils.isEmpty(ruleText)) {
            MessageDialog dialog = new MessageDialog(this, ruleText);
            dialog.setTitle("关于问答");
            dialog.setMessage(ruleText);
            dialog.setCancelable(true);
            dialog.setConfirmText("知道了");
            dialog.show();
        }
    }

    @Override
    public void onQaDetailLoaded(AppInfo appInfo, QaInfo qaInfo, String rule, int askCount) {

        // The data fields are stored before the alive check, so onClick and showRuleDialog can use
        // them even when the views are not updated.
        this.appInfo = appInfo;
        this.qaInfo = qaInfo;
        ruleText = rule;
        // Stops before touching any view if SdkUtil.isAlive reports this activity is no longer
        // alive.
        if (!SdkUtil.isAlive(this)) {
            return;
        }

        Glide.with(this)
                .load(appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .centerCrop()
                .into(ivAppIcon);
        tvGameName.setText(appInfo.getAppName());

        // 展示APP信息
        btnMagic.setTag(appInfo);
        // The tag is set first, so refreshState runs with this app already attached to the button.
        btnMagic.refreshState();

        if (qaInfo != null) {
            UserInfo userInfo = qaInfo.getUserInfo();
            if (userInfo != null) {
                // The asker row reuses MyQaListAdapter's holder and bindUserInfo on the header's
                // layoutUserInfo view.
                MyQaListAdapter.UserInfoHoler holer = new MyQaListAdapter.UserInfoHoler(layoutUserInfo);
                MyQaListAdapter.bindUserInfo(qaInfo.getUserInfo(), holer);
            }
            tvAsk.setText(qaInfo.getContent());
            if (userInfo != null) {
                // A getIsVip value above zero gives the question the highlight color, and zero or
                // less gives the title color. With no user, the text color is left unchanged.
                if (userInfo.getIsVip() > 0) {
                    tvAsk.setTextColor(getResources().getColor(R.color.ppx_text_highlight));
                } else {
                    tvAsk.setTextColor(getResources().getColor(R.color.ppx_text_title));
                }
            }
            // For example, a getReplyNum of 3 gives "共3位大神回答了此问题", and because 3 > 0 viewBottom is
            // hidden. With 0 replies the count reads 0 and viewBottom is shown.
            tvAnswer.setText(String.format("共%d位大神回答了此问题", qaInfo.getReplyNum()));
            viewBottom.setVisibility(qaInfo.getReplyNum() > 0 ? View.GONE : View.VISIBLE);

            // The suffix tag is updated only when qaInfo is present.
            TextViewBinder.setSuffixTag(tvSuffixTag, appInfo.getGameSuffixLabel());
        }
    }

    @Override
    public void onItemClick(int position, AnswerInfo itemInfo) {

    }

    /**
     * Builds the header and footer of the answer list. It holds the activity through a
     * SoftReference, so the holder does not keep the activity strongly reachable.
     */
    public static class QaDetailHeaderHolder extends BaseEmptyHolder<AnswerInfo> {

        public final SoftReference<QaDetailActivity> activityRef;

        public QaDetailHeaderHolder(QaDetailActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            // Turns on a footer under the list with fixed text.
            setShowFooter(true);
            setFooterText("本APP是有底线的");
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            QaDetailActivity activity = this.activityRef.get();
            // If the activity has already been cleared, the base header is returned and none of
            // the activity's view fields are assigned.
            if (activity == null) {
                return super.createHeaderView();
            }
            View headerView = View.inflate(activity, R.layout.app_view_header_qa_detail, null);
            // Every header view field of the activity is assigned here. onQaDetailLoaded writes
            // to them, so it must run after the header is created.
            activity.layoutUserInfo = headerView.findViewById(R.id.layout_user_info);
            activity.layoutAppInfo = headerView.findViewById(R.id.layout_app_info);
            activity.ivAppIcon = headerView.findViewById(R.id.iv_app_icon);
            activity.tvGameName = headerView.findViewById(R.id.tv_game_name);
            activity.btnMagic = headerView.findViewById(R.id.btn_magic);
            activity.ivUserHead = headerView.findViewById(R.id.iv_user_head);
            activity.tvUsername = headerView.findViewById(R.id.tv_username);
            activity.tvAsk = headerView.findViewById(R.id.tv_ask);
            activity.tvAnswer = headerView.findViewById(R.id.tv_answer);
            activity.viewBottom = headerView.findViewById(R.id.view_bottom);
            activity.tvSuffixTag = headerView.findViewById(R.id.tv_suffix_tag);
            // Registers the activity as the click listener for the app row and the avatar, which
            // routes both through its onClick switch.
            activity.layoutAppInfo.setOnClickListener(activity);
            activity.ivUserHead.setOnClickListener(activity);
            return headerView;
        }
    }
}
