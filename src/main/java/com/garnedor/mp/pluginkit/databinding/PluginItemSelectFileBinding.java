/*
 * Binds the plugin_item_select_file layout, exposing an image view, two text views, a checkbox and
 * an inner LinearLayout. Inflation always goes through bind. bind resolves the five views under
 * the root and only then creates the binding, so all fields are set at once and never change.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pluginkit.R;

public final class PluginItemSelectFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiv;

  @NonNull
  public final TextView content;

  /**
   * A LinearLayout found under the root by the id parent, separate from rootView. It is unrelated
   * to the ViewGroup parameter of inflate, which only receives the row.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final CheckBox personCheckbox;

  @NonNull
  public final TextView tvName;

  private PluginItemSelectFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiv,
      @NonNull TextView content, @NonNull LinearLayout parent, @NonNull CheckBox personCheckbox,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.aiv = aiv;
    this.content = content;
    this.parent = parent;
    this.personCheckbox = personCheckbox;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginItemSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginItemSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root, which bind then casts and
    // searches.
    View root = inflater.inflate(R.layout.plugin_item_select_file, parent, false);
    // Attaching happens only when requested, and then needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginItemSelectFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out with id pointing at it; the lookups run from aiv through tvName,
    // and the first miss is reported.
    missingId: {
      id = R.id.aiv;
      ImageView aiv = ViewBindings.findChildViewById(rootView, id);
      if (aiv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Found among descendants only, so the id parent has to sit on a child of the root, not on
      // the root.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.person_checkbox;
      CheckBox personCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (personCheckbox == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new PluginItemSelectFileBinding((LinearLayout) rootView, aiv, content, parent,
          personCheckbox, tvName);
    }
    // Runs only after a break and reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
