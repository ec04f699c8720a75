/*
 * Binds the library file item layout, a LinearLayout root with an ImageView and two TextViews.
 * inflate creates the row and calls bind. bind finds ivZoneF, tvFileSize and tvZonefName by id in
 * that order, returning all three or throwing for the first absent one.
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

public final class PluginItemLibraryFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivZoneF;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvZonefName;

  private PluginItemLibraryFileBinding(@NonNull LinearLayout rootView,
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
  public static PluginItemLibraryFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginItemLibraryFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plugin_item_library_file, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginItemLibraryFileBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Each failed check breaks with id still set to that view. For example, a missing tvZonefName
    // leaves id at R.id.tv_zonef_name.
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

      // Reached only when all three lookups returned views; the cast needs a LinearLayout root.
      return new PluginItemLibraryFileBinding((LinearLayout) rootView, ivZoneF, tvFileSize,
          tvZonefName);
    }
    // getResourceName resolves the integer id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
