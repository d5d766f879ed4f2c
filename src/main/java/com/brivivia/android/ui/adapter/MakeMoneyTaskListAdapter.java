/*
 * Shows earning tasks as rows with an icon, an HTML title, a description, a bonus text and an
 * operate button whose look depends on the task state. Rows come from the base adapter through
 * getItem. Each bind stores the row position in the button's tag. One shared listener reads that
 * position back and looks up the item. A claimable task is sent to the presenter's submitTask. Any
 * other state forwards the tap to the button's grandparent view, so the tap acts like a tap on the
 * row.
 */
package com.brivivia.android.ui.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import app.presenter2.IntegralTaskPresenter;

/**
 * 任务列表适配器
 */
public class MakeMoneyTaskListAdapter extends
        BaseRecyclerAdapter<MakeMoneyTaskInfo, MakeMoneyTaskListAdapter.ChildViewHolder> {

    /**
     * Receives claim requests from clickListener. The constructor does not check it.
     */
    public IntegralTaskPresenter callback;

    public MakeMoneyTaskListAdapter(IntegralTaskPresenter callback) {
        this.callback = callback;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.app_item_make_money_task, parent, false));
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MakeMoneyTaskInfo itemInfo = getItem(position);
        // If the item is null, nothing is set, so a recycled row keeps whatever its previous item
        // showed.
        if (itemInfo != null) {
            // Concatenating with "" always yields a String, so a null title is rendered as the
            // text "null".
            holder.mTvTitle.setText(Html.fromHtml("" + itemInfo.getTitle()));
            holder.mTvDesc.setText(itemInfo.getDesc());
            holder.mTvOperate.setText(itemInfo.getStateDesc());
            // Picks the button background by state: STATE_CAN_GET uses the enable drawable,
            // STATE_UN_FINISH uses the theme drawable, and every other state uses the bgcolor
            // drawable.
            holder.mTvOperate.setBackgroundResource(itemInfo.getState() == MakeMoneyTaskInfo.STATE_CAN_GET ? R.drawable.ppx_bg_radius14_enable :
                    itemInfo.getState() == MakeMoneyTaskInfo.STATE_UN_FINISH ? R.drawable.ppx_bg_radius14_theme : R.drawable.ppx_bg_radius14_bgcolor);
            // Both active states get white text. All other states get the content text color.
            holder.mTvOperate.setTextColor(holder.mTvOperate.getContext().getResources()
                    .getColor(itemInfo.getState() == MakeMoneyTaskInfo.STATE_CAN_GET || itemInfo.getState() == MakeMoneyTaskInfo.STATE_UN_FINISH ? R.color.ppx_text_white : R.color.ppx_text_content));
            holder.mTvIntegrals.setText(itemInfo.getBonusDesc());
            // Boxed as an Integer so the (int) cast in onClick can unbox it back to the row index.
            holder.mTvOperate.setTag(Integer.valueOf(position));
            holder.mTvOperate.setOnClickListener(clickListener);
            // Loads the icon with the application context, so the request is not tied to one
            // screen. DiskCacheStrategy.DATA caches the downloaded source data, and the
            // placeholder shows until the image arrives.
            Glide.with(BaseApplication.getAppContext()).load(itemInfo.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvIcon);
        }
    }

    /**
     * A single listener instance serves every row. The row is identified only by the position tag
     * set in onBindViewHolder.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            MakeMoneyTaskInfo itemInfo = getItem(position);
            if (itemInfo == null) {
                return;
            }
            // A task that is not claimable is passed up two levels so the row's own click handling
            // runs. The null checks skip the forward when the button is not nested that deep.
            if (itemInfo.getState() != MakeMoneyTaskInfo.STATE_CAN_GET) {
                // Forward the click to the item view
                if (v.getParent() != null && v.getParent().getParent() != null) {
                    ((View) v.getParent().getParent()).performClick();
                }
            } else {
                // The task id is turned into a String, and the row position is passed along with
                // it.
                callback.submitTask(itemInfo.getId() + "", position);
            }
        }
    };

    /**
     * 视图持有者
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_operate)
        public TextView mTvOperate;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;
        @BindView(R.id.view_divider)
        public View mViewDivider;
        @BindView(R.id.tv_integrals)
        public TextView mTvIntegrals;


        public ChildViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the inflated row before any bind call reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
