/*
 * Binds a header layout holding one banner widget. inflate builds the view tree from
 * R.layout.app_game_hub_header and hands it to bind, which finds the child with id
 * layout_ad_banner and stores it as bannerView. A caller gets the root LinearLayout from getRoot
 * and the banner from bannerView.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.weldadex.widget.WeldaDexBannerLayout;

public final class AppWeldaDexHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WeldaDexBannerLayout bannerView;

  public AppWeldaDexHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull WeldaDexBannerLayout bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWeldaDexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWeldaDexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated resource is app_game_hub_header, so that layout must have a LinearLayout root
    // containing a WeldaDexBannerLayout with id layout_ad_banner for bind to succeed.
    View root = inflater.inflate(R.layout.app_game_hub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWeldaDexHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_ad_banner;
      // The field name bannerView and the id layout_ad_banner differ; the lookup goes by the id
      // alone.
      WeldaDexBannerLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      return new AppWeldaDexHeaderBinding((LinearLayout) rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
