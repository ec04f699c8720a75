/*
 * Binds the plugin_activity_library_main layout, whose LinearLayout root must contain a
 * RecyclerView with id recycler_library_home. inflate builds the views and passes the root to
 * bind, which looks up that one child and returns a binding holding both views. If the child is
 * absent, bind throws instead of returning a binding.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pluginkit.R;

public final class PluginActivityLibraryMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerLibraryHome;

  private PluginActivityLibraryMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerLibraryHome) {
    this.rootView = rootView;
    this.recyclerLibraryHome = recyclerLibraryHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginActivityLibraryMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginActivityLibraryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same tree as attaching
    // directly, while keeping root pointing at the layout's own root view.
    View root = inflater.inflate(R.layout.plugin_activity_library_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginActivityLibraryMainBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // A view with this id that is not a RecyclerView fails with ClassCastException at this
      // assignment, before the null check runs.
      id = R.id.recycler_library_home;
      RecyclerView recyclerLibraryHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLibraryHome == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new PluginActivityLibraryMainBinding((LinearLayout) rootView, recyclerLibraryHome);
    }
    // Reached only when the lookup above returned null; the resource name makes the exception
    // identify which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
