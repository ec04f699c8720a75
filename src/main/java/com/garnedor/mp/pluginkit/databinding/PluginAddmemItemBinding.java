/*
 * Binds a small item layout with a LinearLayout root, exposing a name TextView and an
 * AvatarImageView. inflate delegates to bind, which requires both IDs and throws with the missing
 * ID's name if either is absent.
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
 * A view-binding class for layout file {@code plugin_addmem_item.xml}.
 * 
 * A view binding is represented as a strongly typed {@link ViewBinding} class that gives you direct, null and type safe
 * access to views that have an ID in a layout file.
 */
public final class PluginAddmemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addName;

  @NonNull
  public final AvatarImageView imaAddmember;

  private PluginAddmemItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addName,
      @NonNull AvatarImageView imaAddmember) {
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
  public static PluginAddmemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginAddmemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned root, not the parent, is passed to bind; a requested
    // attach is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.plugin_addmem_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginAddmemItemBinding bind(@NonNull View rootView) {
    int id;
    // add_name is checked first, so if both views are missing the message names add_name.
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

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new PluginAddmemItemBinding((LinearLayout) rootView, addName, imaAddmember);
    }
    // Reached only through a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
