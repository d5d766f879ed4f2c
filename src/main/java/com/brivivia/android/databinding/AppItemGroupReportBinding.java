/*
 * Binds the app_item_group_report layout: inflate creates it and bind fetches an ImageView and a
 * TextView by id, returning a binding over the RelativeLayout root. If either child is missing,
 * bind throws a NullPointerException naming its id instead of returning.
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

public final class AppItemGroupReportBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSelecter;

    @NonNull
    public final TextView tvName;

    public AppItemGroupReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelecter,
                                     @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivSelecter = ivSelecter;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppItemGroupReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the item's own root rather than parent because attachment is deferred; addView
        // runs only for attachToParent true and needs a non-null parent.
        View root = inflater.inflate(R.layout.app_item_group_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppItemGroupReportBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The image is looked up first: if iv_selecter is missing, id stays R.id.iv_selecter and
        // tv_name is not searched.
        missingId: {
            id = R.id.iv_selecter;
            ImageView ivSelecter = ViewBindings.findChildViewById(rootView, id);
            if (ivSelecter == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the root is not a RelativeLayout.
            return new AppItemGroupReportBinding((RelativeLayout) rootView, ivSelecter, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
