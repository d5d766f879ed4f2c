/*
 * Holds typed references to the views of the game preference layout, so callers avoid repeated
 * lookups. inflate builds the view tree from R.layout.app_activity_game_preference, adds it to a
 * parent if asked, and passes it to bind. bind finds each required child by ID and hands them all
 * to the constructor. Every reference is final and set once, so a binding describes one view tree
 * for its whole life. A missing child makes bind throw instead of returning a partly filled
 * binding.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.GameClassifyListHView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * 游戏偏好
 */
public final class AppActivityGamePreferenceBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it, and it is the same View that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  // 提交按钮
  @NonNull
  public final AlphaButton submitButton;

  /**
   * Image found by R.id.iv_1.
   */
  @NonNull
  public final ImageView topImage;

  // 顶部提示栏
  @NonNull
  public final LinearLayout topTipsLayout;

  // 游戏分类
  @NonNull
  public final RelativeLayout gameClassLayout;

  // 游戏主题
  @NonNull
  public final RelativeLayout gameThemeLayout;

  // 游戏分类列表
  @NonNull
  public final GameClassifyListHView gameClassList;

  // 游戏主题列表
  @NonNull
  public final GameClassifyListHView gameThemeList;

  // 底部提示
  @NonNull
  public final TextView bottomTipsText;

  // 游戏分类标题
  @NonNull
  public final TextView gameClassText;

  // 游戏主题标题
  @NonNull
  public final TextView gameThemeText;

  // 顶部提示
  @NonNull
  public final TextView topTipsText;

  // 滚动视图
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stores the views exactly as given and does no lookups or checks, so only bind ensures that
   * every argument comes from the same tree.
   */
  public AppActivityGamePreferenceBinding(@NonNull LinearLayout rootView, @NonNull AlphaButton submitButton, @NonNull ImageView topImage, @NonNull LinearLayout topTipsLayout, @NonNull RelativeLayout gameClassLayout, @NonNull RelativeLayout gameThemeLayout, @NonNull GameClassifyListHView gameClassList, @NonNull GameClassifyListHView gameThemeList, @NonNull TextView bottomTipsText, @NonNull TextView gameClassText, @NonNull TextView gameThemeText, @NonNull TextView topTipsText, @NonNull NestedScrollView scrollView) {
    this.rootLayout = rootView;
    this.submitButton = submitButton;
    this.topImage = topImage;
    this.topTipsLayout = topTipsLayout;
    this.gameClassLayout = gameClassLayout;
    this.gameThemeLayout = gameThemeLayout;
    this.gameClassList = gameClassList;
    this.gameThemeList = gameThemeList;
    this.bottomTipsText = bottomTipsText;
    this.gameClassText = gameClassText;
    this.gameThemeText = gameThemeText;
    this.topTipsText = topTipsText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static AppActivityGamePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGamePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterward makes the returned root the
    // inflated layout itself, which bind needs, rather than the parent; the parent is still used
    // for layout parameters. attachToParent true needs a non-null parent, since parent.addView is
    // called on it.
    View root = inflater.inflate(R.layout.app_activity_game_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGamePreferenceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a break out of this labeled block leaves
    // id naming the view that was not found. Lookups run in a fixed order and stop at the first
    // miss: if both tv_game_class and view_scroll were absent, only tv_game_class would be
    // reported.
    missingId: {
      id = R.id.btn_submit;
      AlphaButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.ll_top_tips;
      LinearLayout topTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTipsLayout == null) {
        break missingId;
      }

      id = R.id.rl_game_class;
      RelativeLayout gameClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameClassLayout == null) {
        break missingId;
      }

      id = R.id.rl_game_theme;
      RelativeLayout gameThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameThemeLayout == null) {
        break missingId;
      }

      id = R.id.rv_game_class;
      GameClassifyListHView gameClassList = ViewBindings.findChildViewById(rootView, id);
      if (gameClassList == null) {
        break missingId;
      }

      id = R.id.rv_game_theme;
      GameClassifyListHView gameThemeList = ViewBindings.findChildViewById(rootView, id);
      if (gameThemeList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView bottomTipsText = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipsText == null) {
        break missingId;
      }

      id = R.id.tv_game_class;
      TextView gameClassText = ViewBindings.findChildViewById(rootView, id);
      if (gameClassText == null) {
        break missingId;
      }

      id = R.id.tv_game_theme;
      TextView gameThemeText = ViewBindings.findChildViewById(rootView, id);
      if (gameThemeText == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView topTipsText = ViewBindings.findChildViewById(rootView, id);
      if (topTipsText == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any type other than LinearLayout fails here
      // with ClassCastException.
      return new AppActivityGamePreferenceBinding((LinearLayout) rootView, submitButton, topImage,
          topTipsLayout, gameClassLayout, gameThemeLayout, gameClassList, gameThemeList,
          bottomTipsText, gameClassText, gameThemeText, topTipsText, scrollView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message ends with
    // something like id/tv_game_class rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
