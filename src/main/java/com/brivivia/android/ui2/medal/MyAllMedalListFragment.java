/*
 * Shows a paged list of medal records in a three-column grid, under a header that shows the medal
 * total passed in through the arguments. The base list fragment drives loading through
 * MedalRecordListPresenter and MyAllMedalListAdapter. MedalHeaderHelper supplies the header,
 * layout manager and empty view, and writes the header's count views back into this fragment. Each
 * refresh or page load shows or hides that count depending on whether the page had items. A scroll
 * listener turns the grid's scroll offset into an alpha for the title bar, and switches the back
 * icon tint once the list leaves the top.
 */
package com.brivivia.android.ui2.medal;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentAllMedalListBinding;
import com.brivivia.android.ui.widget.GradientTextView;
import com.brivivia.android.ui2.medal.adapter.MyAllMedalListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.helper.AppUtils;
import holder.BaseEmptyHolder;
import medal.MedalItem;
import app.core.JumpNavigator;
import app.net.model.PageResult;
import ui.medal.MedalRecordListPresenter;
import app.user.UserManager;

import java.lang.ref.SoftReference;

public class MyAllMedalListFragment extends BaseListFragment<MedalRecordListPresenter, MedalItem> implements MedalRecordListPresenter.MedalRecordListView {

    public RelativeLayout medalCountLayout;
    public GradientTextView countTextView;

    private static final String INTENT_KEY_MEDAL_TOTAL = "INTENT_KEY_MEDAL_TOTAL";
    public int medalTotal;

    public AppFragmentAllMedalListBinding binding;

    public int headerHeight;
    public Drawable titleBackground;

    /**
     * Stores the total under this fragment's own argument key; readArguments reads it back and
     * falls back to 0.
     */
    public static MyAllMedalListFragment newInstance(int medalTotal) {
        MyAllMedalListFragment fragment = new MyAllMedalListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_KEY_MEDAL_TOTAL, medalTotal);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MedalRecordListPresenter createPresenter() {
        return new MedalRecordListPresenter(this);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // The helper's constructor reads this fragment's recyclerView and listCallback at the
        // moment this is called.
        return new MedalHeaderHelper(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<MedalItem, ?> createAdapter() {
        return new MyAllMedalListAdapter();
    }

    @Override
    public View createContentView() {
        binding = AppFragmentAllMedalListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key leaves medalTotal at 0, which makes computeScrollY always report 0, so
            // the title bar stays transparent.
            medalTotal = arguments.getInt(INTENT_KEY_MEDAL_TOTAL, 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status-bar spacer is sized to the status bar height so the title bar sits below it.
        headerHeight = SdkUtil.getStatusBarHeight(getActivity());
        binding.viewStatus.getLayoutParams().height = headerHeight;
        binding.btnTitlebarBack.setImageResource(R.drawable.app_ic_title_white);
        binding.btnTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        binding.tvTitlebarName.setText("我的勋章");
        binding.tvTitlebarName.setVisibility(View.VISIBLE);
        // 获取背景Drawable并复制一份
        Drawable background = getResources().getDrawable(R.color.ppx_view_white).mutate();
        // mutate() gives this drawable its own state, so the alpha set in updateTitleAlpha changes
        // only this title bar and no other user of the same color resource.
        binding.layoutTitle.setBackground(background);
        titleBackground = background;

        // Start fully transparent with a white back icon, matching an unscrolled list.
        updateTitleAlpha(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is recomputed from the visible views on each scroll event rather than
                // summed from dy.
                final int scrollY = computeScrollY();
                updateTitleAlpha(scrollY);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Estimates the scroll offset in pixels from the first visible item. At position 0 it is just
     * the negative top of that view. Further down it takes the cached height of item 0, adds
     * (firstPos - 1) times the current first view's height, and subtracts that view's top. For
     * example, a cached height of 400, first position 3, view height 120 and top -30 give 400 + 2
     * × 120 + 30 = 670. Any exception, such as no visible view, yields 0.
     */
    public final int computeScrollY() {
        if (medalTotal == 0) {
            return 0;
        }
        try {
            // The cast holds because GridLayoutManager extends LinearLayoutManager.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            final int firstPos = layoutManager.findFirstVisibleItemPosition();
            final View firstView = layoutManager.findViewByPosition(firstPos);
            if (itemHeights == null) {
                itemHeights = new Integer[1];
            }

            // Only position 0's height is cached, in the single slot of itemHeights, and it is
            // refreshed whenever item 0 is first visible.
            if (firstPos < 1) {
                final View view = layoutManager.findViewByPosition(firstPos);
                itemHeights[firstPos] = view.getHeight();
            }

            final int firstAvgH = firstView.getHeight();
            int scrollY;
            if (firstPos == 0) {
                scrollY = firstPos * firstAvgH - firstView.getTop();
            } else {
                int height = 0;
                for (int i = 0; i < Math.min(firstPos, 1); i++) {
                    height += itemHeights[i];
                }
                scrollY = height + (firstPos - Math.min(firstPos, 1)) * firstAvgH - firstView.getTop();
            }
            return scrollY;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Rows without medal info are ignored; the others open the medal detail page for the current
     * user suffix.
     */
    @Override
    public void onItemClick(int position, MedalItem medalItem) {
        if (medalItem != null && medalItem.getInfo() != null) {
            JumpNavigator.openMedalDetail(UserManager.getUserIdSuffix(), medalItem.getInfo());
        }
    }

    /**
     * Alpha rises with scrollY and is clamped to 255 once scrollY reaches 73dp converted to
     * pixels; at 0 the background is fully transparent.
     */
    public final void updateTitleAlpha(int scrollY) {
        int alpha = (int) Math.min(255f, Math.min(1f, scrollY / AppUtils.dpToPx(73f)) * 255f);
        // 获取背景Drawable并设置透明度
        Drawable background = binding.layoutTitle.getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }
        // The back icon is white only while scrollY is below 1, at the very top; any scroll tints
        // it black against the appearing title background.
        if (scrollY < 1) {
            ImageViewCompat.setImageTintList(binding.btnTitlebarBack, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(binding.btnTitlebarBack, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_black)));
        }

        binding.tvTitlebarName.setAlpha(alpha);
    }

    public static class MedalHeaderHelper extends BaseEmptyHolder<MedalItem> {

        /**
         * A soft reference, so the helper does not by itself keep the fragment reachable; each use
         * checks get() for null.
         */
        public final SoftReference<MyAllMedalListFragment> fragmentRef;

        public MedalHeaderHelper(MyAllMedalListFragment fragment) {
            super(fragment.recyclerView, fragment.listCallback);
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createHeaderView() {
            // When the fragment or its activity is gone, the base header is returned and the
            // fragment's count views stay unset.
            MyAllMedalListFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.getActivity() != null) {
                View contentView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.app_header_my_all_medal, null);
                // setCountVisible relies on these assignments, since it uses medalCountLayout
                // without a null check.
                fragment.medalCountLayout = contentView.findViewById(R.id.layout_medal_count);
                fragment.countTextView = contentView.findViewById(R.id.tv_count);
                return contentView;
            }
            return super.createHeaderView();
        }

        @Override
        public int getBackgroundColorRes() {
            return android.R.color.transparent;
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            // Three columns: medal rows take one column each, and every other row spans all three.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 当 type 是 30（勋章数据）时，占1个空间，其他占3个空间
                    if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().adapter != null && position > 0 && position <= fragmentRef.get().adapter.getDataList().size()) {
                        // Grid position 0 is the header, so position p maps to adapter item p - 1.
                        // For example, position 4 checks item 3 and takes one column only if its
                        // type is 30. Position 0 and positions past the data list fall through to
                        // 3.
                        if (fragmentRef.get().adapter.getItemViewType(position - 1) == 30) {
                            return 1;
                        }
                    }
                    return 3;
                }
            });

            return gridLayoutManager;
        }

        @Override
        public String getEmptyText() {
            return "  ";
        }
    }

    /**
     * Cached height of item 0 for computeScrollY, created lazily with a single slot.
     */
    public Integer[] itemHeights;

    @Override
    public void onRefreshData(PageResult<MedalItem> result, boolean isLastPage) {
        // The header count shows only when this page returned items; its number comes from
        // medalTotal, not from the list size.
        super.onRefreshData(result, isLastPage);
        if (result == null || result.getList() == null || result.getList().size() == 0) {
            setCountVisible(false);
        } else {
            setCountVisible(true);
            updateCountText();
        }
    }

    @Override
    public void onLoadData(PageResult<MedalItem> result, boolean isLastPage) {
        super.onLoadData(result, isLastPage);
        // Same rule for later pages, so a load that returns an empty page hides the count.
        if (result == null || result.getList() == null || result.getList().size() == 0) {
            setCountVisible(false);
        } else {
            setCountVisible(true);
            updateCountText();
        }
    }

    /**
     * For medalTotal 12 this builds "12 枚": characters 0 to 2 ("12 ") get an absolute 36dp size,
     * since the true flag means dip units, and the final character is drawn at 0.45 of the view's
     * text size.
     */
    public final void updateCountText() {
        if (countTextView != null) {
            String text = medalTotal + " 枚";
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new AbsoluteSizeSpan(36, true), 0, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.45f), text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            countTextView.setText(spannableString);
        }
    }

    /**
     * Requires the header to exist, because medalCountLayout is set only in
     * MedalHeaderHelper.createHeaderView.
     */
    public final void setCountVisible(boolean visible) {
        if (visible) {
            medalCountLayout.setVisibility(View.VISIBLE);
        } else {
            medalCountLayout.setVisibility(View.GONE);
        }
    }
}
