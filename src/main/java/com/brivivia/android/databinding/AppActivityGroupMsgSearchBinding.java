/*
 * Binds the views of R.layout.app_activity_group_msg_search to public final fields. inflate loads
 * the layout detached, adds it to a parent on request, and passes the root to bind. bind resolves
 * each required child id in a fixed order and constructs the binding only when all ten are found.
 * A missing child stops binding with a NullPointerException that names its id, and getRoot returns
 * the root LinearLayout.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * All fields are final and assigned once, so the binding stays tied to the view tree it was built
 * from.
 */
public final class AppActivityGroupMsgSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Typed as AlphaImageView, so the layout's view with this id must be that class, or the cast
     * in bind throws ClassCastException.
     */
    @NonNull
    public final AlphaImageView btnTitlebarBack;
    @NonNull
    public final EditText etKeyword;
    @NonNull
    public final FrameLayout flList;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final LinearLayout llMenu;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvGroupUser;
    @NonNull
    public final TextView tvImg;
    @NonNull
    public final TextView tvSearch;

    public AppActivityGroupMsgSearchBinding(@NonNull LinearLayout rootView, @NonNull AlphaImageView btnTitlebarBack, @NonNull EditText etKeyword, @NonNull FrameLayout flList, @NonNull ImageView ivDelete, @NonNull LinearLayout llMenu, @NonNull RecyclerView recyclerView, @NonNull TextView tvDate, @NonNull TextView tvGroupUser, @NonNull TextView tvImg, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.btnTitlebarBack = btnTitlebarBack;
        this.etKeyword = etKeyword;
        this.flList = flList;
        this.ivDelete = ivDelete;
        this.llMenu = llMenu;
        this.recyclerView = recyclerView;
        this.tvDate = tvDate;
        this.tvGroupUser = tvGroupUser;
        this.tvImg = tvImg;
        this.tvSearch = tvSearch;
    }

    /**
     * Each nested check updates id before its lookup, so when any child is absent, control drops
     * to the single throw with id still naming that child. For instance, a layout without tv_img
     * reaches the throw with id equal to R.id.tv_img. Lookups search beneath the passed view, so
     * callers must pass the layout root.
     */
    @NonNull
    public static AppActivityGroupMsgSearchBinding bind(@NonNull View view) {
        int id = R.id.btn_titlebar_back;
        AlphaImageView btnTitlebarBack = (AlphaImageView) ViewBindings.findChildViewById(view, id);
        if (btnTitlebarBack != null) {
            id = R.id.et_keyword;
            EditText etKeyword = (EditText) ViewBindings.findChildViewById(view, id);
            if (etKeyword != null) {
                id = R.id.fl_list;
                FrameLayout flList = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (flList != null) {
                    id = R.id.iv_delete;
                    ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivDelete != null) {
                        id = R.id.ll_menu;
                        LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llMenu != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.tv_date;
                                TextView tvDate = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvDate != null) {
                                    id = R.id.tv_group_user;
                                    TextView tvGroupUser = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvGroupUser != null) {
                                        id = R.id.tv_img;
                                        TextView tvImg = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvImg != null) {
                                            id = R.id.tv_search;
                                            TextView tvSearch = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvSearch != null) {
                                                // Casts the root to LinearLayout; a root of another
                                                // type throws ClassCastException even after all
                                                // children were found.
                                                return new AppActivityGroupMsgSearchBinding((LinearLayout) view, btnTitlebarBack, etKeyword, flList, ivDelete, llMenu, recyclerView, tvDate, tvGroupUser, tvImg, tvSearch);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName converts the id to its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Convenience overload with no parent and no attachment.
     */
    @NonNull
    public static AppActivityGroupMsgSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached and then adds the view itself when asked, so bind always gets the layout
     * root, while a given parent still supplies layout params. Calling this with attachToParent
     * true and a null viewGroup fails at addView.
     */
    @NonNull
    public static AppActivityGroupMsgSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.app_activity_group_msg_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
