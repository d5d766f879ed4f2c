/*
 * Holds direct references to the views of the game list layout, found once by id so callers need
 * no repeated lookups. The static inflate methods build the view tree from the layout resource and
 * hand it to bind. bind checks nine child ids in a fixed order. It either returns a binding with
 * every field set or throws, naming the first id it could not find. The root must be a
 * LinearLayout, because bind casts it.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivityNewChuanqiGameListBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RelativeLayout layoutSearch;

  /**
   * 这是列表控件
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only stores the views it is given; bind is the path that checks they exist before calling it.
   */
  public AppActivityNewChuanqiGameListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull EditText etKeyword, @NonNull ImageView ivDelete,
      @NonNull ImageView ivTitleBg, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull RelativeLayout layoutSearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etKeyword = etKeyword;
    this.ivDelete = ivDelete;
    this.ivTitleBg = ivTitleBg;
    this.layoutRefresh = layoutRefresh;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.rlTitleBar = rlTitleBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static AppActivityNewChuanqiGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityNewChuanqiGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, but attaching is always
    // false here. When asked, attaching is done on the next lines, so the root is added once.
    View root = inflater.inflate(R.layout.app_activity_new_chuanqi_game_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityNewChuanqiGameListBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    // For example, if btn_back is found but et_keyword is not, id holds R.id.et_keyword, the
    // remaining ids are never searched, and the message names et_keyword.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new AppActivityNewChuanqiGameListBinding((LinearLayout) rootView, btnBack, etKeyword,
          ivDelete, ivTitleBg, layoutRefresh, layoutSearch, recyclerView, rlTitleBar, tvSearch);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
