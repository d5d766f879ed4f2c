/*
 * Binds the game web activity layout: a FrameLayout root holding an included web section and an
 * activity text view. inflate creates the tree and calls bind. bind finds the included section by
 * R.id.base_web_layout and hands its inner lookups to AppActivityGameWebBinding.bind, then finds
 * tv_activity_op. Either binding step throws if a required view is absent.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * 游戏web活动
 */
public final class AppActivityGameWebActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Nested binding for the included web section; its root is the view found under
     * base_web_layout, so webBinding.getRoot() lies inside rootLayout.
     */
    @NonNull
    public final AppActivityGameWebBinding webBinding;

    @NonNull
    public final TextView activityOpText;

    public AppActivityGameWebActivityBinding(@NonNull FrameLayout rootLayout,
                                             @NonNull AppActivityGameWebBinding webBinding,
                                             @NonNull TextView activityOpText) {
        this.rootLayout = rootLayout;
        this.webBinding = webBinding;
        this.activityOpText = activityOpText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AppActivityGameWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivityGameWebActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent. Inflating unattached keeps root pointing at
        // the layout itself, which is what bind expects.
        View root = inflater.inflate(R.layout.app_activity_game_web_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppActivityGameWebActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.base_web_layout;
            View baseWeb = ViewBindings.findChildViewById(rootView, id);
            if (baseWeb == null) {
                break missingId;
            }
            // The nested bind runs before tv_activity_op is checked. If progress, view_line or
            // view_webview is missing inside the included section, the nested binding throws and
            // names that inner ID, even when tv_activity_op is also absent.
            AppActivityGameWebBinding webBinding = AppActivityGameWebBinding.bind(baseWeb);

            id = R.id.tv_activity_op;
            TextView activityOpText = ViewBindings.findChildViewById(rootView, id);
            if (activityOpText == null) {
                break missingId;
            }

            // rootView must be a FrameLayout; any other type throws ClassCastException here.
            return new AppActivityGameWebActivityBinding((FrameLayout) rootView, webBinding, activityOpText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
