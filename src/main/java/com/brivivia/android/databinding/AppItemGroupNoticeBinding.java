/*
 * Binds the views of the app_item_group_notice layout. inflate creates the layout and hands its
 * root to bind, which fetches ten children by id in a fixed order and builds an instance from them
 * and the LinearLayout root. bind stops at the first child it cannot find and throws a
 * NullPointerException with that id's resource name, so a binding is only created once every
 * lookup has succeeded. getRoot returns the root stored by the constructor.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ExpandTextView;

public final class AppItemGroupNoticeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnJumpAct;

    @NonNull
    public final LinearLayout llCheckFullNotice;

    /**
     * Holds a RelativeLayout despite its name; bind looks it up by id ll_time.
     */
    @NonNull
    public final RelativeLayout llTime;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvCheckFullNotice;

    /**
     * The custom ExpandTextView type comes from the variable it is assigned to in bind, so a view
     * with id tv_content of another class fails there with a ClassCastException rather than
     * returning null.
     */
    @NonNull
    public final ExpandTextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTop;

    /**
     * Typed as a plain View, so any kind of view with id view_unread satisfies the lookup.
     */
    @NonNull
    public final View viewUnread;

    /**
     * Assigns the views without checking them; bind is the path that checks each one against null
     * before calling this.
     */
    public AppItemGroupNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnJumpAct,
                                     @NonNull LinearLayout llCheckFullNotice, @NonNull RelativeLayout llTime,
                                     @NonNull LinearLayout llTitle, @NonNull TextView tvCheckFullNotice,
                                     @NonNull ExpandTextView tvContent, @NonNull TextView tvTime,
                                     @NonNull TextView tvTitle, @NonNull TextView tvTop, @NonNull View viewUnread) {
        this.rootView = rootView;
        this.btnJumpAct = btnJumpAct;
        this.llCheckFullNotice = llCheckFullNotice;
        this.llTime = llTime;
        this.llTitle = llTitle;
        this.tvCheckFullNotice = tvCheckFullNotice;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTop = tvTop;
        this.viewUnread = viewUnread;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppItemGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the inflated item itself instead of parent; parent is used
        // only for layout parameters unless attachToParent asks for addView, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.app_item_group_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppItemGroupNoticeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Example: if the layout lacks tv_time, the five lookups before it succeed, the break
        // leaves id at R.id.tv_time, and the message names that id; tv_title, tv_top and
        // view_unread are never searched.
        missingId: {
            id = R.id.btn_jump_act;
            TextView btnJumpAct = ViewBindings.findChildViewById(rootView, id);
            if (btnJumpAct == null) {
                break missingId;
            }

            id = R.id.ll_check_full_notice;
            LinearLayout llCheckFullNotice = ViewBindings.findChildViewById(rootView, id);
            if (llCheckFullNotice == null) {
                break missingId;
            }

            id = R.id.ll_time;
            RelativeLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tv_check_full_notice;
            TextView tvCheckFullNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckFullNotice == null) {
                break missingId;
            }

            id = R.id.tv_content;
            ExpandTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_top;
            TextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            id = R.id.view_unread;
            View viewUnread = ViewBindings.findChildViewById(rootView, id);
            if (viewUnread == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException even
            // though all ten children were found.
            return new AppItemGroupNoticeBinding((LinearLayout) rootView, btnJumpAct, llCheckFullNotice,
                    llTime, llTitle, tvCheckFullNotice, tvContent, tvTime, tvTitle, tvTop, viewUnread);
        }
        // Only reachable by a break, so id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
