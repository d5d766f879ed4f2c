/*
 * Binds the account-cancellation verify fragment layout: a ConstraintLayout root holding a button,
 * two edit texts, a RelativeLayout and two text views. inflate builds the tree and delegates to
 * bind. bind resolves the six children in the order btn_next, et_code, et_pwd, rl_phone,
 * tv_get_code, tv_user. It returns a binding only when all six are present; otherwise it throws
 * with the resource name of the first missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppFragmentAccountCancellationVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvUser;

  /**
   * Assigns without checking; bind is the path that proves each view exists before calling this.
   */
  public AppFragmentAccountCancellationVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull EditText etCode, @NonNull EditText etPwd,
      @NonNull RelativeLayout rlPhone, @NonNull TextView tvGetCode, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.rlPhone = rlPhone;
    this.tvGetCode = tvGetCode;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentAccountCancellationVerifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentAccountCancellationVerifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added manually below, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_fragment_account_cancellation_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentAccountCancellationVerifyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step reassigns id before searching rootView's children. For example, if et_pwd is
      // absent, the first two lookups pass and the break exits with id equal to R.id.et_pwd.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_code;
      // findChildViewById is generic, so the result is cast to EditText at this assignment; a view
      // of another class under this id throws ClassCastException instead of breaking out.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The null tests above do not check the root's type, so this cast to ConstraintLayout throws
      // if the layout root is a different type.
      return new AppFragmentAccountCancellationVerifyBinding((ConstraintLayout) rootView, btnNext,
          etCode, etPwd, rlPhone, tvGetCode, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
