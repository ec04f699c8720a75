/*
 * Binds the plugin_library_sort_item layout, exposing an image view, three text views and an inner
 * LinearLayout. Both inflate methods create the tree with the parent used only for layout params
 * and hand the root to bind. bind resolves all five views under that root in a fixed order. It
 * either returns a fully populated binding or throws, naming the first view it could not find.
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

public final class PluginLibrarySortItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiv;

  /**
   * A descendant LinearLayout found by the id parent, distinct from rootView and from the
   * ViewGroup passed to inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView textLibraryContentNum;

  @NonNull
  public final TextView textLibraryName;

  @NonNull
  public final TextView textSummaryLibrary;

  private PluginLibrarySortItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiv,
      @NonNull LinearLayout parent, @NonNull TextView textLibraryContentNum,
      @NonNull TextView textLibraryName, @NonNull TextView textSummaryLibrary) {
    this.rootView = rootView;
    this.aiv = aiv;
    this.parent = parent;
    this.textLibraryContentNum = textLibraryContentNum;
    this.textLibraryName = textLibraryName;
    this.textSummaryLibrary = textSummaryLibrary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginLibrarySortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginLibrarySortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.plugin_library_sort_item, parent, false);
    // Attaching is done here by hand, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginLibrarySortItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id at that view. The checks run aiv, parent,
    // text_library_contentNum, text_library_name, text_summary_library; if both aiv and parent are
    // missing, aiv is reported.
    missingId: {
      id = R.id.aiv;
      ImageView aiv = ViewBindings.findChildViewById(rootView, id);
      if (aiv == null) {
        break missingId;
      }

      id = R.id.parent;
      // findChildViewById skips the root, so this only succeeds when the id parent is on a child
      // view.
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.text_library_contentNum;
      TextView textLibraryContentNum = ViewBindings.findChildViewById(rootView, id);
      if (textLibraryContentNum == null) {
        break missingId;
      }

      id = R.id.text_library_name;
      TextView textLibraryName = ViewBindings.findChildViewById(rootView, id);
      if (textLibraryName == null) {
        break missingId;
      }

      id = R.id.text_summary_library;
      TextView textSummaryLibrary = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryLibrary == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new PluginLibrarySortItemBinding((LinearLayout) rootView, aiv, parent,
          textLibraryContentNum, textLibraryName, textSummaryLibrary);
    }
    // Runs only when a lookup failed; it resolves the id to its resource name and throws
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
