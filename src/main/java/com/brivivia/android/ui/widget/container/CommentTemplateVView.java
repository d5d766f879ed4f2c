/*
 * Lists comment templates as one text row each and hands the tapped template to a listener
 * registered through setCallback. Until a listener is set, taps do nothing. The adapter binds only
 * the template text and keys rows by template id.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.CommentTemplateInfo;
import com.brivivia.android.databinding.AppItemCommentTemplateBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

/**
 * The comment templates of a game (cmd 10919), one row each; a tap hands the template to the
 * callback, which sends it as the comment.
 */
public class CommentTemplateVView extends ItemCollectionView<CommentTemplateInfo, CommentTemplateVView.ViewHolder> {

    /**
     * Implemented by the host to receive the template the user picked.
     */
    public interface OnTemplateClickListener {
        void onTemplateClick(CommentTemplateInfo info);
    }

    /**
     * Public, so it can be set directly as well as through setCallback; while it is null, taps are
     * ignored.
     */
    public OnTemplateClickListener callback;

    public CommentTemplateVView(Context context) {
        super(context);
    }

    public CommentTemplateVView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentTemplateVView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(OnTemplateClickListener callback) {
        this.callback = callback;
    }

    @Override
    public BaseRecyclerAdapter<CommentTemplateInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<CommentTemplateInfo, ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The row is inflated through view binding, and the holder keeps that binding to
                // reach the row's views.
                return new ViewHolder(AppItemCommentTemplateBinding.inflate(
                        LayoutInflater.from(getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                CommentTemplateInfo info = getItem(position);
                // A null item shows empty text rather than leaving a recycled row's old content.
                holder.binding.tvContent.setText(info == null ? "" : info.getContent());
            }

            @Override
            public String getItemKey(CommentTemplateInfo item) {
                return item.getId();
            }
        };
    }

    @Override
    public void onItemClick(int position, CommentTemplateInfo data) {
        // Both checks matter: with no listener or a null item the tap ends silently.
        if (callback != null && data != null) {
            callback.onTemplateClick(data);
        }
    }

    /**
     * Wraps the generated binding, whose root becomes the item view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AppItemCommentTemplateBinding binding;

        public ViewHolder(AppItemCommentTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
