/*
 * Binds the app_dialog_play_without_worry_info layout. inflate creates the tree, and bind pulls
 * out an AlphaButton, a checkbox, an image and a RecyclerView by id, storing them with the
 * LinearLayout root in final fields.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppDialogTelbeDexInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AlphaButton btnSubmitBottom;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final ImageView ivWithoutBg;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager, which is left to
   * code using the binding.
   */
  @NonNull
  public final RecyclerView rvTips;

  public AppDialogTelbeDexInfoBinding(@NonNull LinearLayout root,
      @NonNull AlphaButton btnSubmitBottom, @NonNull CheckBox cbChoose,
      @NonNull ImageView ivWithoutBg, @NonNull RecyclerView rvTips) {
    this.root = root;
    this.btnSubmitBottom = btnSubmitBottom;
    this.cbChoose = cbChoose;
    this.ivWithoutBg = ivWithoutBg;
    this.rvTips = rvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppDialogTelbeDexInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogTelbeDexInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root for bind; the parent, if
    // given, only supplies layout params, and addView needs it non-null when attaching.
    View root = inflater.inflate(R.layout.app_dialog_play_without_worry_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogTelbeDexInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, leaving id set to that view so the error names it; views
    // after it are not searched.
    missingId: {
      id = R.id.btn_submit_bottom;
      AlphaButton btnSubmitBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBottom == null) {
        break missingId;
      }

      id = R.id.cb_choose;
      CheckBox cbChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.iv_without_bg;
      ImageView ivWithoutBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWithoutBg == null) {
        break missingId;
      }

      id = R.id.rv_tips;
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new AppDialogTelbeDexInfoBinding((LinearLayout) rootView, btnSubmitBottom,
          cbChoose, ivWithoutBg, rvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps bind from returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
