/*
 * Binds the R.layout.app_dialog_user_title_detail layout, whose root is a LinearLayout, to typed
 * fields for one Button, two ImageViews and three TextViews. inflate creates the tree and always
 * finishes in bind. bind checks each required ID in turn and either builds the binding or throws
 * NullPointerException naming the first ID it could not find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppDialogUserTitleDetailBinding implements ViewBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView expireTimeText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final Button useButton;

    /**
     * Parameter order matches bind's lookups: closeImage comes before iconImage, and contentText,
     * expireTimeText and nameText come in that order. Same-typed arguments must not be swapped,
     * because the compiler cannot catch it.
     */
    public AppDialogUserTitleDetailBinding(@NonNull LinearLayout rootView, @NonNull Button useButton, @NonNull ImageView closeImage, @NonNull ImageView iconImage, @NonNull TextView contentText, @NonNull TextView expireTimeText, @NonNull TextView nameText) {
        this.root = rootView;
        this.useButton = useButton;
        this.closeImage = closeImage;
        this.iconImage = iconImage;
        this.contentText = contentText;
        this.expireTimeText = expireTimeText;
        this.nameText = nameText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static AppDialogUserTitleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps the returned View equal to the
        // layout root, which bind needs for its cast. parent can still size that root through the
        // LayoutParams it generates.
        View root = inflater.inflate(R.layout.app_dialog_user_title_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDialogUserTitleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is left detached and
        // parent-dependent layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogUserTitleDetailBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first absent view. id is updated before
        // each lookup, so the thrown message names, for example, tv_expire_time when the earlier
        // four IDs resolve but that one does not.
        int id = R.id.btn_use;
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_use);
        if (button != null) {
            id = R.id.iv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (imageView != null) {
                id = R.id.iv_icon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
                if (imageView2 != null) {
                    id = R.id.tv_content;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
                    if (textView != null) {
                        id = R.id.tv_expire_time;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_expire_time);
                        if (textView2 != null) {
                            id = R.id.tv_name;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                            if (textView3 != null) {
                                // The cast requires the inflated root to be a LinearLayout.
                                return new AppDialogUserTitleDetailBinding((LinearLayout) rootView, button, imageView, imageView2, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
