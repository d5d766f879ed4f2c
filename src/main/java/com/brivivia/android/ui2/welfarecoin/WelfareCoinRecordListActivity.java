/*
 * A paged list screen for the user's welfare-coin records, with a header showing the current
 * balance and the amount expiring today. Loading is driven by the base list activity through
 * WelfareCoinRecordPresenter, and tapping a record opens its detail screen. An explanation action
 * in the title bar shows the tips text passed in through the intent, but only when that text is
 * present. EmptyHolder supplies a custom empty-state view and holds the activity through a soft
 * reference.
 */
package com.brivivia.android.ui2.welfarecoin;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityWelfareCoinRecordListBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.WelfareCoinRecordInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.WelfareCoinRecordAdapter;

import app.core.JumpNavigator;

import app.presenter.WelfareCoinRecordPresenter;

import app.helper.AppUtils;

import app.sdk.LoadingHelper;

import app.user.UserManager;

import context.AppContext;

import holder.BaseEmptyHolder;

import java.lang.ref.SoftReference;

public class WelfareCoinRecordListActivity extends BaseListActivity<WelfareCoinRecordPresenter, WelfareCoinRecordInfo>
        implements WelfareCoinRecordPresenter.WelfareCoinRecordView {

    /**
     * Read from the intent; when it is null or empty, the explanation action does nothing.
     */
    public String tips;
    public AppActivityWelfareCoinRecordListBinding binding;

    @Override
    public void getIntentData() {
        super.getIntentData();
        try {
            tips = getIntent().getStringExtra("INTENT_WELFARE_TIPS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        super.initView();

        setTitleText(AppContext.getContext().getResources().getString(R.string.ppx_welfare_coin));
        addTitleAction(R.id.tv_title_text, AppContext.getContext().getResources().getString(R.string.ppx_welfare_coin_explanation),
                v -> onExplainClick(v));

        // The expiring-today row shows only when a positive amount expires today.
        if (UserManager.getWelfareCoinExpiringToday() <= 0) {
            binding.layoutHeader.llFrozen.setVisibility(View.GONE);
        } else {
            binding.layoutHeader.llFrozen.setVisibility(View.VISIBLE);
        }
        binding.layoutHeader.tvBalance.setText(UserManager.getFormattedWelfareCoin());
        binding.layoutHeader.tvFrozenBalance.setText(UserManager.getFormattedWelfareCoinExpiringToday());
    }

    @Override
    public View createContentView() {
        binding = AppActivityWelfareCoinRecordListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public WelfareCoinRecordPresenter createPresenter() {
        // Also stores the presenter in the inherited field, as well as returning it.
        presenter = new WelfareCoinRecordPresenter(this);
        return presenter;
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<WelfareCoinRecordInfo, ?> createAdapter() {
        // Reuses the shared record adapter and only swaps in this screen's item layout.
        return new WelfareCoinRecordAdapter() {
            @Override
            public int getItemLayoutId() {
                return R.layout.app_item_welfare_coin_record;
            }
        };
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new EmptyHolder(WelfareCoinRecordListActivity.this);
    }

    @Override
    public void onItemClick(int position, WelfareCoinRecordInfo record) {
        JumpNavigator.openWelfareCoinRecordDetail(record);
    }

    /**
     * Only the balance is refreshed here; the expiring-today amount and the visibility of its row
     * keep their initial values.
     */
    @Override
    public void onUserInfoChanged() {
        try {
            binding.layoutHeader.tvBalance.setText(UserManager.getFormattedWelfareCoin());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onExplainClick(View view) {
        if (!TextUtils.isEmpty(tips)) {
            JumpNavigator.openAppMessageSimple(AppContext.getContext().getResources().getString(R.string.ppx_welfare_coin_explanation),
                    tips, true);
        }
    }

    /**
     * Builds the list's empty-state view from the activity's recycler view. The soft reference
     * lets the activity be collected while this holder is still alive.
     */
    public static class EmptyHolder extends BaseEmptyHolder<WelfareCoinRecordInfo> {

        public final SoftReference<WelfareCoinRecordListActivity> activityRef;

        public EmptyHolder(WelfareCoinRecordListActivity activity) {
            // Reads recyclerView and listCallback from the activity, so these must already be set
            // when the holder is built.
            super(activity.recyclerView, activity.listCallback);

            setEmptyText(AppContext.getContext().getResources().getString(R.string.ppx_welfare_coin_norecord));
            activityRef = new SoftReference<>(activity);
            setEmptyType(0);
        }

        @Override
        public View createEmptyView() {
            // If the activity has been collected, the base class's default empty view is used
            // instead.
            if (activityRef == null || activityRef.get() == null) {
                return super.createEmptyView();
            }

            View view = LoadingHelper.EmptyViewBuilder.create(1, getContext())
                    .setRecyclerView(activityRef.get().recyclerView)
                    .setIcon(R.drawable.app_ic_group_chat_search_empty)
                    .setMarginTop(0)
                    .setTip(getEmptyText())
                    .build();
            try {
                // Resizing is skipped when the built view has no such image.
                ImageView img = view.findViewById(ResourceIds.IdRes2.ivEmpty);
                if (img != null) {
                    ViewGroup.LayoutParams lp = img.getLayoutParams();
                    lp.width = AppUtils.dpToPx(120.0F);
                    lp.height = AppUtils.dpToPx(90.0F);
                    img.setLayoutParams(lp);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            return view;
        }
    }
}
