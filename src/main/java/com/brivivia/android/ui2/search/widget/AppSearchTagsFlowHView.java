/*
 * Shows game class tags as wrapping chips capped at two rows and opens the matching genre list
 * when a tag is tapped. createLayoutManager builds a LineFleBoxLayoutManager with maxLines 2, so
 * tags that would fall on a third or later row are not laid out. createAdapter binds each
 * HomeGameClassBean's class name into the tag text. onItemClick passes the bean's name and id to
 * JumpNavigator.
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
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

import app.core.JumpNavigator;

/**
 * @Description: 标签列表View
 *
 */
public class AppSearchTagsFlowHView extends ItemCollectionView<HomeGameClassBean, AppSearchTagsFlowHView.TagViewHolder> {
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LineFleBoxLayoutManager layoutManager = new LineFleBoxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // Rows past the second are cut in getFlexLinesInternal. With tags that would fill four
        // rows, only the first two rows are laid out.
        layoutManager.setMaxLines(2);
        return layoutManager;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter<HomeGameClassBean, TagViewHolder>() {

            @Override
            @NonNull
            public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Uses the same tag layout as the search-history chips, so both lists look alike.
                return new TagViewHolder(AppItemSearchHotClassTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }


            @Override
            public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                AppItemSearchHotClassTagBinding binding = holder.binding;
                HomeGameClassBean bean = getItem(position);
                // Only the class name is shown; the class id is read only when the tag is clicked.
                binding.tvTag.setText(bean.getClassName());
            }
        };
    }

    public AppSearchTagsFlowHView(Context context) {
        super(context);
    }

    public AppSearchTagsFlowHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSearchTagsFlowHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

    @Override
    public void onItemClick(int position, HomeGameClassBean bean) {
        // The last argument is a fixed label naming where the jump came from. The bean must not be
        // null, since its name and id are read directly.
        JumpNavigator.openGameGenreList(bean.getClassName(), bean.getClassId(), "搜索页热门标签");

    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {

        public AppItemSearchHotClassTagBinding binding;

        public TagViewHolder(AppItemSearchHotClassTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
