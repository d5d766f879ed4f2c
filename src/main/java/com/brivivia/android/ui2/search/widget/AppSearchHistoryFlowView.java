/*
 * Shows search-history strings as wrapping tag chips and passes a tapped tag's text to an optional
 * listener. createLayoutManager lays items left to right and wraps them onto new rows.
 * createAdapter binds each String directly into the tag text of an inflated tag layout. Clicks
 * arrive through onItemClick, which does nothing until setOnTagClickListener has stored a
 * listener.
 */
package com.brivivia.android.ui2.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemSearchHotClassTagBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

/**
 * @Description: 历史标签列表View
 *
 */
public class AppSearchHistoryFlowView extends ItemCollectionView<String, AppSearchHistoryFlowView.HistoryTagViewHolder> {
    /**
     * Null until setOnTagClickListener runs; being public, it can also be assigned directly with
     * the same effect.
     */
    public OnTagClickListener tagClickListener = null;

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // A LineFleBoxLayoutManager whose maxLines stays at 0, so its line trimming is off and
        // every history row is kept; only the base FlexboxLayoutManager setters are used.
        FlexboxLayoutManager layoutManager = new LineFleBoxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter<String, HistoryTagViewHolder>() {

            @Override
            @NonNull
            public HistoryTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated with attachToParent false because RecyclerView adds the item view
                // itself.
                return new HistoryTagViewHolder(AppItemSearchHotClassTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }


            @Override
            public void onBindViewHolder(@NonNull HistoryTagViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                AppItemSearchHotClassTagBinding binding = holder.binding;
                String bean = getItem(position);
                // A null entry shows as empty text, because TextView treats null as an empty
                // string.
                binding.tvTag.setText(bean);
            }
        };
    }

    public AppSearchHistoryFlowView(Context context) {
        super(context);
    }

    public AppSearchHistoryFlowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSearchHistoryFlowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public ItemDecoration getItemDecoration() {
        return super.getItemDecoration();
    }

    /**
     * Only the tag text is passed on; the position is not used.
     */
    @Override
    public void onItemClick(int position, String bean) {
        // The listener is optional; with none set, the click is dropped.
        if (tagClickListener != null) {
            tagClickListener.onTagClick(bean);
        }
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the tag text without findViewById.
     */
    public static class HistoryTagViewHolder extends RecyclerView.ViewHolder {

        public AppItemSearchHotClassTagBinding binding;

        public HistoryTagViewHolder(AppItemSearchHotClassTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(String word);
    }
}
