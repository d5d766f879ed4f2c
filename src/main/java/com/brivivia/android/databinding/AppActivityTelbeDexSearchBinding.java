/*
 * Binds the app_activity_play_without_worry_search layout to typed fields: an EditText, two icons,
 * a swipe-refresh container, a RecyclerView, text views and a divider view. inflate creates the
 * tree and delegates to bind. bind resolves ten required child ids in order, from et_keyword to
 * view_first, and constructs the binding only when all of them are found. The first absent id ends
 * the lookup and raises a NullPointerException whose message carries that id's resource name.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivityTelbeDexSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView sortTypeIcon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView sortTypeText;

  @NonNull
  public final View firstDivider;

  /**
   * Assigns the resolved views as given, with no lookup or null check here; bind is what ensures
   * each one came from the layout.
   */
  public AppActivityTelbeDexSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText keywordInput, @NonNull ImageView deleteButton,
      @NonNull ImageView sortTypeIcon, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout sortLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView numText, @NonNull TextView searchButton, @NonNull TextView sortTypeText,
      @NonNull View firstDivider) {
    this.rootView = rootView;
    this.keywordInput = keywordInput;
    this.deleteButton = deleteButton;
    this.sortTypeIcon = sortTypeIcon;
    this.refreshLayout = refreshLayout;
    this.sortLayout = sortLayout;
    this.recyclerView = recyclerView;
    this.numText = numText;
    this.searchButton = searchButton;
    this.sortTypeText = sortTypeText;
    this.firstDivider = firstDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root has no container layout
   * params.
   */
  @NonNull
  public static AppActivityTelbeDexSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityTelbeDexSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so it returns the root rather than parent.
    // addView then attaches the root, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.app_activity_play_without_worry_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityTelbeDexSearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out past the return. For instance, with tv_search missing, the
    // seven views already found are dropped and id holds R.id.tv_search for the message.
    missingId: {
      id = R.id.et_keyword;
      EditText keywordInput = ViewBindings.findChildViewById(rootView, id);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.iv_sort_type;
      ImageView sortTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeIcon == null) {
        break missingId;
      }

      // The refresh container must be a SwipeRefreshLayout; a view with this id but another class
      // fails at this assignment with ClassCastException.
      id = R.id.layout_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.layout_sort_type;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView sortTypeText = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeText == null) {
        break missingId;
      }

      id = R.id.view_first;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new AppActivityTelbeDexSearchBinding((LinearLayout) rootView, keywordInput,
          deleteButton, sortTypeIcon, refreshLayout, sortLayout, recyclerView, numText, searchButton,
          sortTypeText, firstDivider);
    }
    // Reached only after a break; getResourceName maps the stored id to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
