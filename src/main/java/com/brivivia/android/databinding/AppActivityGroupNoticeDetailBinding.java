/*
 * Binds R.layout.app_activity_group_notice_detail to public final fields that hold its six
 * required children and its root LinearLayout. inflate loads the layout detached, attaches it on
 * request, and calls bind. bind finds each child by id in sequence and builds the object only if
 * all six are present.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivityGroupNoticeDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView btnJumpAct;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTop;

    /**
     * Stores the views as given; only bind checks that each one is non-null.
     */
    public AppActivityGroupNoticeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnJumpAct, @NonNull LinearLayout llTitle, @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTop) {
        this.rootView = rootView;
        this.btnJumpAct = btnJumpAct;
        this.llTitle = llTitle;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTop = tvTop;
    }

    /**
     * id is reassigned before every lookup, so the throw after the nesting names the first missing
     * child. With tv_time absent, btnJumpAct, llTitle and tvContent are found, then the lookup
     * fails with id equal to R.id.tv_time. The passed view must be the LinearLayout root, as the
     * final cast requires.
     */
    @NonNull
    public static AppActivityGroupNoticeDetailBinding bind(@NonNull View view) {
        int id = R.id.btn_jump_act;
        TextView btnJumpAct = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnJumpAct != null) {
            id = R.id.ll_title;
            LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llTitle != null) {
                id = R.id.tv_content;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvContent != null) {
                    id = R.id.tv_time;
                    TextView tvTime = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvTime != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTitle != null) {
                            id = R.id.tv_top;
                            TextView tvTop = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvTop != null) {
                                return new AppActivityGroupNoticeDetailBinding((LinearLayout) view, btnJumpAct, llTitle, tvContent, tvTime, tvTitle, tvTop);
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing id to its resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Uses no parent, so the root's own XML layout params are not applied.
     */
    @NonNull
    public static AppActivityGroupNoticeDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflating with attachToRoot false keeps the returned view as the layout root that bind
     * expects. addView then attaches it, so viewGroup must be non-null whenever attachToParent is
     * true.
     */
    @NonNull
    public static AppActivityGroupNoticeDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.app_activity_group_notice_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
