/*
 * A two-column grid of welfare entrance tiles, each showing an image loaded from its item's URL.
 * All tiles share one static width, and each tile's height is derived from that width. A tap on a
 * tile picks its destination by the item's type: types 1 to 3 open the detail list for that type,
 * type 4 opens the transfer-game page, and any other type does nothing. Each of the four handled
 * types also reports its own statistics event.
 */
package com.brivivia.android.ui2.welfare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemWelfareEntranceViewBinding;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import app.core.JumpNavigator;

import app.helper.AppUtils;

import stat.StatReporter;

import image.ImageOptions;

public class WelfareEntranceView extends ItemCollectionView<WelfareCenterItem, WelfareEntranceView.EntranceViewHolder> {

    /**
     * Computed once, when the class loads, from the screen width at that moment. Example: a 1080
     * px screen at density 3 gives (1080 − 108) / 2 = 486 px.
     */
    public static final int itemWidth = (AppUtils.getScreenSize()[0] - AppUtils.dpToPx(36.0F)) / 2;

    public WelfareEntranceView(Context context) {
        super(context);
    }

    public WelfareEntranceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WelfareEntranceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void onItemClick(int position, WelfareCenterItem item) {
        // The same type number is passed on to openWelfareDetailList, so the list page receives
        // the tapped type.
        if (item.getType() == 2) {
            JumpNavigator.openWelfareDetailList(item, 2, getPageSource());
            StatReporter.report("主界面", "福利中心", "游戏福利入口");
        } else if (item.getType() == 1) {
            JumpNavigator.openWelfareDetailList(item, 1, getPageSource());
            StatReporter.report("主界面", "福利中心", "平台福利入口");
        } else if (item.getType() == 3) {
            JumpNavigator.openWelfareDetailList(item, 3, getPageSource());
            StatReporter.report("主界面", "福利中心", "交易专区入口");
        } else if (item.getType() == 4) {
            JumpNavigator.openTransferGame();
            StatReporter.report("主界面", "福利中心", "转游福利入口");
        }
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter<WelfareCenterItem, EntranceViewHolder>() {
            @NonNull
            @Override
            public EntranceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
                return new EntranceViewHolder(AppItemWelfareEntranceViewBinding
                        .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
            }

            @Override
            public void onBindViewHolder(@NonNull EntranceViewHolder viewHolder, int position) {

                // The super call runs before the null check, so it still runs for positions whose
                // item is null.
                super.onBindViewHolder(viewHolder, position);
                AppItemWelfareEntranceViewBinding itemBinding = viewHolder.binding;

                WelfareCenterItem item = getItem(position);

                if (item == null) {
                    return;
                }

                ViewGroup.LayoutParams params = itemBinding.ivIcon.getLayoutParams();
                params.width = getItemWidth();
                // Dividing by a constant below 1 makes the icon taller than it is wide: 486 px
                // gives (int) 536.2 = 536 px.
                params.height = (int) (getItemWidth() / 0.906417F);
                itemBinding.ivIcon.setLayoutParams(params);


                // Glide uses the application context here, so the request is not tied to this
                // view's lifecycle. The placeholder icon shows until the image loads, and stays if
                // the load fails.
                com.bumptech.glide.Glide.with(BaseApplication.getAppContext())
                        .load(item.getImageUrl())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(itemBinding.ivIcon);
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // The span count of 2 here must match the divider's span count in getItemDecoration.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Puts a 12 dp gap between tiles across the two columns.
        return new GridDivider(2, AppUtils.dpToPx(12.0F), false);
    }

    /**
     * Keeps the inflated binding, so bind can reach the icon view without looking it up again.
     */
    public static class EntranceViewHolder extends RecyclerView.ViewHolder {

        public AppItemWelfareEntranceViewBinding binding;

        public EntranceViewHolder(AppItemWelfareEntranceViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static int getItemWidth() {
        return itemWidth;
    }
}
