/*
 * Binds the find-wanna-play layout to typed view references. inflate turns the layout resource
 * into a view tree, and bind looks up each required child by id, wrapping the title-bar child in
 * its own AppViewTitleBarSubBinding. All ten children are required: bind throws a
 * NullPointerException naming the first missing id rather than returning a partly filled binding.
 * The root must be a ConstraintLayout, because bind casts it without checking.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class ActivityFindWannaPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContactInfo;

  @NonNull
  public final EditText etGameDesc;

  @NonNull
  public final EditText etGameName;

  @NonNull
  public final RecyclerView imgRecyclerView;

  @NonNull
  public final LinearLayout layoutContentView;

  /**
   * Holds a nested binding rather than a raw view, so title-bar children are reached through this
   * object's own fields.
   */
  @NonNull
  public final AppViewTitleBarSubBinding titleBarLayout;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final View viewLineTop;

  public ActivityFindWannaPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSubmit, @NonNull EditText etContactInfo,
      @NonNull EditText etGameDesc, @NonNull EditText etGameName,
      @NonNull RecyclerView imgRecyclerView, @NonNull LinearLayout layoutContentView,
      @NonNull AppViewTitleBarSubBinding titleBarLayout, @NonNull TextView tvTopTips,
      @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etContactInfo = etContactInfo;
    this.etGameDesc = etGameDesc;
    this.etGameName = etGameName;
    this.imgRecyclerView = imgRecyclerView;
    this.layoutContentView = layoutContentView;
    this.titleBarLayout = titleBarLayout;
    this.tvTopTips = tvTopTips;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindWannaPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent to resolve against
    // until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindWannaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view manually afterwards. Passing
    // parent still lets the inflater build suitable layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_find_wanna_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindWannaPlayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a failed lookup it still holds the id to report.
    int id;
    // Labeled block: any break skips the return and falls through to the error path below, while
    // success returns from inside the block.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_contact_info;
      EditText etContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (etContactInfo == null) {
        break missingId;
      }

      id = R.id.et_game_desc;
      EditText etGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (etGameDesc == null) {
        break missingId;
      }

      id = R.id.et_game_name;
      EditText etGameName = ViewBindings.findChildViewById(rootView, id);
      if (etGameName == null) {
        break missingId;
      }

      id = R.id.img_recycler_view;
      RecyclerView imgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imgRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_content_view;
      LinearLayout layoutContentView = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentView == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the title-bar view is found, before tv_top_tips and
      // view_line_top are checked.
      AppViewTitleBarSubBinding binding_titleBarLayout = AppViewTitleBarSubBinding.bind(titleBarLayout);

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root element to be a ConstraintLayout, otherwise
      // it throws ClassCastException.
      return new ActivityFindWannaPlayBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
          etContactInfo, etGameDesc, etGameName, imgRecyclerView, layoutContentView,
          binding_titleBarLayout, tvTopTips, viewLineTop);
    }
    // Resolves the numeric id to its full resource name, so the message names the view, for
    // example one ending in "id/btn_submit" when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
