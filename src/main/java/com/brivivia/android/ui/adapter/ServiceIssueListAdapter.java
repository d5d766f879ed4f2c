/*
 * Lists service issues, showing each issue's title and description in a row inflated from the
 * issue item layout. onCreateViewHolder builds holders whose views are found through ButterKnife,
 * and onBindViewHolder fills them from the item at that position.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.core2.SdkState;

public class ServiceIssueListAdapter extends BaseRecyclerAdapter<IssueInfo, ServiceIssueListAdapter.AppViewHolder> {

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the app-wide context from SdkState rather than the parent's context.
        // parent is still passed so the row gets layout params, with attachToRoot false.
        Context context = SdkState.getAppContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.app_item_service_issue, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IssueInfo item = getItem(position);
        holder.mTvTitle.setText(item.getTitle());
        holder.mTvDes.setText(item.getDescription());
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title) public TextView mTvTitle;
        @BindView(R.id.tv_des) public TextView mTvDes;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
