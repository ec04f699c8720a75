/*
 * Binds an add-member item layout with a LinearLayout root, exposing a name TextView and an
 * AvatarImageView. It looks up the same two IDs as PluginAddmemItemBinding but inflates
 * plugin_contactselect_item_addmen. bind requires both views and throws with the missing ID's name
 * otherwise.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

/**
 * A view-binding class for layout file {@code plugin_contactselect_item_addmen.xml}.
 * 
 * A view binding is represented as a strongly typed {@link ViewBinding} class that gives you direct, null and type safe
 * access to views that have an ID in a layout file.
 */
public final class PluginContactselectItemAddmenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addName;

  @NonNull
  public final AvatarImageView imaAddmember;

  private PluginContactselectItemAddmenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addName, @NonNull AvatarImageView imaAddmember) {
    this.rootView = rootView;
    this.addName = addName;
    this.imaAddmember = imaAddmember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginContactselectItemAddmenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginContactselectItemAddmenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root, rather than the parent, is returned and bound;
    // addView attaches it once when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.plugin_contactselect_item_addmen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginContactselectItemAddmenBinding bind(@NonNull View rootView) {
    int id;
    // add_name is checked before ima_addmember, so it is the one reported when both are absent.
    missingId: {
      id = R.id.add_name;
      TextView addName = ViewBindings.findChildViewById(rootView, id);
      if (addName == null) {
        break missingId;
      }

      id = R.id.ima_addmember;
      AvatarImageView imaAddmember = ViewBindings.findChildViewById(rootView, id);
      if (imaAddmember == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires a LinearLayout root.
      return new PluginContactselectItemAddmenBinding((LinearLayout) rootView, addName,
          imaAddmember);
    }
    // Runs only after a break, turning the failed int ID into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
