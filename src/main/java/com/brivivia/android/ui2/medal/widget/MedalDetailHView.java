/*
 * Shows a list of MedalInfo as a horizontal row of 64dp icons, each with 6dp margins on both
 * sides. The adapter is created as a field and attached in the constructor. The constructor also
 * registers a click handler that stores the tapped position in selectedPosition, rebinds every row
 * so the scales update, and then passes the tap on to medalItemClickListener when one is set.
 * setDatas resets the selection to the first item before handing the list to the adapter.
 */
package com.brivivia.android.ui2.medal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.bumptech.glide.Glide;

import java.util.List;

import app.helper.AppUtils;

/**
 * The levels of one medal in a sideways row. The chosen one shows full size, medals not yet
 * obtained are faded; a tap chooses one and tells the medal item listener.
 */
public class MedalDetailHView extends RecyclerView {

    /**
     * Position of the full-size icon, compared against each bound position; it is not
     * range-checked, so a value past the end of the list leaves every icon shrunk.
     */
    public int selectedPosition;
    public BaseRecyclerAdapter.OnItemClickListener<MedalInfo> medalItemClickListener;
    public final BaseRecyclerAdapter<MedalInfo, ViewHolder> medalAdapter = new BaseRecyclerAdapter<MedalInfo, ViewHolder>() {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView icon = new ImageView(parent.getContext());
            // Every slot is fixed at 64dp square, so with the margins each icon takes 76dp of the
            // row.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(AppUtils.dpToPx(64), AppUtils.dpToPx(64));
            params.leftMargin = params.rightMargin = AppUtils.dpToPx(6);
            icon.setLayoutParams(params);
            return new ViewHolder(icon);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The base bind runs before the null check, so it happens even for a row whose item is
            // missing.
            super.onBindViewHolder(holder, position);
            MedalInfo info = getItem(position);
            if (info == null) {
                return;
            }
            // The placeholder drawable fills the icon while the image loads.
            Glide.with(holder.icon.getContext()).load(info.getIcon())
                    .placeholder(R.drawable.app_img_default_icon).into(holder.icon);
            // Status 1 (obtained) and 2 (worn) count as obtained.
            holder.icon.setAlpha(info.getStatus() == MedalInfo.MEDAL_STATE_HAD_GET || info.getStatus() == MedalInfo.MEDAL_STATE_HAD_WEAR ? 1f : 0.4f);
            // Scaling instead of resizing keeps every slot 64dp, so the row does not shift when
            // the choice changes; an unchosen icon draws at about 51dp.
            float scale = position == selectedPosition ? 1f : 0.8f;
            holder.icon.setScaleX(scale);
            holder.icon.setScaleY(scale);
        }
    };

    public MedalDetailHView(Context context) {
        this(context, null);
    }

    public MedalDetailHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(medalAdapter);
        medalAdapter.setItemClickListener((position, info) -> {
            selectedPosition = position;
            // Every row is rebound because both the old and the new chosen icons need their scale
            // changed.
            medalAdapter.notifyDataSetChanged();
            if (medalItemClickListener != null) {
                medalItemClickListener.onItemClick(position, info);
            }
        });
    }

    public void setMedalItemClickListener(BaseRecyclerAdapter.OnItemClickListener<MedalInfo> listener) {
        this.medalItemClickListener = listener;
    }

    /** The list's adapter, or null while no list is set (a single medal shows no list). */
    public BaseRecyclerAdapter<MedalInfo, ViewHolder> getMedalAdapter() {
        // Callers get null for an empty adapter and must check for it before use.
        return medalAdapter.getItemCount() > 0 ? medalAdapter : null;
    }

    public void setDatas(List<MedalInfo> medals) {
        // Reset before the new list goes in, so a choice from an older, longer list does not carry
        // over.
        selectedPosition = 0;
        medalAdapter.setData(medals);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public ViewHolder(ImageView icon) {
            super(icon);
            this.icon = icon;
        }
    }
}
