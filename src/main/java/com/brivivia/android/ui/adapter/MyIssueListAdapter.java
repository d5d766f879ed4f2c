/*
 * Lists IssueResultInfo entries as issue rows showing the ask type, submit time, issue id and
 * status, with the status text colour chosen from the status value. Each row's item is stored as
 * the tag of its copy button and its "more" layout. Two listeners shared by all rows read that tag
 * back on click: one copies the issue id to the clipboard and shows a toast, and the other opens
 * the item's URL as a web page with the adapter's page source.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueResultInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.core.JumpNavigator;
import app.core2.SdkState;

public class MyIssueListAdapter
        extends BaseRecyclerAdapter<IssueResultInfo, MyIssueListAdapter.AppViewHolder> {

    /**
     * One listener instance serves every row. It finds the row's data through the clicked view's
     * tag, so it keeps no position.
     */
    public View.OnClickListener copyClickListener = v -> copyIssueNumber(v);

    //更多
    public View.OnClickListener moreClickListener = v -> openDetail(v);


    /**
     * Holds the row's views, filled by ButterKnife in the constructor.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        @BindView(R.id.tv_time)
        public TextView mTvTime;

        @BindView(R.id.tv_number)
        public TextView mTvNumber;

        @BindView(R.id.tv_status)
        public TextView mTvStatus;

        @BindView(R.id.btn_copy)
        public AlphaButton mBtnCopy;

        @BindView(R.id.layout_more)
        public AlphaLinearLaoyut mLayoutMore;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the application context from SdkState rather than the parent's
        // context, so its views are created with that context.
        return new AppViewHolder(LayoutInflater.from(SdkState.getAppContext())
                .inflate(R.layout.app_item_my_issue, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This assumes getItem returns an item for every bound position, because the fields below
        // are read without a null check.
        IssueResultInfo item = getItem(position);
        holder.mTvTitle.setText(item.getAskType());
        holder.mTvTime.setText(item.getSubmitTime());
        holder.mTvNumber.setText(item.getIssueId());
        holder.mTvStatus.setText(item.getStatusTitle());

        // STATUS_WAIT uses ppx_text_title, STATUS_DOING uses ppx_text_light and STATUS_SOLVE uses
        // ppx_view_enable. Any other status value leaves the view's current colour unchanged.
        switch (item.getStatus()) {
            case IssueResultInfo.STATUS_WAIT:
                holder.mTvStatus.setTextColor(holder.mTvStatus.getResources().getColor(R.color.ppx_text_title));
                break;
            case IssueResultInfo.STATUS_DOING:
                holder.mTvStatus.setTextColor(holder.mTvStatus.getResources().getColor(R.color.ppx_text_light));
                break;
            case IssueResultInfo.STATUS_SOLVE:
                holder.mTvStatus.setTextColor(holder.mTvStatus.getResources().getColor(R.color.ppx_view_enable));
                break;
            default:
                break;
        }

        // Tags and listeners are set again on every bind, so a recycled row's controls act on the
        // item now shown.
        holder.mBtnCopy.setTag(item);
        holder.mBtnCopy.setOnClickListener(copyClickListener);
        holder.mLayoutMore.setTag(item);
        holder.mLayoutMore.setOnClickListener(moreClickListener);
    }

    /**
     * Static because everything it needs comes from the view's tag. A view without a tag does
     * nothing, and a tag of another type fails the cast.
     */
    public static void copyIssueNumber(View view) {
        IssueResultInfo resultInfo = (IssueResultInfo) view.getTag();
        if (resultInfo != null) {
            SdkUtil.copyToClipboard(resultInfo.getIssueId());
            ToastUtil.show("已复制");
        }
    }

    //进入详情
    private void openDetail(View view) {
        // Passes the item's URL, the title and getPageSource() from the base adapter. With no tag,
        // nothing opens.
        IssueResultInfo resultInfo = (IssueResultInfo) view.getTag();
        if (resultInfo != null) {
            JumpNavigator.openWebPage(resultInfo.getUrl(),
                    "详情",
                    getPageSource());
        }
    }


}
