/*
 * Shows FAQ entries as FaqInfo rows loaded through AppListApi with an extra optype parameter,
 * inside a side-panel layout whose title bar has a help icon that opens customer service. The row
 * layout depends on SdkUtil.isFromApp, and tapping a row does nothing. For the empty state,
 * FaqEmptyStateProvider inflates faqEmptyLayout and replaces the text of its first TextView. It
 * falls back to the base empty view when the activity has been collected or the layout does not
 * have that shape.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.api.FaqRequest;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.FaqInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.adapter.FaqAdapter;

import app.sdk.AppContextHolder;

import java.lang.ref.SoftReference;

import app.list.AppListApi;
import holder.BaseEmptyHolder;

import ui.ViewInflater;

public class SdkServiceFaqActivity extends BaseSideListActivity<AppListApi<FaqInfo>, FaqInfo> {
    @Override
    public AppListApi<FaqInfo> createPresenter() {
        // Rows are built as FaqInfo, and 806 and true are passed to AppListApi as they are.
        AppListApi appListApi = new AppListApi<>(this, FaqInfo.class, 806, true);
        // The optype parameter takes the value of FaqRequest.serviceOptype at the moment the
        // presenter is created.
        appListApi.addParam("optype", FaqRequest.serviceOptype);
        return appListApi;
    }

    @Override
    public void initView() {
        // The base setup runs first. After it, the title text, title shadow and swipeRefreshLayout
        // background are restyled and the help icon is added.
        super.initView();
        setTitleText(getString(ResourceIds.StringIds.faqTitle));
        setTitleBarShadow(false);
        swipeRefreshLayout.setBackgroundColor(getResources().getColor(ResourceIds.ColorIds.swipeRefreshBackground));
        // The help icon registered under the helpButton id opens customer service through
        // AppContextHolder.
        addTitleIcon(ResourceIds.IdRes2.helpButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContextHolder.openCustomerService();
            }
        });
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<FaqInfo, ?> createAdapter() {
        return new FaqAdapter() {
            @Override
            public int getLayoutResId() {
                // Outside the app, the anonymous FaqAdapter swaps in faqItemFallbackLayout. Inside
                // it, FaqAdapter's own layout is kept.
                if (SdkUtil.isFromApp()) {
                    return super.getLayoutResId();
                } else {
                    return ResourceIds.LayoutIds.faqItemFallbackLayout;
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.faqSideLayout;
    }

    @Override
    public void onItemClick(int position, FaqInfo item) {
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new FaqEmptyStateProvider(this);
    }

    /**
     * Static and holding the activity through a SoftReference, so the provider does not keep a
     * finished activity alive.
     */
    public static class FaqEmptyStateProvider extends BaseEmptyHolder<FaqInfo> {
        public final SoftReference<SdkServiceFaqActivity> activityRef;

        public FaqEmptyStateProvider(SdkServiceFaqActivity activity) {
            // recyclerView and listCallback are read at construction, so both must exist before
            // createListConfig is called.
            super(activity.recyclerView, activity.listCallback);
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            SdkServiceFaqActivity activity = activityRef.get();
            // A collected activity yields the base default empty view.
            if (activity == null) {
                return super.createEmptyView();
            }
            View contentView = ViewInflater.inflate(activity.recyclerView, ResourceIds.LayoutIds.faqEmptyLayout);
            // The text "-到底了-" is set only when the inflated root is a LinearLayout whose first
            // child is a TextView. For example, a root whose first child is an ImageView falls
            // through to the base empty view.
            if (contentView instanceof LinearLayout) {
                ViewGroup contentLayout = (LinearLayout) contentView;
                if (contentLayout.getChildCount() > 0 && contentLayout.getChildAt(0) instanceof TextView) {
                    TextView titleView = (TextView) contentLayout.getChildAt(0);
                    titleView.setText("-到底了-");
                    return contentView;
                }
            }
            // Reached when the layout does not match the expected shape. The inflated view is then
            // discarded and the default empty view is used instead.
            return super.createEmptyView();
        }
    }
}
