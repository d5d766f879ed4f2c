/*
 * A horizontal RecyclerView that lists a user's medals as icons whose width is set to the list's
 * own height. The constructor reads visibleCount from XML and then calls init, which installs the
 * layout manager, the divider and the adapter, and registers this view as the click listener. The
 * adapter is attached only when setDatas runs. A tap opens the medal detail screen, but only once
 * setUserId has supplied a non-empty id; pageSource is only stored and returned.
 */
package com.brivivia.android.ui.widget.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemPersonalMedalBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.ui.widget.recyclerview.divider.LinearDivider;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import app.helper.AppUtils;

import image.ImageOptions;

import java.util.List;

public class PersonalMedalHView extends RecyclerView implements BaseRecyclerAdapter.OnItemClickListener<MedalInfo> {

    /**
     * Used as the gap between items in dp, not as a count. The default of 12 gives 12 dp spacers.
     */
    public int visibleCount = 12;
    /**
     * Only kept for getPageSource; nothing else in this class reads it.
     */
    public String pageSource = "";
    public BaseRecyclerAdapter<MedalInfo, MedalViewHolder> adapter;
    // 勋章用户ID
    public String userId;

    public PersonalMedalHView(Context context) {
        this(context, null);
    }

    public PersonalMedalHView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("Recycle")
    public PersonalMedalHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // visibleCount falls back to 12 when it is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PersonalMedalHView, defStyleAttr, 0);
        if (typedArray != null) {
            visibleCount = typedArray.getInt(R.styleable.PersonalMedalHView_visibleCount, 12);
        }
        // Runs after visibleCount is read, because the divider created in init takes its width
        // from that value.
        init();
    }

    public final RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Lets the manager prefetch the first three medals when this list is nested in another
        // scrolling list.
        mLayoutManager.setInitialPrefetchItemCount(3);
        return mLayoutManager;
    }

    public final BaseRecyclerAdapter<MedalInfo, MedalViewHolder> createAdapter() {
        BaseRecyclerAdapter<MedalInfo, MedalViewHolder> adapter = new BaseRecyclerAdapter<MedalInfo, MedalViewHolder>() {

            @NonNull
            @Override
            public MedalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MedalViewHolder(AppItemPersonalMedalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull final MedalViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                MedalInfo medalInfo = getItem(position);
                if (medalInfo != null) {
                    // Setting the icon width to the RecyclerView's height is meant to give square
                    // icons when the icon fills the row height.
                    ViewGroup.LayoutParams layoutParams = holder.binding.ivIcon.getLayoutParams();
                    layoutParams.width = getHeight();
                    holder.binding.ivIcon.setLayoutParams(layoutParams);
                    Glide.with(holder.binding.ivIcon.getContext())
                            .load(medalInfo.getIcon())
                            .diskCacheStrategy(ImageOptions.DEFAULT)
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(holder.binding.ivIcon);
                    // getHeight() can still be 0 while the first rows are bound before layout, so
                    // the same width is applied again after the current layout pass.
                    holder.binding.getRoot().post(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams layoutParams = holder.binding.ivIcon.getLayoutParams();
                            layoutParams.width = getHeight();
                            holder.binding.ivIcon.setLayoutParams(layoutParams);
                        }
                    });
                }
            }
        };
        return adapter;
    }

    private RecyclerView.ItemDecoration getItemDecoration() {
        // For example, visibleCount 12 becomes a transparent horizontal divider dpToPx(12) wide.
        return new LinearDivider(LinearLayout.HORIZONTAL, AppUtils.dpToPx(visibleCount), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    public final void init() {
        // Keeps this list out of nested scrolling with any scrolling parent.
        setNestedScrollingEnabled(false);
        setLayoutManager(createLayoutManager());
        addItemDecoration(getItemDecoration());
        // The adapter is created here but not attached; setDatas attaches it.
        adapter = createAdapter();
        adapter.setItemClickListener(this);
    }

    @Override
    public void onItemClick(int position, MedalInfo data) {
        // A null or empty userId turns taps into no-ops.
        if (!TextUtils.isEmpty(userId)) {
            JumpNavigator.openMedalDetail(userId, data);
        }
    }

    public void setDatas(List<MedalInfo> datas) {
        // Detaching and reattaching the same adapter makes RecyclerView drop its current item
        // views, so every medal is rebound, and its width recomputed, for the new list.
        setAdapter(null);
        setAdapter(adapter);
        adapter.setData(datas);
    }

    public String getPageSource() {
        return pageSource;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class MedalViewHolder extends RecyclerView.ViewHolder {

        /**
         * The generated view binding for the medal item layout, whose ivIcon the adapter resizes
         * and loads.
         */
        public AppItemPersonalMedalBinding binding;

        public MedalViewHolder(@NonNull AppItemPersonalMedalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
