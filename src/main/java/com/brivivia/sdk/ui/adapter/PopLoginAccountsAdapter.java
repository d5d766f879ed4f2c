/*
 * Lists saved login accounts, each row with a delete icon. A row shows either the bound phone
 * number or the user name, depending on displayType. Tapping delete reports the row's position and
 * its UserInfo to an optional OnDeleteUserListener. The adapter itself removes nothing from its
 * data.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * 登录账号列表适配器
 */
public class PopLoginAccountsAdapter extends BaseRecyclerAdapter<UserInfo, PopLoginAccountsAdapter.ViewHolder> {

    /**
     * Fixed at construction and applied to every row; any value other than 1 shows the user name.
     */
    public int displayType;//显示类型，为 1 时显示手机号，否则显示账号

    public PopLoginAccountsAdapter(int displayType){
        this.displayType = displayType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.LayoutIds.bb_sdk_layout_login_accounts_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        int index = position;
        UserInfo userInfo = getItem(index);
        // A null item leaves the recycled row's text and delete handler as they were.
        if (userInfo != null){
            // Concatenating with "" turns a null phone number or name into the text "null" instead
            // of passing null to setText.
            viewHolder.accountText.setText("" + (displayType == 1 ? userInfo.getBindPhoneNum() : userInfo.getUserName()));
            // The position is stored when the row is bound and read back on click. getItem is
            // called at that stored index, so the listener receives the item currently in that
            // slot.
            viewHolder.deleteButton.setTag(index);
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unboxes the Integer tag set during bind.
                    int pos = (int)v.getTag();
                    // If no listener has been set, tapping delete does nothing.
                    if (deleteUserListener != null){
                        deleteUserListener.onDeleteUser(pos, getItem(pos));
                    }
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView accountText;
        public ImageView deleteButton;
        public View divider;

        public ViewHolder(View view) {
            super(view);
            accountText = view.findViewById(ResourceIds.IdRes2.bb_tv_account);
            deleteButton = view.findViewById(ResourceIds.IdRes2.bb_iv_delete);
            divider = view.findViewById(ResourceIds.IdRes2.bb_view_divider);
        }
    }


    /**
     * Set through setOnDeleteUserListener and may stay null.
     */
    public OnDeleteUserListener deleteUserListener;

    public static OnDeleteUserListener getDeleteUserListener(PopLoginAccountsAdapter adapter) {
        return adapter.deleteUserListener;
    }

    public void setOnDeleteUserListener(OnDeleteUserListener listener){
        this.deleteUserListener = listener;
    }

    /**
     * 删除账号事件
     */
    public interface OnDeleteUserListener {
        void onDeleteUser(int position, UserInfo userInfo);
    }

}
