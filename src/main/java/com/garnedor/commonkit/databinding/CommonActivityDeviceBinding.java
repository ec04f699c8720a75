/*
 * Binds the common_activity_device layout, a LinearLayout root holding a ListView and a TitleBar,
 * into public final fields. inflate creates the tree and optionally attaches it, then bind
 * resolves lv_device before titleBar. The binding is constructed only when both are present.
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

public final class CommonActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ListView is stored as found; this class sets no adapter or items on it.
   */
  @NonNull
  public final ListView lvDevice;

  @NonNull
  public final TitleBar titleBar;

  private CommonActivityDeviceBinding(@NonNull LinearLayout rootView, @NonNull ListView lvDevice,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.lvDevice = lvDevice;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that was passed to bind, never a new one.
    return rootView;
  }

  @NonNull
  public static CommonActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityDeviceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If the ListView is absent, the break happens before titleBar is searched, so the exception
    // names lv_device even when both ids are missing.
    missingId: {
      id = R.id.lv_device;
      ListView lvDevice = ViewBindings.findChildViewById(rootView, id);
      if (lvDevice == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new CommonActivityDeviceBinding((LinearLayout) rootView, lvDevice, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
