/*
 * Gives typed access to the root LinearLayout of the app_activity_group_user_list layout and
 * twelve of its child views, including an EditText, a RecyclerView and two plain View fields. Both
 * inflate overloads produce the root view and pass it to bind. bind fetches each child by id in a
 * fixed order and builds the binding only when all twelve are present; otherwise it throws a
 * NullPointerException naming the first id that is missing.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * A view binding for the layout file app_activity_group_user_list.xml.
 */
public final class AppActivityGroupUserListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound from the view with id et_keyword, not from an id matching the field name, so layout
   * edits must keep that id for bind to succeed.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * line and viewStatus are typed as plain View, so any view class under those ids is accepted and
   * their lookups can fail only by absence.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSearchCenter;

  /**
   * An AndroidX RecyclerView; the binding holds the reference only, and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final LinearLayout layoutChooseTip;

  @NonNull
  public final LinearLayout layoutMemberHeader;

  /**
   * Assigns the thirteen arguments in parameter order with no checks; bind supplies them all
   * non-null.
   */
  public AppActivityGroupUserListBinding(@NonNull LinearLayout root, @NonNull EditText etSearch,
      @NonNull FrameLayout flList, @NonNull ImageView ivDelete, @NonNull LinearLayout layoutTitle,
      @NonNull View line, @NonNull LinearLayout llSearchCenter, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvCancel, @NonNull View viewStatus, @NonNull LinearLayout layoutChooseTip, @NonNull LinearLayout layoutMemberHeader) {
    this.root = root;
    this.etSearch = etSearch;
    this.flList = flList;
    this.ivDelete = ivDelete;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.llSearchCenter = llSearchCenter;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.tvCancel = tvCancel;
    this.viewStatus = viewStatus;
    this.layoutChooseTip = layoutChooseTip;
    this.layoutMemberHeader = layoutMemberHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument form, with a null parent and no attach.
   */
  @NonNull
  public static AppActivityGroupUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches by hand when asked, so the view returned is the layout's
    // own LinearLayout and not parent.
    View root = inflater.inflate(R.layout.app_activity_group_user_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGroupUserListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The first lookup; if the layout lacks every child, the message names et_keyword.
      id = R.id.et_keyword;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_search_center;
      LinearLayout llSearchCenter = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCenter == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.layout_choose_tip;
      LinearLayout layoutChooseTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseTip == null) {
        break missingId;
      }
      id = R.id.layout_member_header;
      LinearLayout layoutMemberHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberHeader == null) {
        break missingId;
      }
      // rootView must be a LinearLayout; otherwise the cast throws ClassCastException instead of
      // the missing-view NullPointerException.
      return new AppActivityGroupUserListBinding((LinearLayout) rootView, etSearch, flList,
          ivDelete, layoutTitle, line, llSearchCenter, recyclerView, rlSearch, tvCancel,
          viewStatus, layoutChooseTip, layoutMemberHeader);
    }
    // id holds the lookup that failed, for example "Missing required view with ID:
    // com.brivivia.android:id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
