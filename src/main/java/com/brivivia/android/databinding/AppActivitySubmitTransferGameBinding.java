/*
 * Gives typed access to the child views of the app_activity_submit_transfer_game layout, whose
 * root is a LinearLayout. Both inflate overloads funnel into bind, which looks up each required
 * child by ID in a fixed order and passes the results to the constructor. getRoot then returns the
 * root that was bound. A missing ID aborts binding with an exception naming it, so a binding is
 * never left partly filled.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

/**
 * The root and all twenty-one child references are final and assigned once, so the binding stays
 * tied to the hierarchy passed to bind.
 */
public final class AppActivitySubmitTransferGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaButton btnSubmit;

  @NonNull
  public final EditText etExitRoleName;

  @NonNull
  public final EditText etExitServer;

  @NonNull
  public final EditText etInAccount;

  @NonNull
  public final EditText etInRoleId;

  @NonNull
  public final EditText etInRoleName;

  @NonNull
  public final EditText etInServer;

  @NonNull
  public final AlphaLinearLaoyut layoutExitChlAccount;

  @NonNull
  public final AlphaLinearLaoyut layoutExitGame;

  @NonNull
  public final AlphaLinearLaoyut layoutInAccount;

  @NonNull
  public final AlphaLinearLaoyut layoutInGame;

  @NonNull
  public final AlphaLinearLaoyut layoutInRoleId;

  @NonNull
  public final AlphaLinearLaoyut layoutInRoleName;

  @NonNull
  public final AlphaLinearLaoyut layoutInServer;

  @NonNull
  public final AlphaLinearLaoyut layoutScheme;

  /**
   * Typed as EditText, unlike the TextView fields beside it, so getText on it returns the editable
   * content of the element under R.id.tv_exit_account.
   */
  @NonNull
  public final EditText tvExitAccount;

  @NonNull
  public final TextView tvExitGame;

  @NonNull
  public final TextView tvExitSubAccount;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvScheme;

  /**
   * A ScrollView here, whereas AppActivityRalnoRioBinding binds a NestedScrollView to an ID of the
   * same name, so code shared between the two screens cannot treat this field as the same class.
   */
  @NonNull
  public final ScrollView viewScroll;

  /**
   * Only stores the references it is given; bind is where each one is checked for null before this
   * constructor runs.
   */
  public AppActivitySubmitTransferGameBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton btnSubmit, @NonNull EditText etExitRoleName,
      @NonNull EditText etExitServer, @NonNull EditText etInAccount, @NonNull EditText etInRoleId,
      @NonNull EditText etInRoleName, @NonNull EditText etInServer,
      @NonNull AlphaLinearLaoyut layoutExitChlAccount, @NonNull AlphaLinearLaoyut layoutExitGame,
      @NonNull AlphaLinearLaoyut layoutInAccount, @NonNull AlphaLinearLaoyut layoutInGame,
      @NonNull AlphaLinearLaoyut layoutInRoleId, @NonNull AlphaLinearLaoyut layoutInRoleName,
      @NonNull AlphaLinearLaoyut layoutInServer, @NonNull AlphaLinearLaoyut layoutScheme,
      @NonNull EditText tvExitAccount, @NonNull TextView tvExitGame,
      @NonNull TextView tvExitSubAccount, @NonNull TextView tvGameName, @NonNull TextView tvScheme,
      @NonNull ScrollView viewScroll) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etExitRoleName = etExitRoleName;
    this.etExitServer = etExitServer;
    this.etInAccount = etInAccount;
    this.etInRoleId = etInRoleId;
    this.etInRoleName = etInRoleName;
    this.etInServer = etInServer;
    this.layoutExitChlAccount = layoutExitChlAccount;
    this.layoutExitGame = layoutExitGame;
    this.layoutInAccount = layoutInAccount;
    this.layoutInGame = layoutInGame;
    this.layoutInRoleId = layoutInRoleId;
    this.layoutInRoleName = layoutInRoleName;
    this.layoutInServer = layoutInServer;
    this.layoutScheme = layoutScheme;
    this.tvExitAccount = tvExitAccount;
    this.tvExitGame = tvExitGame;
    this.tvExitSubAccount = tvExitSubAccount;
    this.tvGameName = tvGameName;
    this.tvScheme = tvScheme;
    this.viewScroll = viewScroll;
  }

  /**
   * Returns the LinearLayout that bind received, typed concretely so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySubmitTransferGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static AppActivitySubmitTransferGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, with layout params built
    // from parent when one is given, rather than returning parent.
    View root = inflater.inflate(R.layout.app_activity_submit_transfer_game, parent, false);
    // Attaching afterwards keeps the inflated root, not the container, as the value bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups happen in field order, and id is updated before each one, so when a lookup fails id
   * holds exactly the ID that was not found; for example, a layout lacking et_in_server but
   * holding all earlier IDs reports et_in_server.
   */
  @NonNull
  public static AppActivitySubmitTransferGameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Leaving this labeled block means a lookup failed; success returns from inside it.
    missingId: {
      id = R.id.btn_submit;
      AlphaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_exit_role_name;
      EditText etExitRoleName = ViewBindings.findChildViewById(rootView, id);
      if (etExitRoleName == null) {
        break missingId;
      }

      id = R.id.et_exit_server;
      EditText etExitServer = ViewBindings.findChildViewById(rootView, id);
      if (etExitServer == null) {
        break missingId;
      }

      id = R.id.et_in_account;
      EditText etInAccount = ViewBindings.findChildViewById(rootView, id);
      if (etInAccount == null) {
        break missingId;
      }

      id = R.id.et_in_role_id;
      EditText etInRoleId = ViewBindings.findChildViewById(rootView, id);
      if (etInRoleId == null) {
        break missingId;
      }

      id = R.id.et_in_role_name;
      EditText etInRoleName = ViewBindings.findChildViewById(rootView, id);
      if (etInRoleName == null) {
        break missingId;
      }

      id = R.id.et_in_server;
      EditText etInServer = ViewBindings.findChildViewById(rootView, id);
      if (etInServer == null) {
        break missingId;
      }

      id = R.id.layout_exit_chl_account;
      AlphaLinearLaoyut layoutExitChlAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutExitChlAccount == null) {
        break missingId;
      }

      id = R.id.layout_exit_game;
      AlphaLinearLaoyut layoutExitGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutExitGame == null) {
        break missingId;
      }

      id = R.id.layout_in_account;
      AlphaLinearLaoyut layoutInAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInAccount == null) {
        break missingId;
      }

      id = R.id.layout_in_game;
      AlphaLinearLaoyut layoutInGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutInGame == null) {
        break missingId;
      }

      id = R.id.layout_in_role_id;
      AlphaLinearLaoyut layoutInRoleId = ViewBindings.findChildViewById(rootView, id);
      if (layoutInRoleId == null) {
        break missingId;
      }

      id = R.id.layout_in_role_name;
      AlphaLinearLaoyut layoutInRoleName = ViewBindings.findChildViewById(rootView, id);
      if (layoutInRoleName == null) {
        break missingId;
      }

      id = R.id.layout_in_server;
      AlphaLinearLaoyut layoutInServer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInServer == null) {
        break missingId;
      }

      id = R.id.layout_scheme;
      AlphaLinearLaoyut layoutScheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheme == null) {
        break missingId;
      }

      id = R.id.tv_exit_account;
      // The result is cast to EditText, so the element with this ID must be an EditText or a
      // subclass, or this assignment throws ClassCastException.
      EditText tvExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvExitAccount == null) {
        break missingId;
      }

      id = R.id.tv_exit_game;
      TextView tvExitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvExitGame == null) {
        break missingId;
      }

      id = R.id.tv_exit_sub_account;
      TextView tvExitSubAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvExitSubAccount == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_scheme;
      TextView tvScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvScheme == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      ScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the bound root to be a
      // LinearLayout.
      return new AppActivitySubmitTransferGameBinding((LinearLayout) rootView, btnSubmit,
          etExitRoleName, etExitServer, etInAccount, etInRoleId, etInRoleName, etInServer,
          layoutExitChlAccount, layoutExitGame, layoutInAccount, layoutInGame, layoutInRoleId,
          layoutInRoleName, layoutInServer, layoutScheme, tvExitAccount, tvExitGame,
          tvExitSubAccount, tvGameName, tvScheme, viewScroll);
    }
    // Converts the failing integer ID to its resource name for the message; an ID unknown to the
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ensures callers never get a binding with missing children.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
