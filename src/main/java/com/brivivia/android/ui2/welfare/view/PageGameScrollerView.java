/*
 * Shows AppInfo games in a horizontal RecyclerView whose cells are built in code and share the
 * width equally. The adapter is created with the view, and the constructor wires the layout
 * manager, the adapter and the item click that opens a game's detail page. Gift button clicks all
 * go to one listener field, which is read at click time. Because of that, setOnGiftClickListener
 * takes effect on rows that are already bound.
 */
package com.brivivia.android.ui2.welfare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import java.util.List;

import app.core.JumpNavigator;
import app.helper.AppUtils;

/**
 * A sideways row of games, four to a screen width, each with its gift button: a tap on a game
 * opens it, a tap on the button goes to the gift click listener.
 */
public class PageGameScrollerView extends RecyclerView {

    /**
     * Cells per width: cell width is the width divided by this with integer division; for example
     * 1080 px gives 270 px per cell.
     */
    public static final int PAGE_SIZE = 4;

    /**
     * One listener shared by every row; null means gift taps do nothing.
     */
    public View.OnClickListener giftClickListener;
    public final BaseRecyclerAdapter<AppInfo, ViewHolder> gameAdapter = new BaseRecyclerAdapter<AppInfo, ViewHolder>() {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Falls back to the screen width when the parent is not laid out yet and reports 0.
            // The width is fixed when the holder is created, so recycled holders keep the width
            // they were made with.
            int width = (parent.getWidth() > 0 ? parent.getWidth() : AppUtils.getScreenSize()[0]) / PAGE_SIZE;
            return new ViewHolder(parent.getContext(), width);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            AppInfo item = getItem(position);
            // Nothing is bound for a null item.
            if (item == null) {
                return;
            }
            Glide.with(holder.icon.getContext()).load(item.getIcon())
                    .placeholder(R.drawable.app_img_default_icon).into(holder.icon);
            holder.name.setText(item.getAppName());
            // The lambda reads giftClickListener when clicked, not when bound; the listener only
            // receives the button view, not the position or the game.
            holder.giftButton.setOnClickListener(v -> {
                if (giftClickListener != null) {
                    giftClickListener.onClick(v);
                }
            });
        }
    };

    public PageGameScrollerView(Context context) {
        this(context, null);
    }

    public PageGameScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal, not reversed.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(gameAdapter);
        // A tap on a cell opens the game's detail page with its id and name.
        gameAdapter.setItemClickListener((position, item) ->
                JumpNavigator.openGameDetailDefault(item.getAppId(), item.getAppName()));
    }

    public void setDatas(List<AppInfo> games) {
        gameAdapter.setData(games);
    }

    public void setOnGiftClickListener(View.OnClickListener listener) {
        this.giftClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView giftButton;

        public ViewHolder(Context context, int width) {
            super(new LinearLayout(context));
            LinearLayout item = (LinearLayout) itemView;
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(0, AppUtils.dpToPx(6), 0, AppUtils.dpToPx(6));
            item.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            icon = new ImageView(context);
            item.addView(icon, new LinearLayout.LayoutParams(AppUtils.dpToPx(52), AppUtils.dpToPx(52)));
            name = new TextView(context);
            name.setSingleLine();
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            item.addView(name);
            giftButton = new TextView(context);
            giftButton.setText("领礼包");
            giftButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            giftButton.setTextColor(ContextCompat.getColor(context, R.color.ppx_theme));
            item.addView(giftButton);
        }
    }
}
