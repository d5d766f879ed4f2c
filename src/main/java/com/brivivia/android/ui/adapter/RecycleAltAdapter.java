/*
 * Shows one row per app with an icon, a title, a suffix tag and a nested vertical list of that
 * app's alt accounts, drawn by RecycleAltChildAdapter. The parent passes its recycleType, its
 * displayMode, the row position and one shared click listener down to each child adapter. Each
 * child button carries both positions as tags, and the shared listener reads them back and reports
 * (parentPosition, altPosition) to the OperateListener given at construction. A recycled row
 * reuses its child adapter and refills it, while a fresh row gets a new one.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AltAccountInfo;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.helper.TextViewBinder;

import java.util.List;

public class RecycleAltAdapter extends BaseRecyclerAdapter<RecycleAltAccountInfo, RecycleAltAdapter.ChildViewHolder>
{
    /**
     * onBindViewHolder compares this with 2 to decide whether to show the description tag, and
     * passes it to every child adapter. setDisplayMode changes it only for rows bound after the
     * call.
     */
    public int displayMode;
    public OperateListener operateListener;
    /**
     * One timestamp serves the whole adapter, so the throttle covers all rows and buttons. If a
     * click is handled at 10000 ms, a click on any row at 12000 ms is dropped (a difference of
     * 2000 is not greater than 2000), and one at 12001 ms goes through.
     */
    public long lastClickTime = 0;
    /**
     * Handed unchanged to each new child adapter, where it picks the button text and width.
     */
    public int recycleType;

    public RecycleAltAdapter(int recycleType, int displayMode, OperateListener operateListener) {
        this.recycleType = recycleType;
        this.displayMode = displayMode;
        this.operateListener = operateListener;
    }

    // Ignores clicks within two seconds of the last handled one
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long tempTime = System.currentTimeMillis();
            if ((tempTime - lastClickTime) > 2000)
            {
                lastClickTime = tempTime;
                // The id-keyed tag holds the parent row position and the plain tag holds the child
                // position. RecycleAltChildAdapter sets both before attaching this listener, and
                // the casts assume both tags hold Integers.
                int parentPosition = (int) v.getTag(v.getId());
                int altPosition = (int) v.getTag();
                operateListener.onOperate(parentPosition, altPosition);
            }

        }
    };

    @Override
    public void onBindViewHolder(RecycleAltAdapter.ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RecycleAltAccountInfo recycleAltAccountInfo = getItem(position);
        if (recycleAltAccountInfo != null)
        {
            AppInfo appInfo = recycleAltAccountInfo.getAppInfo();
            List<AltAccountInfo> list = recycleAltAccountInfo.getAltAccountInfos();
            if (appInfo != null) {
                Glide.with(BaseApplication.getAppContext())
                        .load(appInfo.getIcon())
                        .diskCacheStrategy(image.ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(holder.mIvAppIcon);
                holder.mTvAppName.setText(appInfo.getGameTitle()+"");
                TextViewBinder.setSuffixTag(holder.mTvSuffixTag, appInfo.getGameSuffixLabel());
                // The description tag is visible only when displayMode is 2, and is hidden for
                // every other value.
                holder.mTvRecycleDescTag.setVisibility(displayMode == 2 ? View.VISIBLE : View.GONE);
            }
            if (list != null) {
                // A recycled holder already has a child adapter from an earlier row, so it is
                // updated in place. The mode and parent position are replaced before the list is
                // cleared and refilled, so clicks report this row's position rather than the old
                // one.
                if (holder.mRecyclerView.getAdapter() != null) {
                    RecycleAltChildAdapter recycleAltChildAdapter = (RecycleAltChildAdapter)holder.mRecyclerView.getAdapter();
                    recycleAltChildAdapter.setDisplayMode(displayMode);
                    recycleAltChildAdapter.setParentInfo(position, itemClickListener);
                    recycleAltChildAdapter.clear();
                    recycleAltChildAdapter.addData(list);
                    recycleAltChildAdapter.notifyDataSetChanged();
                } else {
                    // First bind for this holder: the nested list gets a vertical
                    // LinearLayoutManager and nested scrolling is turned off. The child adapter is
                    // created with this row's position and the shared listener.
                    holder.mRecyclerView.setHasFixedSize(false);
                    holder.mRecyclerView.setNestedScrollingEnabled(false);
                    holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(holder.mRecyclerView.getContext()));
                    RecycleAltChildAdapter recycleAltChildAdapter = new RecycleAltChildAdapter(recycleType, displayMode, position, itemClickListener);
                    recycleAltChildAdapter.addData(list);
                    holder.mRecyclerView.setAdapter(recycleAltChildAdapter);
                    recycleAltChildAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public RecycleAltAdapter.ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecycleAltAdapter.ChildViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.app_item_recycle_alt, parent, false));
    }


    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;
        @BindView(R.id.tv_suffix_tag)
        public TextView mTvSuffixTag;
        @BindView(R.id.tv_recycle_desc_tag)
        public TextView mTvRecycleDescTag;
        @BindView(R.id.recycler_view)
        public RecyclerView mRecyclerView;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Receives the parent row index and the child index within that row's account list, only after
     * a click passes the two-second throttle.
     */
    public interface OperateListener {
        void onOperate(int parentPosition, int position);
    }
}
