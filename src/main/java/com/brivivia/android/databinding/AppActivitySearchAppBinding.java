/*
 * Holds typed references to the views of R.layout.app_activity_search_app so callers can reach
 * them without repeated lookups. A caller either calls inflate, which inflates the layout, may add
 * it to a parent and passes the root to bind, or calls bind on a root that is already inflated.
 * bind resolves all twenty-six required children by ID and builds an instance only when every one
 * is found, so a returned binding never has a null field. Every reference is final and is set once
 * in the constructor.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.SmallBannerLayout;
import com.brivivia.android.ui2.search.widget.AppSearchHistoryFlowView;
import com.brivivia.android.ui2.search.widget.AppSearchHotGameRecHView;
import com.brivivia.android.ui2.search.widget.AppSearchTagsFlowHView;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

public final class AppActivitySearchAppBinding implements ViewBinding {
  /**
   * The root of the inflated layout. It is the same object that bind received and that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AlphaRelativeLayout backButton;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final AutoFitLayout bannerLayout;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final SmallBannerLayout adBannerLayout;

  @NonNull
  public final AlphaButton applyNewGameButton;

  @NonNull
  public final LinearLayout contentDefLayout;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView historyDeleteIcon;

  @NonNull
  public final AppSearchHistoryFlowView historyKeysLayout;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final TextView hotClassTitle;

  @NonNull
  public final AppSearchHotGameRecHView hotGameHorizontalView;

  @NonNull
  public final NestedScrollView nestedScroller;

  @NonNull
  public final RelativeLayout notFoundGameLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final LinearLayout searchResultListLayout;

  @NonNull
  public final RelativeLayout tileLayout;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final AppSearchTagsFlowHView hotClassTagsView;

  @NonNull
  public final View statusView;

  @NonNull
  public final View topBackgroundView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ConstraintLayout hotClassLayout;

  /**
   * Arguments are matched by position only, and several share a type: three RelativeLayouts, four
   * ImageViews, three TextViews, two ConstraintLayouts, two LinearLayouts and two plain Views.
   * Swapping two of them still compiles but wires fields to the wrong views, so this order must
   * match the call at the end of bind.
   */
  public AppActivitySearchAppBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaRelativeLayout backButton, @NonNull EditText keywordInput,
      @NonNull ImageView emptyIcon, @NonNull ImageView deleteIcon,
      @NonNull ImageView historyDeleteIcon, @NonNull SmallBannerLayout adBannerLayout,
      @NonNull LinearLayout contentDefLayout, @NonNull ConstraintLayout historyLayout,
      @NonNull AppSearchHistoryFlowView historyKeysLayout,
      @NonNull ConstraintLayout hotClassLayout, @NonNull NestedScrollView nestedScroller,
      @NonNull LinearLayout searchResultListLayout, @NonNull RelativeLayout tileLayout,
      @NonNull RelativeLayout notFoundGameLayout, @NonNull ImageView bannerImage,
      @NonNull AutoFitLayout bannerLayout, @NonNull AppSearchTagsFlowHView hotClassTagsView,
      @NonNull AppSearchHotGameRecHView hotGameHorizontalView,
      @NonNull RecyclerView searchResultList, @NonNull View topBackgroundView,
      @NonNull AlphaButton applyNewGameButton, @NonNull TextView historyTitle,
      @NonNull TextView hotClassTitle, @NonNull TextView searchText, @NonNull Space bottomSpace,
      @NonNull View statusView) {
    this.rootLayout = rootView;
    this.backButton = backButton;
    this.keywordInput = keywordInput;
    this.emptyIcon = emptyIcon;
    this.deleteIcon = deleteIcon;
    this.historyDeleteIcon = historyDeleteIcon;
    this.adBannerLayout = adBannerLayout;
    this.contentDefLayout = contentDefLayout;
    this.historyLayout = historyLayout;
    this.historyKeysLayout = historyKeysLayout;
    this.hotClassLayout = hotClassLayout;
    this.nestedScroller = nestedScroller;
    this.searchResultListLayout = searchResultListLayout;
    this.tileLayout = tileLayout;
    this.notFoundGameLayout = notFoundGameLayout;
    this.bannerImage = bannerImage;
    this.bannerLayout = bannerLayout;
    this.hotClassTagsView = hotClassTagsView;
    this.hotGameHorizontalView = hotGameHorizontalView;
    this.searchResultList = searchResultList;
    this.topBackgroundView = topBackgroundView;
    this.applyNewGameButton = applyNewGameButton;
    this.historyTitle = historyTitle;
    this.hotClassTitle = hotClassTitle;
    this.searchText = searchText;
    this.bottomSpace = bottomSpace;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from the View that ViewBinding declares to RelativeLayout, so
    // callers need no cast.
    return rootLayout;
  }

  @NonNull
  public static AppActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root in the XML are not turned into layout
    // parameters; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root gets layout
    // parameters for that container, and the inflater then returns the layout root rather than the
    // parent. When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.app_activity_search_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing child throws only once the view is
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast to one when the instance is built; any
   * other root class fails with a ClassCastException after all children are found.
   */
  @NonNull
  public static AppActivitySearchAppBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup leave with break, skipping the return. id still
    // holds the ID that failed, and the message below is built from it.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the earliest is
      // reported; with et_keyword and tv_search both absent, the message names et_keyword. Each
      // result is assigned to its declared type without an explicit cast, so a view of another
      // class under the same ID fails with a ClassCastException.
      id = R.id.btn_back;
      AlphaRelativeLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText keywordInput = ViewBindings.findChildViewById(rootView, id);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.ic_empty;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_history_del;
      ImageView historyDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyDeleteIcon == null) {
        break missingId;
      }

      id = R.id.layout_ad_banner;
      SmallBannerLayout adBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adBannerLayout == null) {
        break missingId;
      }

      id = R.id.layout_content_def;
      LinearLayout contentDefLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentDefLayout == null) {
        break missingId;
      }

      id = R.id.layout_history;
      ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.layout_history_keys;
      AppSearchHistoryFlowView historyKeysLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyKeysLayout == null) {
        break missingId;
      }

      id = R.id.layout_hot_class;
      ConstraintLayout hotClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotClassLayout == null) {
        break missingId;
      }

      id = R.id.layout_nested_scroller;
      NestedScrollView nestedScroller = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroller == null) {
        break missingId;
      }

      id = R.id.layout_search_result_list;
      LinearLayout searchResultListLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultListLayout == null) {
        break missingId;
      }

      id = R.id.layout_tile;
      RelativeLayout tileLayout = ViewBindings.findChildViewById(rootView, id);
      if (tileLayout == null) {
        break missingId;
      }

      id = R.id.ll_not_found_game;
      RelativeLayout notFoundGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (notFoundGameLayout == null) {
        break missingId;
      }

      id = R.id.ppx_iv_banner;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.ppx_layout_banner;
      AutoFitLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.rv_hot_class;
      AppSearchTagsFlowHView hotClassTagsView = ViewBindings.findChildViewById(rootView, id);
      if (hotClassTagsView == null) {
        break missingId;
      }

      id = R.id.rv_hot_game_h_view;
      AppSearchHotGameRecHView hotGameHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (hotGameHorizontalView == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.top_background_view;
      // Declared as a plain View, so a view of any class under this ID is accepted.
      View topBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundView == null) {
        break missingId;
      }

      id = R.id.tv_apply_new_game;
      AlphaButton applyNewGameButton = ViewBindings.findChildViewById(rootView, id);
      if (applyNewGameButton == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot_class_title;
      TextView hotClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.view_status;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // This is reached only when all twenty-six lookups succeeded, and rootView becomes the root
      // field.
      return new AppActivitySearchAppBinding((RelativeLayout) rootView, backButton, keywordInput,
          emptyIcon, deleteIcon, historyDeleteIcon, adBannerLayout, contentDefLayout,
          historyLayout, historyKeysLayout, hotClassLayout, nestedScroller,
          searchResultListLayout, tileLayout, notFoundGameLayout, bannerImage, bannerLayout,
          hotClassTagsView, hotGameHorizontalView, searchResultList, topBackgroundView,
          applyNewGameButton, historyTitle, hotClassTitle, searchText, bottomSpace, statusView);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // without needing the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding keeps the rule that no field of a
    // returned binding is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
