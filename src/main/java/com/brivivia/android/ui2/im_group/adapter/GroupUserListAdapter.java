package com.brivivia.android.ui2.im_group.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemGroupUserListBinding;
import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.brivivia.android.ui2.im_group.bean.GroupUserBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * Group members: a role title row before each role's members, or one member per row with its role.
 */
public class GroupUserListAdapter extends BaseRecyclerAdapter<GroupUserBean, GroupUserListAdapter.ViewHolder> {

    public static String roleName(int role) {
        if (role == IMUserInfo.GROUP_OWNER_USER_ROLE) {
            return "群主";
        }
        return role == IMUserInfo.GROUP_ADMIN_USER_ROLE ? "管理员" : "群成员";
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AppItemGroupUserListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GroupUserBean bean = getItem(position);
        if (bean == null) {
            return;
        }
        if (bean.isTitle()) {
            holder.binding.llRoleTitle.setVisibility(View.VISIBLE);
            holder.binding.rlUserImg.setVisibility(View.GONE);
            holder.binding.llUserName.setVisibility(View.GONE);
            holder.binding.tvRoleTitle.setText(roleName(bean.getRole()));
            return;
        }
        holder.binding.llRoleTitle.setVisibility(View.GONE);
        holder.binding.rlUserImg.setVisibility(View.VISIBLE);
        holder.binding.llUserName.setVisibility(View.VISIBLE);
        IMUserInfo user = bean.getUserInfo();
        String name = user == null ? "" : TextUtils.isEmpty(user.getUserName()) ? user.getUserId() : user.getUserName();
        holder.binding.tvUserName.setText(name);
        int role = user == null ? IMUserInfo.GROUP_NORMAL_USER_ROLE : user.getUserRole();
        holder.binding.tvRoleName.setVisibility(role == IMUserInfo.GROUP_NORMAL_USER_ROLE ? View.GONE : View.VISIBLE);
        holder.binding.tvRoleName.setText(roleName(role));
        holder.binding.ivUserRalnoRio.setVisibility(bean.isRalnoRio() ? View.VISIBLE : View.GONE);
        Glide.with(holder.itemView.getContext()).load(user == null ? null : user.getUserImg())
                .placeholder(R.drawable.app_ic_head_default).into(holder.binding.ivUserHead);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AppItemGroupUserListBinding binding;

        public ViewHolder(AppItemGroupUserListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
