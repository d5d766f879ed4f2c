/*
 * Shows a user ranking list of the kind given by rankType, with a header for the top player and a
 * bottom bar for the viewed user's own rank. newInstance puts the type and user id in the
 * arguments, and createPresenter reads them into fields. createAdapter passes rankType on, so it
 * depends on createPresenter having run first. UserRankingHeaderFactory inflates the header and
 * writes its views into the fragment's header fields. onRankingLoaded later fills those fields
 * from the top player and from a JSON string holding the own rank. An empty userId means the
 * current user, which decides the login prompt and the 我/TA wording.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.UserRankingInfo;
import com.brivivia.android.ui.adapter.UserRankingListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.helper.AppUtils;

import app.core.JumpNavigator;

import holder.BaseEmptyHolder;

import app.presenter2.UserRankingPresenter;

import report.ActionReporter;

import app.user.UserManager;

import util.ImageSaver;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：用户排行榜列表
 */
public class UserRankingListFragment extends BaseListFragment<UserRankingPresenter, UserRankingInfo> implements UserRankingPresenter.UserRankingView, View.OnClickListener {
    /**
     * The four bottom-bar views are assigned by UserRankingListFragment_ViewBinding and reset to
     * null by its unbind.
     */
    @BindView(R.id.layout_bottom)
    public View mLayoutBottom;
    @BindView(R.id.iv_my_icon)
    public ImageView mIvMyIcon;
    @BindView(R.id.tv_my_sort)
    public TextView mTvMySort;
    @BindView(R.id.tv_total)
    public TextView mTvTotal;

    /**
     * Types 1 to 4 each send their own report event, and only 3 and 4 show score or sign-in
     * totals.
     */
    public int rankType;
    /**
     * An empty value means the logged-in user's own ranking.
     */
    public String userId;
    /**
     * Set in onRankingLoaded, and picks 我 or TA in the own-rank text.
     */
    public boolean isSelf;

    public static UserRankingListFragment newInstance(int type, String userId) {
        UserRankingListFragment fragment = new UserRankingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        bundle.putString("KEY_USER_ID", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These header fields stay null until UserRankingHeaderFactory.createHeaderView assigns them.
     */
    public View headerLayout; // 头部视图
    public ImageView headerBg; // 头部背景
    public RoundedImageView headerIcon; // 头部头像
    public TextView headerTitle; // 头部昵称
    public TextView headerTip; // 头部描述
    public TextView headerTotal; // 头部统计值
    public View headerExtLayout; // 头部扩展区域

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_user_ranking_list;
    }

    @Override
    public UserRankingPresenter createPresenter() {
        // Arguments must have been set, as newInstance does.
        rankType = getArguments().getInt("KEY_TYPE");
        userId = getArguments().getString("KEY_USER_ID");
        return new UserRankingPresenter(this, rankType, userId);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<UserRankingInfo, ?> createAdapter() {
        // Uses rankType, so createPresenter must have run first or the adapter gets 0.
        return new UserRankingListAdapter(rankType);
    }

    @Override
    public void onItemClick(int position, UserRankingInfo data) {
        JumpNavigator.openPersonalCenter(data.getUserId());
    }

    @Override
    public void onRankingLoaded(UserRankingInfo headerInfo, String ownRankJson) {
        // The result can arrive after the fragment is detached, or carry no top player (a failed
        // request). In that case every view update is skipped.
        if (!SdkUtil.isFragmentAlive(this) || headerInfo == null) {
            return;
        }
        // Example: a logged-in user with an empty userId, or with one equal to
        // UserManager.getUserIdSuffix(), gives true. Anyone not logged in gets false.
        isSelf = UserManager.isLoggedIn() && (TextUtils.isEmpty(userId) || TextUtils.equals(UserManager.getUserIdSuffix(), userId));

        // 显示头部
        headerLayout.setTag(headerLayout.getId(), headerInfo);
        // The tag stored just above is what the header's click listener reads to open the top
        // player's profile. Without an activity, neither image load is started.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The same head URL is loaded twice. Here it is circle-cropped into the avatar, with a
            // default image shown while loading and on failure.
            Glide.with(activity)
                    .asBitmap()
                    .load(headerInfo.getUserHeadUrl())
                    .placeholder(R.drawable.app_ic_head_default)
                    .error(R.drawable.app_ic_head_default)
                    .circleCrop()
                    .into(headerIcon);
            // The second load goes into a SimpleTarget, is scaled by ImageSaver.scale and becomes
            // the header background.
            Glide.with(activity)
                    .asBitmap()
                    .load(headerInfo.getUserHeadUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource == null) {
                                return;
                            }
                            final Bitmap result = ImageSaver.scale(resource, 2, false);
                            if (result == null) {
                                return;
                            }

                            // The bitmap arrives asynchronously, so the fragment is checked again
                            // before its view is touched.
                            if (SdkUtil.isFragmentAlive(UserRankingListFragment.this)) {
                                headerBg.setImageBitmap(result);
                            }
                        }
                    });
        }

        headerTitle.setText(Html.fromHtml("恭喜 <font color='#cd0e0e'>" + headerInfo.getUserName() + "</font> 雄踞封面"));

        // Both are hidden before ownRankJson is examined, so an empty or unparsable one leaves
        // them hidden.
        headerExtLayout.setVisibility(View.GONE);
        mTvTotal.setVisibility(View.GONE);

        // 显示扩展区域
        if (!TextUtils.isEmpty(ownRankJson)) {
            try {
                // The keys read are headurl, notitle, score and signintotal. optString returns the
                // given default, or an empty string, when a key is missing, so only a malformed
                // string reaches the catch.
                JSONObject jsonObject = new JSONObject(ownRankJson);
                // 加载自己的头像
                Glide.with(mIvMyIcon.getContext()).asBitmap()
                        .load(jsonObject.optString("headurl", ""))
                        .placeholder(R.drawable.app_ic_head_default)
                        .error(R.drawable.app_ic_head_default)
                        .circleCrop()
                        .into(mIvMyIcon);
                // For example, isSelf true with notitle 5 shows 我的排名：5.
                String username = isSelf ? "我" : "TA";
                mTvMySort.setText(username + "的排名：" + jsonObject.optString("notitle"));
                // Score board: the bottom total shows the own score, defaulting to 0, and the
                // header shows the top player's score.
                if (rankType == 3) {
                    // 积分榜
                    mTvTotal.setVisibility(View.VISIBLE);
                    headerExtLayout.setVisibility(View.VISIBLE);
                    mTvTotal.setText("总积分：" + jsonObject.optString("score", "0"));
                    headerTotal.setText(headerInfo.getScore() + "");
                    headerTip.setText("总积分");
                } else if (rankType == 4) {
                    // 签到榜
                    mTvTotal.setVisibility(View.VISIBLE);
                    headerExtLayout.setVisibility(View.VISIBLE);
                    mTvTotal.setText("累计签到：" + jsonObject.optString("signintotal", "0"));
                    // Example: a top player with 12 sign-ins shows 12天.
                    headerTotal.setText(headerInfo.getSigninTotal() + "天");
                    headerTip.setText("累计签到");
                } else {
                    // Any other type keeps both totals hidden.
                    headerExtLayout.setVisibility(View.GONE);
                    mTvTotal.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // A malformed string fails in the constructor, before any bottom-bar view is
                // touched, so both totals stay hidden.
                e.printStackTrace();
            }
        }

        // 未登录
        if (TextUtils.isEmpty(userId) && !UserManager.isLoggedIn()) {
            // Runs after the JSON block. When the list is one's own and nobody is logged in, it
            // overrides that block with the default icon, no total and a login prompt.
            mIvMyIcon.setImageResource(R.drawable.app_ic_head_default);
            mTvTotal.setVisibility(View.GONE);
            mTvMySort.setText(Html.fromHtml("我的排名：<font color='" + getResources().getColor(R.color.ppx_text_content) + "'>登录后查看</font>"));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both listeners route to onClick, which reacts only to the rank text, so a tap elsewhere
        // on the bottom bar does nothing.
        mTvMySort.setOnClickListener(this);
        mLayoutBottom.setOnClickListener(this);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new UserRankingHeaderFactory(this);
    }

    @Override
    public void onClick(View view) {
        // Login opens only when the list is the viewer's own and nobody is logged in, which
        // matches the prompt set in onRankingLoaded.
        if (view.getId() == R.id.tv_my_sort && TextUtils.isEmpty(userId) && !UserManager.isLoggedIn()) {
            JumpNavigator.openLogin();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 如果可见，则发送上报事件
            switch (getArguments().getInt("KEY_TYPE")) {
                // Any other type sends no event.
                case 1:
                    ActionReporter.report("OPEN_USER_RANKING_MONEY_WEEK");
                    break;
                case 2:
                    ActionReporter.report("OPEN_USER_RANKING_MONEY");
                    break;
                case 3:
                    ActionReporter.report("OPEN_USER_RANKING_INTEGRAL");
                    break;
                case 4:
                    ActionReporter.report("OPEN_USER_RANKING_SIGN");
                    break;
            }
        }
    }

    /**
     * Provides the list header instead of empty views, with refresh turned off, and holds the
     * fragment weakly.
     */
    public static class UserRankingHeaderFactory extends BaseEmptyHolder<UserRankingInfo> {

        public final WeakReference<UserRankingListFragment> fragmentRef;

        public UserRankingHeaderFactory(UserRankingListFragment fragment) {
            super(fragment.recyclerView, fragment.listCallback);
            this.fragmentRef = new WeakReference<>(fragment);
            setRefreshEnabled(false);
        }

        @Override
        public View createHeaderView() {
            // Returning null gives no header when the fragment is collected or has no activity.
            // The header fields then stay null.
            UserRankingListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return null;
            }
            if (fragment.getActivity() == null) {
                return null;
            }
            View headerView = LayoutInflater.from(fragment.getActivity())
                    .inflate(R.layout.app_view_header_user_ranking, null);

            // Each view found here is stored on the fragment for onRankingLoaded to fill.
            fragment.headerLayout = headerView.findViewById(R.id.layout_header);
            fragment.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is set only by onRankingLoaded, so taps before data arrives are
                    // ignored.
                    UserRankingInfo headerInfo = (UserRankingInfo) view.getTag(view.getId());
                    if (headerInfo != null) {
                        JumpNavigator.openPersonalCenter(headerInfo.getUserId());
                    }
                }
            });

            fragment.headerBg = headerView.findViewById(R.id.iv_bg);
            fragment.headerIcon = headerView.findViewById(R.id.iv_icon);
            fragment.headerTitle = headerView.findViewById(R.id.tv_title);
            fragment.headerTip = headerView.findViewById(R.id.tv_headerview_tip);
            fragment.headerTotal = headerView.findViewById(R.id.tv_headerview_total);
            fragment.headerExtLayout = headerView.findViewById(R.id.layout_headerview_ext);

            // The cast needs iv_bg to sit in a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.headerBg.getLayoutParams();
            int ScreenWidth = AppUtils.getScreenSize()[0];
            layoutParams.width = ScreenWidth;
            // Example: a 1080 px wide screen with 175dp at 525 px gives margins of -(555 / 2) =
            // -277 px each, since integer division drops the half pixel.
            layoutParams.height = ScreenWidth;
            // 背景为屏宽正方形，上下外边距取负值使其在175dp高的头部中垂直居中
            layoutParams.topMargin = layoutParams.bottomMargin = -(ScreenWidth - AppUtils.dpToPx(175)) / 2;

            return headerView;
        }
    }
}
