/*
 * Renders RalnoRioPrivilegeInfo entries as a two-column vertical grid of cards, each with a title,
 * a description and an icon. The adapter is built inline: onCreateViewHolder inflates the item
 * binding and wraps it in PrivilegeViewHolder. onBindViewHolder then fills that binding from the
 * item at the given position. Taps on items reach onItemClick but have no effect here.
 */
package com.brivivia.android.ui2.ralnorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemRalnoRioPrivilegeBinding;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioPrivilegeInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

import context.AppContext;

public class RalnoRioPrivilegeGView extends ItemCollectionView<RalnoRioPrivilegeInfo, RalnoRioPrivilegeGView.PrivilegeViewHolder> {
    public RalnoRioPrivilegeGView(Context context) {
        super(context);
    }

    public RalnoRioPrivilegeGView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RalnoRioPrivilegeGView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, which is why it can be held in this
        // variable. With 2 spans, items fill the left cell and then the right, row by row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    @Override
    public BaseRecyclerAdapter<RalnoRioPrivilegeInfo, PrivilegeViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<RalnoRioPrivilegeInfo, PrivilegeViewHolder>() {
            @Override
            public void onBindViewHolder(@NonNull PrivilegeViewHolder holder, int position) {
                // The base adapter's own binding runs before the fields below are filled.
                super.onBindViewHolder(holder, position);
                RalnoRioPrivilegeInfo info = getItem(position);
                // When the item is null, the recycled holder keeps whatever text and image it
                // showed before.
                if (info != null) {
                    holder.binding.tvTitle.setText(info.getTitle());
                    holder.binding.tvDesc.setText(info.getDesc());
                    // The same default icon appears while loading and when loading fails, so a
                    // missing or bad URL still leaves an icon in place.
                    Glide.with(AppContext.getContext())
                            .load(info.getIcon())
                            .placeholder(R.drawable.ppx_img_default_icon)
                            .error(R.drawable.ppx_img_default_icon)
                            .into(holder.binding.ivIcon);

                }
            }

            @NonNull
            @Override
            public PrivilegeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated without a parent, so layout params declared on the item's root XML
                // element are not applied; the RecyclerView gives the view its default params
                // instead.
                return new PrivilegeViewHolder(
                        AppItemRalnoRioPrivilegeBinding.inflate(LayoutInflater.from(RalnoRioPrivilegeGView.this.getContext()))
                );
            }
        };
    }

    /**
     * Left empty, so tapping a privilege does nothing.
     */
    @Override
    public void onItemClick(int position, RalnoRioPrivilegeInfo item) {

    }

    /**
     * Keeps the whole binding so bind code can reach any child view without further lookups.
     */
    public static class PrivilegeViewHolder extends RecyclerView.ViewHolder {
        public AppItemRalnoRioPrivilegeBinding binding;

        public PrivilegeViewHolder(AppItemRalnoRioPrivilegeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
