/*
 * Binds the app_item_group_home_big_banner layout. bind finds an included sub-layout, an ImageView
 * and a ColorRoundTextView by id, wrapping the included part in its own
 * AppItemHomeVideoBannerInfoBinding before building this binding over the LinearLayout root. A
 * missing view stops bind with a NullPointerException naming its id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ColorRoundTextView;

public final class AppItemHomeBigBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Stores a binding for the included sub-layout rather than its root view; bind creates it from
     * the view with id inclue_module_game_info_detail.
     */
    @NonNull
    public final AppItemHomeVideoBannerInfoBinding bannerInfo;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ColorRoundTextView tvLefttopTitle;

    public AppItemHomeBigBannerBinding(@NonNull LinearLayout rootView,
                                       @NonNull AppItemHomeVideoBannerInfoBinding bannerInfo, @NonNull ImageView ivBanner,
                                       @NonNull ColorRoundTextView tvLefttopTitle) {
        this.rootView = rootView;
        this.bannerInfo = bannerInfo;
        this.ivBanner = ivBanner;
        this.tvLefttopTitle = tvLefttopTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment, so the layout is inflated without layout
     * parameters from a parent.
     */
    @NonNull
    public static AppItemHomeBigBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppItemHomeBigBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root rather than parent; when attachToParent is true,
        // addView attaches it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.app_item_home_big_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppItemHomeBigBannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The include is searched first: if it is missing, id stays at this value, and neither
            // the nested bind nor the later lookups run.
            id = R.id.inclue_module_game_info_detail;
            View bannerInfo = ViewBindings.findChildViewById(rootView, id);
            if (bannerInfo == null) {
                break missingId;
            }
            // Runs before iv_banner is searched, so the included layout's own bind is called even
            // when a later lookup in this method fails.
            AppItemHomeVideoBannerInfoBinding bannerInfoBinding = AppItemHomeVideoBannerInfoBinding.bind(bannerInfo);

            id = R.id.iv_banner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.tv_lefttop_title;
            ColorRoundTextView tvLefttopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLefttopTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, or it throws a ClassCastException.
            return new AppItemHomeBigBannerBinding((LinearLayout) rootView, bannerInfoBinding, ivBanner,
                    tvLefttopTitle);
        }
        // Only a break reaches here, so id names the lookup in this method that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
