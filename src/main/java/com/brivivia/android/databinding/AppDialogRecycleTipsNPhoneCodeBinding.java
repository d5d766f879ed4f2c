/*
 * Binds a LinearLayout-rooted dialog layout that holds an EditText, a RelativeLayout, a
 * LinearLayout and five TextViews. inflate resolves the layout resource and routes the root into
 * bind. bind checks all eight children by ID, in declaration order, before calling the
 * constructor, so a binding instance exists only once every child is present. Callers reach the
 * views through the final public fields.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppDialogRecycleTipsNPhoneCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final RelativeLayout layoutCode;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  public AppDialogRecycleTipsNPhoneCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etVerifyCode, @NonNull RelativeLayout layoutCode,
      @NonNull LinearLayout llNotes, @NonNull TextView tvBindPhone, @NonNull TextView tvGetCode,
      @NonNull TextView tvNotes, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etVerifyCode = etVerifyCode;
    this.layoutCode = layoutCode;
    this.llNotes = llNotes;
    this.tvBindPhone = tvBindPhone;
    this.tvGetCode = tvGetCode;
    this.tvNotes = tvNotes;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogRecycleTipsNPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogRecycleTipsNPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching, so addView attaches the root here at
    // most once; a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.app_dialog_recycle_tips_n_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogRecycleTipsNPhoneCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id equal to the failing ID; with
    // et_verify_code present but layout_code missing, the exception names layout_code and no later
    // IDs are checked.
    missingId: {
      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.layout_code;
      RelativeLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all eight lookups returned non-null; the cast requires the inflated or
      // passed root to be a LinearLayout.
      return new AppDialogRecycleTipsNPhoneCodeBinding((LinearLayout) rootView, etVerifyCode,
          layoutCode, llNotes, tvBindPhone, tvGetCode, tvNotes, tvTips, tvTitle);
    }
    // Converts the numeric ID to its resource name so the NullPointerException message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
