/*
 * Wraps the app_dialog_main_weldadex_game_class layout. inflate builds the tree and passes its
 * root to bind, which resolves two GameClassHView lists with their two title texts, the cancel and
 * confirm texts, and a StateListenerNestedScrollView, then stores them in final fields. A
 * FrameLayout root is required. Any absent view ends binding with a NullPointerException naming
 * its id, so no partly filled binding is returned.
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
import com.brivivia.android.ui2.home.widget.GameClassHView;
import com.brivivia.android.ui2.home.widget.StateListenerNestedScrollView;

public final class AppDialogMainWeldadexGameClassBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final GameClassHView rvClass;

  /**
   * Shares its type with rvClass, so only the ids rv_class and rv_trait_class keep the two apart;
   * swapping those lookups would still compile.
   */
  @NonNull
  public final GameClassHView rvTraitClass;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClassTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTraitClassTitle;

  @NonNull
  public final StateListenerNestedScrollView viewScroll;

  public AppDialogMainWeldadexGameClassBinding(@NonNull FrameLayout root,
      @NonNull GameClassHView rvClass, @NonNull GameClassHView rvTraitClass,
      @NonNull TextView tvCancel, @NonNull TextView tvClassTitle, @NonNull TextView tvConfirm,
      @NonNull TextView tvTraitClassTitle, @NonNull StateListenerNestedScrollView viewScroll) {
    this.root = root;
    this.rvClass = rvClass;
    this.rvTraitClass = rvTraitClass;
    this.tvCancel = tvCancel;
    this.tvClassTitle = tvClassTitle;
    this.tvConfirm = tvConfirm;
    this.tvTraitClassTitle = tvTraitClassTitle;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppDialogMainWeldadexGameClassBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a container: no parent supplies layout params and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogMainWeldadexGameClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means bind gets the layout's own
    // root rather than parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_dialog_main_weldadex_game_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogMainWeldadexGameClassBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order of the assignments below, and id always holds the id of the lookup
    // that broke out.
    missingId: {
      id = R.id.rv_class;
      GameClassHView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rv_trait_class;
      GameClassHView rvTraitClass = ViewBindings.findChildViewById(rootView, id);
      if (rvTraitClass == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_class_title;
      TextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_trait_class_title;
      TextView tvTraitClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTraitClassTitle == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      StateListenerNestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views; the cast then throws
      // ClassCastException if the root is not a FrameLayout.
      return new AppDialogMainWeldadexGameClassBinding((FrameLayout) rootView, rvClass, rvTraitClass,
          tvCancel, tvClassTitle, tvConfirm, tvTraitClassTitle, viewScroll);
    }
    // For example, a missing rv_class gives a name like "com.brivivia.android:id/rv_class" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so the NonNull return holds; a caller that wants to survive
    // a mismatched layout has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
