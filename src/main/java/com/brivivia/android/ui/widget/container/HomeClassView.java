/*
 * Shows app classes as a four-column vertical grid of colored tiles. Each bind sets the class name
 * and tints the tile background by its position. A tap on a tile switches to main tab 2,
 * broadcasts the class id for that tab, and reports the click.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.core.JumpNavigator;
import util.BroadcastHelper;
import report.ActionReporter;

public class HomeClassView extends ItemCollectionView<ClassInfo, HomeClassView.ViewHolder> {

    public HomeClassView(Context context) {
        super(context);
    }

    public HomeClassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeClassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Four tiles per row, so the eight positions that get a color fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        return gridLayoutManager;
    }

    @Override
    public void onItemClick(int position, ClassInfo item) {
        // The tab switch comes before the broadcast that carries the class id, and the click is
        // reported last with the same id.
        JumpNavigator.openMainTab(2, 0, null);
        Intent intent = new Intent(Actions.HOME_GAME_HUB_SHOW_CLASS);
        intent.putExtra("classId", item.getClassId());
        BroadcastHelper.send(intent);
        ActionReporter.report("ACTION_CLICK_HOME_CLASSIFY_ITEM", item.getClassId());
    }

    @Override
    public BaseRecyclerAdapter<ClassInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<ClassInfo, ViewHolder>() {

            // Inflates without attaching to the parent; the RecyclerView adds the view itself.
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.app_item_special_class, parent, false);
                return new ViewHolder(convertView);
            }

            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int position) {
                super.onBindViewHolder(viewHolder, position);
                ClassInfo info = getItem(position);
                viewHolder.mTvClassName.setText(info.getClassName());
                try {
                    // The cast needs the tile background to be a GradientDrawable. If it is not,
                    // or if the optional binding left mLayoutClass null, the exception is caught
                    // below and only the name is shown.
                    GradientDrawable background = (GradientDrawable) viewHolder.mLayoutClass.getBackground();
                    // Only positions 0 to 7 get a color; from position 8 on there is no setColor
                    // call, so the drawable keeps whatever color it already has.
                    switch (position) {
                        case 0:
                            background.setColor(Color.parseColor("#00DCCE"));
                            break;
                        case 1:
                            background.setColor(Color.parseColor("#64D342"));
                            break;
                        case 2:
                            background.setColor(Color.parseColor("#FF7634"));
                            break;
                        case 3:
                            background.setColor(Color.parseColor("#FF496C"));
                            break;
                        case 4:
                            background.setColor(Color.parseColor("#007AFF"));
                            break;
                        case 5:
                            background.setColor(Color.parseColor("#FF3D37"));
                            break;
                        case 6:
                            background.setColor(Color.parseColor("#745EFC"));
                            break;
                        case 7:
                            background.setColor(Color.parseColor("#FFD700"));
                            break;
                    }
                } catch (Exception e) {
                   // Coloring failures are printed and otherwise ignored, so one bad tile does not
                   // stop the bind.
                   e.printStackTrace();
                }
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_name)
        public TextView mTvClassName;

        @BindView(R.id.layout_class)
        public LinearLayout mLayoutClass;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView when the holder is
            // created, so onBindViewHolder can use them directly.
            ButterKnife.bind(this, itemView);
        }
    }


}
