/*
 * A vertical category list with one selected row. That row is white, bold and theme-colored, the
 * rows directly above and below get a top or bottom background shape, and all other rows get the
 * plain background. Tapping a different row stores its position and calls selectItem. selectItem
 * rebinds the list, notifies the SortTypeCallback, and about 200 ms later smoothly scrolls so the
 * selected row ends up nearer the middle. Callers can also call selectItem directly after setting
 * selectPosition; passing null only restyles.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.ScrollSpeedLinearLayoutManger;

import app.core.AppEnvUtils;

/**
 * 排序游戏类别view
 */
public class SortTypeListVView extends ItemCollectionView<ClassInfo, SortTypeListVView.ViewHolder> {

    public SortTypeCallback sortTypeCallback;
    /**
     * Starts at 0, so the first category is styled as selected before any tap.
     */
    public int selectPosition = 0;

    public SortTypeListVView(Context context) {
        super(context);
    }

    public SortTypeListVView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SortTypeListVView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        ScrollSpeedLinearLayoutManger mLayoutManager = new ScrollSpeedLinearLayoutManger(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The speed value goes to the custom manager, which drives the smoothScrollToPosition call
        // in selectItem.
        mLayoutManager.setScrollSpeed(0.13f);
        return mLayoutManager;
    }

    @Override
    public BaseRecyclerAdapter<ClassInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<ClassInfo, ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.app_item_sort_type, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ClassInfo itemData = getItem(position);
                holder.mTvSort.setText(itemData.getClassName());
                // The selected row is checked first, then its neighbours. With selectPosition 0 no
                // row matches -1, so only row 1 gets the bottom shape.
                if (selectPosition == position) {
                    holder.mTvSort.setTextColor(AppEnvUtils.getThemeColor());
                    holder.mTvSort.getPaint().setFakeBoldText(true);
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ppx_view_white));
                } else if (position == selectPosition - 1) {
                    holder.mTvSort.setTextColor(ContextCompat.getColor(getContext(), R.color.ppx_text_content));
                    holder.mTvSort.getPaint().setFakeBoldText(false);
                    holder.itemView.setBackgroundResource(R.drawable.app_bg_sort_type_top);
                } else if (position == selectPosition + 1) {
                    holder.mTvSort.setTextColor(ContextCompat.getColor(getContext(), R.color.ppx_text_content));
                    holder.mTvSort.getPaint().setFakeBoldText(false);
                    holder.itemView.setBackgroundResource(R.drawable.app_bg_sort_type_bottom);
                } else {
                    holder.mTvSort.setTextColor(ContextCompat.getColor(getContext(), R.color.ppx_text_content));
                    holder.mTvSort.getPaint().setFakeBoldText(false);
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ppx_view_bg));
                }
            }

            @Override
            public String getItemKey(ClassInfo data) {
                return data.getClassId();
            }
        };
    }

    @Override
    public void onItemClick(int position, ClassInfo data) {
        // Tapping the row that is already selected does nothing, so the callback and the scroll do
        // not repeat.
        if (selectPosition != position) {
            selectPosition = position;
            selectItem(data);
        }
    }

    public void setSortTypeAction(SortTypeCallback sortTypeCallback) {
        this.sortTypeCallback = sortTypeCallback;
    }

    public void selectItem(ClassInfo classInfo) {
        // The refresh runs before the null check, so a null argument still restyles rows for the
        // current selectPosition.
        super.refresh();
        if (classInfo == null) {
            return;
        }
        if (sortTypeCallback != null) {
            sortTypeCallback.onSortTypeSelected(classInfo);
        }
        // 选中后滚动到中间位置
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!SdkUtil.isAlive(SortTypeListVView.this)) {
                    return;
                }

                // 从新计算出索引的偏移量
                RecyclerView.Adapter adapter = getAdapter();
                if (adapter == null) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                int first = layoutManager.findFirstVisibleItemPosition();
                // Half the span between the first and last visible rows. For example, first 3 and
                // last 12 give (12-3)/2f = 4.5, which becomes 4.
                int mBigDelta = (int) ((layoutManager.findLastVisibleItemPosition() - first) / 2f);


                // 滚动到指定的索引
                int index = 0;
                // A row in the upper half scrolls toward an earlier index and one in the lower
                // half toward a later index. smoothScrollToPosition only brings that index into
                // view, which leaves the selected row near the middle. With first 3 and delta 4,
                // selection 5 targets max(0, 1) = 1, and selection 10 targets min(count-1, 14).
                if (selectPosition - first < mBigDelta) {
                    // 选中项位于可见区域上半部分时，向前滚动
                    index = Math.max(0, selectPosition - mBigDelta);
                } else {
                    index = Math.min(adapter.getItemCount() - 1, selectPosition + mBigDelta);
                }
                // Catches an empty adapter, where getItemCount() - 1 is -1 and the min above would
                // return -1.
                if (index < 0) {
                    index = 0;
                }
                smoothScrollToPosition(index);
            }
        }, 200);
    }

    public interface SortTypeCallback {

        void onSortTypeSelected(ClassInfo classInfo);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sort)
        public TextView mTvSort;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
