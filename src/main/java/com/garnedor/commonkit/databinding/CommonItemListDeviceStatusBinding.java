/*
 * Gives typed access to the four TextView children of a layout whose top view is a LinearLayout.
 * Both inflate overloads inflate the layout and pass its top view to bind, which can also take a
 * view tree that already exists. bind finds each child by id in a fixed order and throws on the
 * first one absent, so every field of a returned instance is non-null.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.commonkit.R;

public final class CommonItemListDeviceStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceLoginLocation;

  @NonNull
  public final TextView tvDeviceLoginTime;

  @NonNull
  public final TextView tvDeviceLoginType;

  @NonNull
  public final TextView tvLoginStatus;

  /**
   * Private, so instances come only from bind.
   */
  private CommonItemListDeviceStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeviceLoginLocation, @NonNull TextView tvDeviceLoginTime,
      @NonNull TextView tvDeviceLoginType, @NonNull TextView tvLoginStatus) {
    this.rootView = rootView;
    this.tvDeviceLoginLocation = tvDeviceLoginLocation;
    this.tvDeviceLoginTime = tvDeviceLoginTime;
    this.tvDeviceLoginType = tvDeviceLoginType;
    this.tvLoginStatus = tvLoginStatus;
  }

  @NonNull
  public static CommonItemListDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout_width and layout_height attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemListDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching here makes inflate return the layout's own top view, not the parent, and
    // bind needs that top view.
    View root = inflater.inflate(R.layout.common_item_list_device_status, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemListDeviceStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tv_device_login_location;
      TextView tvDeviceLoginLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLoginLocation == null) {
        break missingId;
      }

      // If this view and tv_login_status are both absent, only this id is reported, because
      // lookups run in this order.
      id = R.id.tv_device_login_time;
      TextView tvDeviceLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLoginTime == null) {
        break missingId;
      }

      id = R.id.tv_device_login_type;
      TextView tvDeviceLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLoginType == null) {
        break missingId;
      }

      id = R.id.tv_login_status;
      TextView tvLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatus == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a top view that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new CommonItemListDeviceStatusBinding((LinearLayout) rootView, tvDeviceLoginLocation,
          tvDeviceLoginTime, tvDeviceLoginType, tvLoginStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
