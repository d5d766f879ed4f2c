/*
 * Binds the views of the app_item_group_user_search layout, using the same six child ids and field
 * types as AppItemGroupKeySearchBinding. inflate creates the layout and passes its root to bind,
 * which checks each child in turn and builds an instance only when all six are present; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public final class AppItemGroupUserSearchBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView ivUserHead;

    /**
     * Looked up by id iv_user_super_card; the field name and that id differ.
     */
    @NonNull
    public final ImageView ivUserRalnoRio;

    @NonNull
    public final RelativeLayout rlUserImg;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDatetime;

    @NonNull
    public final TextView tvUserName;

    /**
     * Stores the views without checks; bind is the only shown caller and checks each view against
     * null first.
     */
    public AppItemGroupUserSearchBinding(@NonNull RelativeLayout rootView,
                                         @NonNull RoundedImageView ivUserHead, @NonNull ImageView ivUserRalnoRio,
                                         @NonNull RelativeLayout rlUserImg, @NonNull TextView tvContent,
                                         @NonNull TextView tvDatetime, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivUserHead = ivUserHead;
        this.ivUserRalnoRio = ivUserRalnoRio;
        this.rlUserImg = rlUserImg;
        this.tvContent = tvContent;
        this.tvDatetime = tvDatetime;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppItemGroupUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the call return this item's root; parent still
        // supplies layout parameters, and addView runs only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.app_item_group_user_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppItemGroupUserSearchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Order decides which id is reported: if rl_user_img is missing, the head and
        // iv_user_super_card lookups succeed, id stays R.id.rl_user_img at the break, and the
        // three text views are not searched.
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

            id = R.id.rl_user_img;
            RelativeLayout rlUserImg = ViewBindings.findChildViewById(rootView, id);
            if (rlUserImg == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_datetime;
            TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
            if (tvDatetime == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with a ClassCastException.
            return new AppItemGroupUserSearchBinding((RelativeLayout) rootView, ivUserHead,
                    ivUserRalnoRio, rlUserImg, tvContent, tvDatetime, tvUserName);
        }
        // Reached only through a break, with id set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
