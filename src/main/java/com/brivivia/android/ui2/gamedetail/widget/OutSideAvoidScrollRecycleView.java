/*
 * Fixes a horizontal linear layout in the constructor and claims every gesture as it begins.
 * setDatas replaces the adapter on each call with one that builds fixed-size image cells, loads
 * each picture with Glide, and on a tap opens the preview over the whole picture list at the
 * tapped position.
 */
package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import java.util.List;

import app.core.JumpNavigator;
import app.helper.AppUtils;

/**
 * A horizontal list inside the game detail's pages: while touched, the outer pager and scroll
 * view leave its gestures to it. setDatas shows the game's pictures, a tap opening the preview.
 */
public class OutSideAvoidScrollRecycleView extends RecyclerView {

    public OutSideAvoidScrollRecycleView(Context context) {
        this(context, null);
    }

    public OutSideAvoidScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asked on ACTION_DOWN only, because a ViewGroup clears this request when a gesture ends
        // and again at the next down, so it has to be made again for every new touch; for the rest
        // of the gesture, even a vertical drag stays with this list.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setDatas(final List<ImageInfo> pictures) {
        // A new adapter on each call replaces the old one, so the list shows exactly the pictures
        // given in this call.
        BaseRecyclerAdapter<ImageInfo, ViewHolder> adapter = new BaseRecyclerAdapter<ImageInfo, ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(Color.LTGRAY);
                // Each cell is a fixed 120 × 200 dp portrait with an 8 dp gap on its right, and
                // the light gray background fills the cell until the image loads.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(AppUtils.dpToPx(120), AppUtils.dpToPx(200));
                params.rightMargin = AppUtils.dpToPx(8);
                imageView.setLayoutParams(params);
                return new ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageInfo info = getItem(position);
                if (info != null) {
                    // The thumbnail is used when it is present; otherwise the big image is loaded.
                    String url = !TextUtils.isEmpty(info.getThumbImageUrl()) ? info.getThumbImageUrl() : info.getBigImageUrl();
                    Glide.with(holder.itemView.getContext()).load(url).into((ImageView) holder.itemView);
                }
            }
        };
        // The preview gets the adapter's full list together with the tapped index, so it opens on
        // that picture within the whole set.
        adapter.setItemClickListener((position, info) -> JumpNavigator.openImagePreview(adapter.getDataList(), position));
        // The data is set before setAdapter, so the list's first layout already has the pictures.
        adapter.setData(pictures);
        setAdapter(adapter);
    }
}
