/*
 * Binds the group item layout: a LinearLayout root with an AvatarImageView, an inner LinearLayout,
 * a CheckBox and a TextView. inflate builds the row and passes it to bind. bind resolves the four
 * views by id in that order and either returns them together or throws naming the first missing
 * id.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class PluginItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView aiv;

  /**
   * A child LinearLayout found by id, distinct from the ViewGroup parent argument of inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final CheckBox personCheckbox;

  @NonNull
  public final TextView tvName;

  private PluginItemGroupBinding(@NonNull LinearLayout rootView, @NonNull AvatarImageView aiv,
      @NonNull LinearLayout parent, @NonNull CheckBox personCheckbox, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.aiv = aiv;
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
  public static PluginItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plugin_item_group, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginItemGroupBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Checks stop at the first null. If personCheckbox is missing, tvName is never searched and
    // the message names R.id.person_checkbox.
    missingId: {
      id = R.id.aiv;
      AvatarImageView aiv = ViewBindings.findChildViewById(rootView, id);
      if (aiv == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new PluginItemGroupBinding((LinearLayout) rootView, aiv, parent, personCheckbox,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
