/*
 * Binds the app_dialog_flea_market_filter layout to fourteen typed child views under a
 * ConstraintLayout root: reset and submit AlphaButtons, min and max money inputs, a close
 * AlphaImageView, two LinearLayouts, two RecyclerViews, four TextViews and a plain View. inflate
 * inflates the layout and hands the root to bind, which looks up every child by id in a fixed
 * order and returns the holder only if all are found. The fields are final, so one binding
 * instance always refers to the same view objects.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public final class AppDialogFleaMarketFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaButton resetButton;

  @NonNull
  public final AlphaButton submitButton;

  /**
   * Bound to R.id.et_max_money; the matching minimum input comes next from et_min_money.
   */
  @NonNull
  public final AppCompatEditText maxMoneyInput;

  @NonNull
  public final AppCompatEditText minMoneyInput;

  @NonNull
  public final AlphaImageView closeImage;

  /**
   * firstLayout and secondLayout are the views with ids linearLayout3 and linearLayout4.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * classTypeList and priceRangeList come from rv_class_type and rv_price_range; this holder gives
   * them no adapter.
   */
  @NonNull
  public final RecyclerView classTypeList;

  @NonNull
  public final RecyclerView priceRangeList;

  /**
   * firstLabel, secondLabel and thirdLabel come from the ids t0, t1 and t2 in that order.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so whatever view type carries id view1 in the layout binds without a
   * cast.
   */
  @NonNull
  public final View dividerView;

  public AppDialogFleaMarketFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaButton resetButton, @NonNull AlphaButton submitButton,
      @NonNull AppCompatEditText maxMoneyInput, @NonNull AppCompatEditText minMoneyInput,
      @NonNull AlphaImageView closeImage, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull RecyclerView classTypeList,
      @NonNull RecyclerView priceRangeList, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView titleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.submitButton = submitButton;
    this.maxMoneyInput = maxMoneyInput;
    this.minMoneyInput = minMoneyInput;
    this.closeImage = closeImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.classTypeList = classTypeList;
    this.priceRangeList = priceRangeList;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogFleaMarketFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogFleaMarketFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but never attaches during inflation; attaching
    // happens only through addView when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_dialog_flea_market_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogFleaMarketFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order decides which id the error reports: if bt_reset and btn_submit were both
      // missing, the exception would name bt_reset, since the first null breaks out of the block
      // at once.
      id = R.id.bt_reset;
      AlphaButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AlphaButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_max_money;
      AppCompatEditText maxMoneyInput = ViewBindings.findChildViewById(rootView, id);
      if (maxMoneyInput == null) {
        break missingId;
      }

      id = R.id.et_min_money;
      AppCompatEditText minMoneyInput = ViewBindings.findChildViewById(rootView, id);
      if (minMoneyInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AlphaImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.rv_class_type;
      RecyclerView classTypeList = ViewBindings.findChildViewById(rootView, id);
      if (classTypeList == null) {
        break missingId;
      }

      id = R.id.rv_price_range;
      RecyclerView priceRangeList = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeList == null) {
        break missingId;
      }

      // Ids t0, t1 and t2 are looked up after the RecyclerViews, so a layout missing both
      // rv_price_range and t0 reports rv_price_range.
      id = R.id.t0;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view1;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast requires a
      // ConstraintLayout root.
      return new AppDialogFleaMarketFilterBinding((ConstraintLayout) rootView, resetButton,
          submitButton, maxMoneyInput, minMoneyInput, closeImage, firstLayout, secondLayout,
          classTypeList, priceRangeList, firstLabel, secondLabel, thirdLabel, titleText,
          dividerView);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
