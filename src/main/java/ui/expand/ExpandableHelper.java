/*
 * Keeps a view's expanded flag and its expanded component id, and moves them in and out of a
 * Bundle under the keys "expanded" and "expandedComponentIdHint". A restore that finds the view
 * expanded tells a CoordinatorLayout parent to refresh the dependent views. Only restoreState or a
 * direct field write changes expanded.
 */
package ui.expand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Helper 类用于支持带 Expand/Collapse 的 UI 组件. 要实现 Expand/Collapse 行为,
 * 请在要实现该特性的组件中定义一个 ExpandableHelper 实例, 一般而言, View 要实现
 * {@link ExpandableView} 接口.
 * 当 View 的构造函数被调用时, 需要将自身的 View 实例传递给 ExpandableHelper 的构造函数.
 */
public final class ExpandableHelper {

  /**
   * Expanded状态标志
   */
  public boolean expanded = false;

  /**
   * 已Expand的组件id, 随状态一起保存和恢复。
   */
  @IdRes
  public int expandedComponentId = 0;

  /**
   * 托管ExpandableHelper的View实体
   */
  @NonNull
  public final View view;

  public ExpandableHelper(ExpandableView expandable) {
    // The argument must also be a View, or the cast throws ClassCastException.
    this.view = (View)expandable;
  }

  /**
   * 通知依赖View该View的状态已发生改变。如果当前View的父容器
   * 为CoordinatorLayout，则由父容器分派依赖View的变化。
   */
  public final void notifyDependents() {
    ViewParent parent = view.getParent();
    // If the view has no parent, or its parent is not a CoordinatorLayout, nothing is notified.
    if (parent instanceof CoordinatorLayout) {
      ((CoordinatorLayout)parent).dispatchDependentViewsChanged(view);
    }
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void restoreState(@NonNull Bundle savedState) {
    // A missing key falls back to false or 0, so an empty bundle restores the collapsed state with
    // no component id.
    expanded = savedState.getBoolean("expanded", false);
    expandedComponentId = savedState.getInt("expandedComponentIdHint", 0);
    // Dependents are told only about an expanded state, so restoring a collapsed state sends no
    // notification.
    if (expanded) notifyDependents();
  }

  @NonNull
  public Bundle saveState() {
    Bundle bundle = new Bundle();
    // These keys must match the ones restoreState reads. A bundle saved here restores the same two
    // values.
    bundle.putBoolean("expanded", expanded);
    bundle.putInt("expandedComponentIdHint", expandedComponentId);
    return bundle;
  }

  @IdRes
  public int getExpandedComponentId() {
    return expandedComponentId;
  }

  public void setExpandedComponentId(@IdRes int componentId) {
    this.expandedComponentId = componentId;
  }

}
