/*
 * Binds the app_fragment_day_sign_in layout, rooted at a RelativeLayout, to typed fields. Either
 * inflate overload builds the tree and passes it to bind. bind resolves the required ids beneath
 * the root in order and reuses the root itself as layoutMainTop. It then either builds the object
 * or throws naming the first id that was absent.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.AvoidVerticalScrollRecycleView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppFragmentDaySignInBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaButton btnSign;

  @NonNull
  public final LinearLayout layoutDesc;

  /**
   * Refers to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout layoutMainTop;

  @NonNull
  public final LinearLayout layoutWinningResult;

  /**
   * A list view type from this app; the assignment in bind throws ClassCastException if the view
   * under rv_sign is a different class.
   */
  @NonNull
  public final AvoidVerticalScrollRecycleView rvSign;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextSwitcher tvMarqueeWinner;

  /**
   * Assigns the given views with no checks. rootView and layoutMainTop may be the same object, as
   * bind passes them that way.
   */
  public AppFragmentDaySignInBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaButton btnSign, @NonNull LinearLayout layoutDesc,
      @NonNull RelativeLayout layoutMainTop, @NonNull LinearLayout layoutWinningResult,
      @NonNull AvoidVerticalScrollRecycleView rvSign, @NonNull TextView tvDesc,
      @NonNull TextSwitcher tvMarqueeWinner) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.layoutDesc = layoutDesc;
    this.layoutMainTop = layoutMainTop;
    this.layoutWinningResult = layoutWinningResult;
    this.rvSign = rvSign;
    this.tvDesc = tvDesc;
    this.tvMarqueeWinner = tvMarqueeWinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentDaySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentDaySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_day_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentDaySignInBinding bind(@NonNull View rootView) {
    // id of the view looked up last; reported when that view is missing
    int id;
    // id is set before every lookup, so a break leaves it holding the missing view's id. For
    // example, if btn_sign and layout_desc exist but layout_winning_result does not, the exception
    // names layout_winning_result.
    missingId: {
      id = R.id.btn_sign;
      AlphaButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.layout_desc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      // The root is taken as layoutMainTop without a lookup, so id is not changed and this step
      // cannot break out. A root that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout layoutMainTop = (RelativeLayout) rootView;

      id = R.id.layout_winning_result;
      LinearLayout layoutWinningResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinningResult == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      AvoidVerticalScrollRecycleView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_marquee_winner;
      TextSwitcher tvMarqueeWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvMarqueeWinner == null) {
        break missingId;
      }

      return new AppFragmentDaySignInBinding((RelativeLayout) rootView, btnSign, layoutDesc,
          layoutMainTop, layoutWinningResult, rvSign, tvDesc, tvMarqueeWinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
