/*
 * Binds the plugin_item_zone_img layout, whose RelativeLayout root holds a PhotoView and a
 * LoadingCircleView. The inflate methods build the tree and call bind. bind checks that both views
 * exist under the root before creating the binding; otherwise it throws, naming the missing view.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.uicore.customview.LoadingCircleView;
import com.garnedor.mp.uicore.customview.photoview.PhotoView;

public final class PluginItemZoneImgBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, and getRoot returns it with that type, unlike the LinearLayout roots
   * of the other rows.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingCircleView progressCircle;

  @NonNull
  public final PhotoView pvZone;

  private PluginItemZoneImgBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingCircleView progressCircle, @NonNull PhotoView pvZone) {
    this.rootView = rootView;
    this.progressCircle = progressCircle;
    this.pvZone = pvZone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginItemZoneImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginItemZoneImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated RelativeLayout itself; attaching to parent happens below, if
    // requested.
    View root = inflater.inflate(R.layout.plugin_item_zone_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginItemZoneImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out with id set to it; progress_circle is checked before pv_zone.
    missingId: {
      id = R.id.progress_circle;
      LoadingCircleView progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.pv_zone;
      PhotoView pvZone = ViewBindings.findChildViewById(rootView, id);
      if (pvZone == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, so bind cannot wrap a root of another layout type.
      return new PluginItemZoneImgBinding((RelativeLayout) rootView, progressCircle, pvZone);
    }
    // Only after a break: the resource name of the failing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
