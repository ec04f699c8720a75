/*
 * Binds the common_activity_device_login layout, a LinearLayout root with a ListView and a
 * TitleBar, into public final fields. Callers use inflate without a parent for a detached root, or
 * with a parent and a flag to attach it. Both routes end in bind, which requires lv_device_status
 * and titleBar among the root's children.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;

public final class CommonActivityDeviceLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvDeviceStatus;

  @NonNull
  public final TitleBar titleBar;

  private CommonActivityDeviceLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvDeviceStatus, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.lvDeviceStatus = lvDeviceStatus;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityDeviceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityDeviceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_activity_device_login, parent, false);
    // When attachToParent is true, the root is added as the parent's last child after inflation.
    // When it is false, adding the root is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityDeviceLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookup order is lv_device_status, then titleBar. The first null stops the search and leaves
    // its id for the error message.
    missingId: {
      id = R.id.lv_device_status;
      ListView lvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (lvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Both children were found, so the root is cast to LinearLayout and the fields are set once
      // and never reassigned.
      return new CommonActivityDeviceLoginBinding((LinearLayout) rootView, lvDeviceStatus,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
