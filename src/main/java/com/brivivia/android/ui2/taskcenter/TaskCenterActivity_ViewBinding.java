/*
 * Wires seven clickable views of the task-center activity to its single onClick method and later
 * detaches them. The constructor looks up each required view by id in the source view, keeps it in
 * its own field and gives it a debouncing listener that forwards the click to the activity. unbind
 * clears the target first, then removes every listener and drops every view reference, so it can
 * run only once per binding.
 */
package com.brivivia.android.ui2.taskcenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  public TaskCenterActivity target;

  public View viewIds;

  public View viewIds2;

  public View viewIds3;

  public View viewIds4;

  public View viewIds5;

  public View viewIds6;

  public View viewIds7;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain all
    // seven ids; the description string names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.btn_get_integral_rewards, "method 'onClick'");
    viewIds = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-enables on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven views call the same onClick, which has to tell them apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_integral, "method 'onClick'");
    viewIds2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return_task, "method 'onClick'");
    viewIds3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_entrance_trial, "method 'onClick'");
    viewIds4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_entrance_seize_treasure, "method 'onClick'");
    viewIds5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_task_today, "method 'onClick'");
    viewIds6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_task_achievement, "method 'onClick'");
    viewIds7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the views makes a repeated call fail on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's hold on the activity.
    viewIds.setOnClickListener(null);
    viewIds = null;

    viewIds2.setOnClickListener(null);
    viewIds2 = null;

    viewIds3.setOnClickListener(null);
    viewIds3 = null;

    viewIds4.setOnClickListener(null);
    viewIds4 = null;

    viewIds5.setOnClickListener(null);
    viewIds5 = null;

    viewIds6.setOnClickListener(null);
    viewIds6 = null;

    viewIds7.setOnClickListener(null);
    viewIds7 = null;
  }
}
