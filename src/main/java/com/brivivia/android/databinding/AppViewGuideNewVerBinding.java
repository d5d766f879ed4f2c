/*
 * Binds a guide layout whose root is a GuideLayout holding a skip TextView and two ImageViews. The
 * inflate overloads inflate the layout, optionally attach it to a parent, and hand the root to
 * bind. bind finds each child by id and either returns a binding holding all three or throws
 * naming the first absent one.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.common.guide.GuideLayout;

public final class AppViewGuideNewVerBinding implements ViewBinding {
  @NonNull
  public final GuideLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView ivGuideDesc;

  @NonNull
  public final ImageView ivGuideFinger;

  public AppViewGuideNewVerBinding(@NonNull GuideLayout rootView, @NonNull TextView btnSkip,
      @NonNull ImageView ivGuideDesc, @NonNull ImageView ivGuideFinger) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.ivGuideDesc = ivGuideDesc;
    this.ivGuideFinger = ivGuideFinger;
  }

  @Override
  @NonNull
  public GuideLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static AppViewGuideNewVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewGuideNewVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching is done by addView below; a
    // true attachToParent therefore requires a non-null parent, and a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.app_view_guide_new_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewGuideNewVerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run btn_skip, iv_guide_desc, iv_guide_finger; if iv_guide_desc is absent, id holds
    // it at the break and the message names it.
    missingId: {
      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.iv_guide_desc;
      ImageView ivGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideDesc == null) {
        break missingId;
      }

      id = R.id.iv_guide_finger;
      ImageView ivGuideFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideFinger == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a GuideLayout.
      return new AppViewGuideNewVerBinding((GuideLayout) rootView, btnSkip, ivGuideDesc,
          ivGuideFinger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
