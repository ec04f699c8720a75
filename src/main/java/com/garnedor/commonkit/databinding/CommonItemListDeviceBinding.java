/*
 * Binds the common_item_list_device layout, a LinearLayout root with an ImageButton and three
 * TextViews, into public final fields. inflate creates the tree, attaching it only when asked, and
 * bind finds the four children in a fixed order before calling the private constructor. An
 * instance can only exist with all four views present, and each field points into the tree
 * returned by getRoot.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.commonkit.R;

public final class CommonItemListDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageButton extends ImageView, so image setters apply to this field directly.
   */
  @NonNull
  public final ImageButton ivDeviceType;

  @NonNull
  public final TextView tvDeviceDetail;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDeviceType;

  private CommonItemListDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivDeviceType, @NonNull TextView tvDeviceDetail,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvDeviceType) {
    this.rootView = rootView;
    this.ivDeviceType = ivDeviceType;
    this.tvDeviceDetail = tvDeviceDetail;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceType = tvDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemListDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemListDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent, but the root is
    // added to the parent only by the check below, so it is never added twice.
    View root = inflater.inflate(R.layout.common_item_list_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemListDeviceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The four lookups run in the order iv_device_type, tv_device_detail, tv_device_status,
    // tv_device_type. If only tv_device_status is missing, the first two succeed, the third
    // breaks, and the message names tv_device_status.
    missingId: {
      id = R.id.iv_device_type;
      ImageButton ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_detail;
      TextView tvDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetail == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      return new CommonItemListDeviceBinding((LinearLayout) rootView, ivDeviceType, tvDeviceDetail,
          tvDeviceStatus, tvDeviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
