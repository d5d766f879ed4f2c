/*
 * Shows a list of SeizeTreasureBaseInfo entries that AppListApi loads for request 11117, under a
 * header with a description, a rule button and a my-records button. The title bar fades in as the
 * list scrolls. SeizeTreasureListProvider inflates that header, stores its views in this
 * activity's fields, and then calls initTitleBar. So descText, buttonsLayout and the two button
 * layouts stay null until the header exists, and onLoadData writes into descText. Opening an item
 * or the records page first passes a login, bound-phone and real-name check. The static ruleUrl
 * carries the rule link from onLoadData to onClick.
 */
package com.brivivia.android.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.user.UserManager;
import app.helper.AppUtils;
import app.net.model.PageResult;
import app.core.JumpNavigator;
import app.helper.StatusBarHelper;

import util.ToastUtil;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.adapter.SeizeTreasureEntranceListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.list.AppListApi;
import holder.BaseEmptyHolder;

import statistics.ActionStatistics;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SeizeTreasureEntranceActivity extends BaseListActivity<AppListApi<SeizeTreasureBaseInfo>, SeizeTreasureBaseInfo> implements View.OnClickListener {

    /**
     * Shared by every instance and replaced on each page whose ext JSON parses. optString returns
     * "" for a missing key, so a page without rule_url empties it, and the rule button then shows
     * the retry toast.
     */
    public static String ruleUrl;

    /**
     * Keeps the activity through a SoftReference and falls back to the base header or empty view
     * once that reference is cleared.
     */
    public static class SeizeTreasureListProvider extends BaseEmptyHolder<SeizeTreasureBaseInfo> {

        public final SoftReference<SeizeTreasureEntranceActivity> activityRef;

        public SeizeTreasureListProvider(SeizeTreasureEntranceActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            SeizeTreasureEntranceActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            // Inflated against the RecyclerView without attaching it, so the list owns the
            // header's layout params.
            View headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_seize_treasure_entrance, activity.recyclerView, false);
            activity.buttonsLayout = headerView.findViewById(R.id.view_buttons);
            activity.descText = headerView.findViewById(R.id.tv_desc);
            activity.ruleLayout = headerView.findViewById(R.id.layout_rule);
            activity.myTreasureLayout = headerView.findViewById(R.id.layout_my_treasure);
            activity.ruleLayout.setOnClickListener(activity);
            activity.myTreasureLayout.setOnClickListener(activity);
            // Runs only after buttonsLayout is assigned above, because initTitleBar pads it by the
            // status bar height.
            activity.initTitleBar();
            return headerView;
        }

        @Override
        public View createEmptyView() {
            SeizeTreasureEntranceActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            return LayoutInflater.from(activity).inflate(R.layout.app_view_load_empty, activity.recyclerView, false);
        }
    }

    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.view_content)
    public LinearLayout mViewContent;

    public SeizeTreasureEntranceListAdapter entranceListAdapter;
    public TextView descText;
    public LinearLayout buttonsLayout;
    public AlphaLinearLaoyut ruleLayout;
    public AlphaLinearLaoyut myTreasureLayout;

    public int statusBarHeight;
    /**
     * Cached so that repeated createListConfig calls return the same provider.
     */
    public SeizeTreasureListProvider listProvider;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_seize_treasure;
    }

    @Override
    public void onLoadData(PageResult<SeizeTreasureBaseInfo> data, boolean isLastPage) {
        super.onLoadData(data, isLastPage);
        // ext is expected to be a JSON object with desc and rule_url. On a JSONException the stack
        // trace is printed and both the text and ruleUrl keep their previous values.
        String json = data.getExt();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String desc = jsonObject.optString("desc");
                String ruleUrl = jsonObject.optString("rule_url");
                descText.setText(desc);
                SeizeTreasureEntranceActivity.ruleUrl = ruleUrl;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public AppListApi<SeizeTreasureBaseInfo> createPresenter() {
        return new AppListApi<>(this, SeizeTreasureBaseInfo.class, 11117, false);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        if (listProvider == null) {
            listProvider = new SeizeTreasureListProvider(this);
        }
        return listProvider;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<SeizeTreasureBaseInfo, ?> createAdapter() {
        entranceListAdapter = new SeizeTreasureEntranceListAdapter();
        return entranceListAdapter;
    }

    /**
     * Checks run in order: login, then a non-empty phone, then realNameState equal to 1. The first
     * check that fails opens its page, shows a toast and stops. Only a non-null item that passes
     * all three opens the detail page with its product id and open issue.
     */
    @Override
    public void onItemClick(int position, SeizeTreasureBaseInfo item) {
        if (!UserManager.isLoggedIn()) {
            JumpNavigator.openLogin();
            showToast("请先登录");
            return;
        }
        if (TextUtils.isEmpty(UserManager.getCurrentUser().getPhone())) {
            JumpNavigator.openBindPhone();
            ToastUtil.show("请先绑定手机号");
            return;
        }
        if (UserManager.getCurrentUser().getRealNameState() != 1) {
            JumpNavigator.openIdentityCollect();
            ToastUtil.show("请先实名认证");
            return;
        }
        if (item != null) {
            JumpNavigator.openSeizeTreasureDetail(item.getProductId(), item.getOpenIssue(), false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_rule:
            {
                // 夺宝规则
                if (TextUtils.isEmpty(ruleUrl)) {
                    ToastUtil.show("稍后重试");
                } else {
                    JumpNavigator.openWebPage(ruleUrl, "夺宝规则", getPageName());
                }
            }
            break;
            case R.id.layout_my_treasure:
            {
                // 我的夺宝
                if (!UserManager.isLoggedIn()) {
                    JumpNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                if (TextUtils.isEmpty(UserManager.getCurrentUser().getPhone())) {
                    JumpNavigator.openBindPhone();
                    ToastUtil.show("请先绑定手机号");
                    return;
                }
                if (UserManager.getCurrentUser().getRealNameState() != 1) {
                    JumpNavigator.openIdentityCollect();
                    ToastUtil.show("请先实名认证");
                    return;
                }
                JumpNavigator.openMyTreasureRecord();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarStyle(this, false);
        setTitleText("积分夺宝");
    }

    /**
     * Makes the refresh layout and title bar transparent and sizes the status spacer to the status
     * bar height. It pads the header buttons down by the same height so they are not hidden under
     * the status bar. The title background is a mutated drawable, so later setAlpha calls change
     * only this copy and not other users of the shared color drawable.
     */
    public final void initTitleBar() {
        swipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.ppx_view_transparent));
        statusBarHeight = SdkUtil.getStatusBarHeight(this);
        mViewStatus.getLayoutParams().height = statusBarHeight;
        // 调整布局
        buttonsLayout.setPadding(0, statusBarHeight, 0, 0);
        // 设置标题栏背景色
        titleBar.setBackgroundResource(android.R.color.transparent);
        Drawable drawable = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(drawable);
        // 监听滚动事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView,
                                   int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (getScrollY() <= 0) {
                    setTitleAlpha(0f);
                } else {
                    // Converts the scroll offset to a value that setTitleAlpha divides again. For
                    // example, a 200 px offset gives 200 / 400 * 255 = 127.5.
                    float alpha = (getScrollY() / 400f * 255);
                    setTitleAlpha(alpha);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Starts fully transparent, matching an unscrolled list.
        setTitleAlpha(0f);
    }

    public final void setTitleAlpha(float alpha) {
        // Clamped to 1. Continuing the 127.5 example, if dpToPx(73) returned 219 the ratio is
        // about 0.58, the background alpha is 148 and the title text alpha is 0.58.
        float ratio = Math.min(1, alpha / (AppUtils.dpToPx(73.0F)));
        int alphaValue = (int) Math.min(255f, (ratio * 255f));
        Drawable background = mLayoutTitle.getBackground();
        if (background != null) {
            background.setAlpha(alphaValue);
        }

        // Only an input below 1, which in practice means zero scroll, tints the back button white.
        // Any scroll clears the tint.
        if (alpha < 1.0f) {
            ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(backButton, null);
        }

        titleView.setAlpha(ratio);
    }

    /**
     * Estimates the offset as if every row had the first visible row's height: position × height −
     * top. For example, position 2, height 300 and top −50 give 650. It returns 0 when there is no
     * layout manager or no view at that position, and it casts, so it needs a LinearLayoutManager.
     */
    public int getScrollY() {
        int scrollDistance = 0;        //滑动距离

        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if(llm != null) {
            int firstViewPosition = llm.findFirstVisibleItemPosition();
            View itemView = llm.findViewByPosition(firstViewPosition);    //获取第一个可见的view
            if (itemView != null) {
                int itemHeight = itemView.getHeight();     //获取item的高度
                scrollDistance = firstViewPosition * itemHeight - itemView.getTop();
            }
        }
        return scrollDistance;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void reportStayDuration() {
        super.reportStayDuration();

        HashMap<String, String> map = new HashMap<>();
        // stayDuration comes from the base class and is sent as a string together with a fixed
        // entrance id and name.
        map.put("entranceID", "75");
        map.put("entranceName", "积分夺宝");
        map.put("duration", String.valueOf(stayDuration));
        ActionStatistics.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", map);
    }
}
