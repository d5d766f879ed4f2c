/*
 * Holds typed, non-null references to the views of the app_fragment_cloud_main layout so callers
 * can reach each one without their own lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves every required id beneath the root in a fixed order and builds
 * the object, or throws naming the first id it could not find. All fields are final and set once
 * by the constructor, so a binding keeps pointing at the views it was built with.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.ClipRoundRelativeLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppFragmentCloudMainBinding implements ViewBinding {
  /**
   * The outermost view of the layout, which is the same object bind receives, cast to
   * LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaButton btnConfirm;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIconArrow;

  @NonNull
  public final ImageView ivIconFunction;

  @NonNull
  public final ImageView ivIconFunction1;

  @NonNull
  public final ImageView ivIconFunction2;

  @NonNull
  public final TextView ivTopDesc;

  @NonNull
  public final RelativeLayout layoutFun1;

  @NonNull
  public final RelativeLayout layoutFun2;

  /**
   * A separate view found by id under the root, not the root itself, so it must not be confused
   * with rootView.
   */
  @NonNull
  public final ClipRoundRelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutShowSupportGames;

  @NonNull
  public final TextView tvDescFun1;

  @NonNull
  public final TextView tvDescFun2;

  @NonNull
  public final TextView tvShowGame;

  @NonNull
  public final TextView tvTitleFun1;

  @NonNull
  public final TextView tvTitleFun2;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Stores the views exactly as given, with no checks. bind is the path that guarantees each one
   * was found, so anyone calling this directly must supply non-null views that match the
   * annotations.
   */
  public AppFragmentCloudMainBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton btnConfirm, @NonNull ImageView ivBg, @NonNull ImageView ivIconArrow,
      @NonNull ImageView ivIconFunction, @NonNull ImageView ivIconFunction1,
      @NonNull ImageView ivIconFunction2, @NonNull TextView ivTopDesc,
      @NonNull RelativeLayout layoutFun1, @NonNull RelativeLayout layoutFun2,
      @NonNull ClipRoundRelativeLayout layoutRoot,
      @NonNull RelativeLayout layoutShowSupportGames, @NonNull TextView tvDescFun1,
      @NonNull TextView tvDescFun2, @NonNull TextView tvShowGame, @NonNull TextView tvTitleFun1,
      @NonNull TextView tvTitleFun2, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivBg = ivBg;
    this.ivIconArrow = ivIconArrow;
    this.ivIconFunction = ivIconFunction;
    this.ivIconFunction1 = ivIconFunction1;
    this.ivIconFunction2 = ivIconFunction2;
    this.ivTopDesc = ivTopDesc;
    this.layoutFun1 = layoutFun1;
    this.layoutFun2 = layoutFun2;
    this.layoutRoot = layoutRoot;
    this.layoutShowSupportGames = layoutShowSupportGames;
    this.tvDescFun1 = tvDescFun1;
    this.tvDescFun2 = tvDescFun2;
    this.tvShowGame = tvShowGame;
    this.tvTitleFun1 = tvTitleFun1;
    this.tvTitleFun2 = tvTitleFun2;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentCloudMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentCloudMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params that
    // fit its type. Attaching is done by hand afterwards, so the same tree is bound either way.
    View root = inflater.inflate(R.layout.app_fragment_cloud_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentCloudMainBinding bind(@NonNull View rootView) {
    // id of the view looked up last; reported when that view is missing
    int id;
    // Each step writes id before its lookup, so a break out of this block leaves id holding the
    // view that was missing. The order of steps decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.btn_confirm;
      AlphaButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Example: if btn_confirm is found but iv_bg is not, id is R.id.iv_bg when the break
      // happens, and the exception names iv_bg even if later views are also missing.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon_arrow;
      ImageView ivIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIconArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon_function;
      ImageView ivIconFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFunction == null) {
        break missingId;
      }

      id = R.id.iv_icon_function_1;
      ImageView ivIconFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFunction1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_function_2;
      ImageView ivIconFunction2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFunction2 == null) {
        break missingId;
      }

      id = R.id.iv_top_desc;
      TextView ivTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivTopDesc == null) {
        break missingId;
      }

      id = R.id.layout_fun_1;
      RelativeLayout layoutFun1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFun1 == null) {
        break missingId;
      }

      id = R.id.layout_fun_2;
      RelativeLayout layoutFun2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFun2 == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ClipRoundRelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_show_support_games;
      RelativeLayout layoutShowSupportGames = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowSupportGames == null) {
        break missingId;
      }

      id = R.id.tv_desc_fun1;
      TextView tvDescFun1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescFun1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_fun2;
      TextView tvDescFun2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescFun2 == null) {
        break missingId;
      }

      id = R.id.tv_show_game;
      TextView tvShowGame = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGame == null) {
        break missingId;
      }

      id = R.id.tv_title_fun1;
      TextView tvTitleFun1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFun1 == null) {
        break missingId;
      }

      id = R.id.tv_title_fun2;
      TextView tvTitleFun2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFun2 == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // handed to bind is not a LinearLayout.
      return new AppFragmentCloudMainBinding((LinearLayout) rootView, btnConfirm, ivBg,
          ivIconArrow, ivIconFunction, ivIconFunction1, ivIconFunction2, ivTopDesc, layoutFun1,
          layoutFun2, layoutRoot, layoutShowSupportGames, tvDescFun1, tvDescFun2, tvShowGame,
          tvTitleFun1, tvTitleFun2, tvTopTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a layout variant lacking any of
    // these ids cannot be used with this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
