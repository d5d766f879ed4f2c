/*
 * Shows one row per app class, each with a name, a six-app grid, and either a refresh control or a
 * link to the game hub tab. Rows page through a class's apps six at a time. A refresh tap raises
 * that class's entry in clickCounts, and the next bind of the row reads it back to pick the page
 * and the control to show. Both controls share onActionClickListener, which finds the row's
 * ClassAppListInfo through the view tag, and setDatas sends every class back to its first page.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.ClassAppListInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.core.JumpNavigator;
import broadcast.BroadcastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeClassAppListView extends ItemCollectionView<ClassAppListInfo, HomeClassAppListView.ViewHolder> {

    /**
     * Maps a class id to how many times its refresh control was tapped; a missing key counts as
     * zero.
     */
    public HashMap<String, Integer> clickCounts = new HashMap<>();

    public HomeClassAppListView(Context context) {
        super(context);
    }

    public HomeClassAppListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeClassAppListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Row taps do nothing; the row reacts only through the two action layouts bound below.
     */
    @Override
    public void onItemClick(int position, ClassAppListInfo item) {
    }

    @Override
    public BaseRecyclerAdapter<ClassAppListInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<ClassAppListInfo, ViewHolder>() {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.app_item_home_class_app_list, viewGroup, false);
                return new ViewHolder(convertView);
            }

            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int position) {
                super.onBindViewHolder(viewHolder, position);
                ClassAppListInfo info = getItem(position);
                int clickCount = getClickCount(info.getClassId());
                viewHolder.mTvClassName.setText(info.getClassName());

                viewHolder.mViewCollection6app.setDatas(fillAppList(info.getAppInfos(), clickCount));
                List<AppInfo> appInfos = info.getAppInfos();
                int maxRefreshCount = 0;
                if (appInfos != null) {
                    // Number of six-app pages, rounded up: 20 apps give ceil(20 / 6f) = 4.
                    maxRefreshCount = (int) Math.ceil(appInfos.size() / 6f);
                }
                // Refresh stays visible while another page is left and at most three refreshes
                // were made. With 4 pages, counts 0 to 2 show refresh and count 3 shows the hub
                // link, while 40 apps (7 pages) still switch after count 3. An empty or null app
                // list gives 0 pages, so the hub link shows at once.
                if (clickCount <= 3 && clickCount < maxRefreshCount - 1) {
                    viewHolder.mLayoutRefresh.setVisibility(View.VISIBLE);
                    viewHolder.mLayoutToWeldaDex.setVisibility(View.GONE);
                } else {
                    viewHolder.mLayoutRefresh.setVisibility(View.GONE);
                    viewHolder.mLayoutToWeldaDex.setVisibility(View.VISIBLE);
                }
                // The tag carries the row's data to the shared click listener, which gets no
                // position of its own.
                viewHolder.mLayoutRefresh.setTag(info);
                viewHolder.mLayoutToWeldaDex.setTag(info);
                viewHolder.mLayoutRefresh.setOnClickListener(onActionClickListener);
                viewHolder.mLayoutToWeldaDex.setOnClickListener(onActionClickListener);
            }

            // Picks the page of six apps for the given refresh count, wrapping around the list
            private List<AppInfo> fillAppList(List<AppInfo> appInfoList, int clickIndex) {
                List<AppInfo> list = new ArrayList<>();
                if (appInfoList == null || appInfoList.size() == 0) {
                    return list;
                }
                // Indices wrap modulo the list size, so a short last page is topped up from the
                // start: 20 apps at count 3 give indices 18, 19, 0, 1, 2, 3, and a list of fewer
                // than six apps repeats itself.
                for (int i = clickIndex * 6; i < (clickIndex + 1) * 6; i++) {
                    int index = i % appInfoList.size();
                    list.add(appInfoList.get(index));
                }
                return list;
            }
        };
    }

    public final int getClickCount(String classId) {
        if (clickCounts.get(classId) == null) {
            return 0;
        } else {
            return clickCounts.get(classId);
        }
    }

    private void setClickTimeIncrease(String classId) {
        int clickCount = getClickCount(classId);
        // The pre-increment stores the old count plus one, starting from 0 for a class that was
        // never tapped.
        clickCounts.put(classId, ++clickCount);
    }

    public View.OnClickListener onActionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClassAppListInfo tag = (ClassAppListInfo) v.getTag();
            if (tag != null) {
                switch (v.getId()) {
                    case R.ViewIds.layout_refresh:
                        // The count is raised before refresh() so any bind it triggers already
                        // sees the next page.
                        setClickTimeIncrease(tag.getClassId());
                        refresh();
                        break;
                    case R.ViewIds.layout_to_game_hub:
                        // Switches to main tab 2, then broadcasts the class id for the receiver of
                        // HOME_GAME_HUB_SHOW_CLASS.
                        JumpNavigator.openMainTab(2, 0, null);
                        Intent weldaDexIntent = new Intent(Actions.HOME_GAME_HUB_SHOW_CLASS);
                        weldaDexIntent.putExtra("classId", tag.getClassId());
                        BroadcastHelper.sendBroadcast(weldaDexIntent);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public void setDatas(List<ClassAppListInfo> datas) {
        // Counts are cleared before the new list is handed on, so every class starts again at its
        // first page.
        clickCounts.clear();
        super.setDatas(datas);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_name)
        public TextView mTvClassName;

        @BindView(R.id.view_collection_6app)
        public HomeGridAppListView mViewCollection6app;

        @BindView(R.id.layout_refresh)
        public LinearLayout mLayoutRefresh;

        @BindView(R.id.layout_to_game_hub)
        public LinearLayout mLayoutToWeldaDex;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
