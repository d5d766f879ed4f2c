/*
 * Binds saved accounts into list rows, showing the user name when displayMode is 1 and the nick
 * name for any other mode. A divider appears under every row but the last. Each row's delete icon
 * carries its adapter position as a tag. A tap forwards that position and the item at it to the
 * registered OnDeleteListener, which handles the removal.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;

public class PopLoginAccountsAdapter extends
        BaseRecyclerAdapter<UserInfo, PopLoginAccountsAdapter.ViewHolder> {

    public int displayMode;

    public OnDeleteListener deleteListener;

    public PopLoginAccountsAdapter(int mode) {
        this.displayMode = mode;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Hide the divider only under the final row; with 3 items, position 2 gets GONE and
        // positions 0 and 1 stay visible.
        holder.mViewDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        UserInfo curUserInfo = getItem(position);

        if (curUserInfo == null) {
            return;
        }

        // The empty-string prefix turns a null name into the text "null" instead of passing null
        // to setText.
        holder.mTv.setText("" + (displayMode == 1 ? curUserInfo.getUserName() : curUserInfo.getNickName()));

        // The position is stored on the view so the click handler can read it back; taps do
        // nothing unless setDeleteListener has supplied a listener.
        holder.mIvDelete.setTag(position);

        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                if (deleteListener != null) {
                    deleteListener.onDelete(pos, getItem(pos));
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_pop_login_accounts, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_delete)
        public ImageView mIvDelete;

        @BindView(R.id.view_divider)
        public View mViewDivider;

        @BindView(R.id.tv_account)
        public TextView mTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(int pos, UserInfo userInfo);
    }
}
