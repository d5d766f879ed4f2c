package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;
import app.helper.AppUtils;

/**
 * The games recommended under a game's detail, four a row (icon and name); a tap opens the game.
 */
public class GameDetailRecMoreGameHView extends ItemCollectionView<AppInfo, GameDetailRecMoreGameHView.ViewHolder> {

    public GameDetailRecMoreGameHView(Context context) {
        super(context);
    }

    public GameDetailRecMoreGameHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 4);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<AppInfo, ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                AppInfo item = getItem(position);
                if (item != null) {
                    Glide.with(holder.icon.getContext()).load(item.getIcon())
                            .placeholder(R.drawable.app_img_default_icon).into(holder.icon);
                    holder.name.setText(item.getAppName());
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        if (item != null) {
            JumpNavigator.openGameDetailWithSource(item.getAppId(), item.getAppName(), getPageSource());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout item = (LinearLayout) itemView;
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(0, AppUtils.dpToPx(6), 0, AppUtils.dpToPx(6));
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            icon = new ImageView(context);
            item.addView(icon, new LinearLayout.LayoutParams(AppUtils.dpToPx(56), AppUtils.dpToPx(56)));
            name = new TextView(context);
            name.setSingleLine();
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            item.addView(name);
        }
    }
}
