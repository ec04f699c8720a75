/*
 * Wraps the plugin_item_product_file layout and exposes its image view and two text views as typed
 * fields. The inflate methods build the view tree and delegate to bind. bind looks up the three
 * children and constructs the binding only when all of them exist; otherwise it throws, naming the
 * missing view's resource.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pluginkit.R;

public final class PluginItemProductFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivZoneF;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvZonefName;

  private PluginItemProductFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivZoneF, @NonNull TextView tvFileSize, @NonNull TextView tvZonefName) {
    this.rootView = rootView;
    this.ivZoneF = ivZoneF;
    this.tvFileSize = tvFileSize;
    this.tvZonefName = tvZonefName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginItemProductFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginItemProductFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent; attaching is done
    // below, and only when asked.
    View root = inflater.inflate(R.layout.plugin_item_product_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginItemProductFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here and leaves id at the view that was not found. The order of
    // checks is iv_zone_f, then tv_file_size, then tv_zonef_name.
    missingId: {
      id = R.id.iv_zone_f;
      ImageView ivZoneF = ViewBindings.findChildViewById(rootView, id);
      if (ivZoneF == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_zonef_name;
      TextView tvZonefName = ViewBindings.findChildViewById(rootView, id);
      if (tvZonefName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new PluginItemProductFileBinding((LinearLayout) rootView, ivZoneF, tvFileSize,
          tvZonefName);
    }
    // Only reachable through a break; the resource name of id makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
