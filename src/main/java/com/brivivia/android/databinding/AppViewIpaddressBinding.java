/*
 * Holds the inflated LinearLayout root together with its one TextView, found by
 * R.id.tv_ip_address, so callers use a field instead of a view lookup. Both inflate overloads end
 * in bind, which does the lookup and the check.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_view_ipaddress.
 */
public final class AppViewIpaddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvIpAddress;

  public AppViewIpaddressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIpAddress) {
    this.rootView = rootView;
    this.tvIpAddress = tvIpAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewIpaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewIpaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by hand below. Parent is still
    // passed so the root gets layout params from it. Parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_view_ipaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewIpaddressBinding bind(@NonNull View rootView) {
    int id;
    // If the child is missing, the code leaves this block with id still set, so the exception
    // below names that id. A root that is not a LinearLayout fails at the cast instead.
    missingId: {
      id = R.id.tv_ip_address;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      return new AppViewIpaddressBinding((LinearLayout) rootView, tvIpAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
