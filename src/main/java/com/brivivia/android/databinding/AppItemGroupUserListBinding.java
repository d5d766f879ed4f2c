/*
 * Binds the views of the app_item_group_user_list layout. inflate creates the layout and passes
 * its root to bind, which resolves ten children by id, among them two plain Views and two
 * LinearLayouts, and only then constructs the binding with the RelativeLayout root. The first
 * child that cannot be found ends bind with a NullPointerException naming its resource id, so a
 * binding holds only non-null views. getRoot returns the stored root.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public final class AppItemGroupUserListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView ivUserHead;

    /**
     * Bound from the view with id iv_user_super_card, not an id matching the field name.
     */
    @NonNull
    public final ImageView ivUserRalnoRio;

    /**
     * line and lineTitle are typed as plain View, so any view class with those ids is accepted.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View lineTitle;

    @NonNull
    public final LinearLayout llRoleTitle;

    @NonNull
    public final LinearLayout llUserName;

    @NonNull
    public final RelativeLayout rlUserImg;

    @NonNull
    public final TextView tvRoleName;

    @NonNull
    public final TextView tvRoleTitle;

    @NonNull
    public final TextView tvUserName;

    /**
     * Takes the views as given, without lookup or null checks; bind supplies them only after each
     * has been found.
     */
    public AppItemGroupUserListBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RoundedImageView ivUserHead, @NonNull ImageView ivUserRalnoRio,
                                       @NonNull View line, @NonNull View lineTitle,
                                       @NonNull LinearLayout llRoleTitle, @NonNull LinearLayout llUserName,
                                       @NonNull RelativeLayout rlUserImg, @NonNull TextView tvRoleName,
                                       @NonNull TextView tvRoleTitle, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivUserHead = ivUserHead;
        this.ivUserRalnoRio = ivUserRalnoRio;
        this.line = line;
        this.lineTitle = lineTitle;
        this.llRoleTitle = llRoleTitle;
        this.llUserName = llUserName;
        this.rlUserImg = rlUserImg;
        this.tvRoleName = tvRoleName;
        this.tvRoleTitle = tvRoleTitle;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppItemGroupUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so that it returns the item root instead of parent;
        // addView runs only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.app_item_group_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppItemGroupUserListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The ten lookups run top to bottom and the first miss breaks out with id still set: if
        // ll_role_title is missing, the four lookups before it succeed, the error names
        // ll_role_title, and the five after it are skipped.
        missingId: {
            id = R.id.iv_user_head;
            RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
            if (ivUserHead == null) {
                break missingId;
            }

            id = R.id.iv_user_super_card;
            ImageView ivUserRalnoRio = ViewBindings.findChildViewById(rootView, id);
            if (ivUserRalnoRio == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line_title;
            View lineTitle = ViewBindings.findChildViewById(rootView, id);
            if (lineTitle == null) {
                break missingId;
            }

            id = R.id.ll_role_title;
            LinearLayout llRoleTitle = ViewBindings.findChildViewById(rootView, id);
            if (llRoleTitle == null) {
                break missingId;
            }

            id = R.id.ll_user_name;
            LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
            if (llUserName == null) {
                break missingId;
            }

            id = R.id.rl_user_img;
            RelativeLayout rlUserImg = ViewBindings.findChildViewById(rootView, id);
            if (rlUserImg == null) {
                break missingId;
            }

            id = R.id.tv_role_name;
            TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleName == null) {
                break missingId;
            }

            id = R.id.tv_role_title;
            TextView tvRoleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a RelativeLayout, even when
            // every child was found.
            return new AppItemGroupUserListBinding((RelativeLayout) rootView, ivUserHead, ivUserRalnoRio,
                    line, lineTitle, llRoleTitle, llUserName, rlUserImg, tvRoleName, tvRoleTitle,
                    tvUserName);
        }
        // Only a break reaches this point, so id identifies the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
