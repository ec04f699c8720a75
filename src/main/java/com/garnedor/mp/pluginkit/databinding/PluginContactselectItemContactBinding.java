/*
 * Holds the contact item layout's root LinearLayout plus seven child views as final fields, so
 * callers skip repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each child by id in a fixed order. It either returns a complete instance or
 * throws naming the first id it could not find.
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

public final class PluginContactselectItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView aiv;

  @NonNull
  public final TextView content;

  /**
   * A child found by id under the root, unrelated to the ViewGroup parameter of the same name in
   * inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final CheckBox personCheckbox;

  @NonNull
  public final TextView tvFirstletter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout vFirstletter;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private PluginContactselectItemContactBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageView aiv, @NonNull TextView content, @NonNull LinearLayout parent,
      @NonNull CheckBox personCheckbox, @NonNull TextView tvFirstletter, @NonNull TextView tvName,
      @NonNull LinearLayout vFirstletter) {
    this.rootView = rootView;
    this.aiv = aiv;
    this.content = content;
    this.parent = parent;
    this.personCheckbox = personCheckbox;
    this.tvFirstletter = tvFirstletter;
    this.tvName = tvName;
    this.vFirstletter = vFirstletter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginContactselectItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginContactselectItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it; attaching
    // happens below, at most once.
    View root = inflater.inflate(R.layout.plugin_contactselect_item_contact, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginContactselectItemContactBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the view that was missing. If content
    // is absent, aiv passes, id becomes R.id.content and the message names that id.
    missingId: {
      id = R.id.aiv;
      AvatarImageView aiv = ViewBindings.findChildViewById(rootView, id);
      if (aiv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.tv_firstletter;
      TextView tvFirstletter = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstletter == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_firstletter;
      LinearLayout vFirstletter = ViewBindings.findChildViewById(rootView, id);
      if (vFirstletter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a LinearLayout.
      return new PluginContactselectItemContactBinding((LinearLayout) rootView, aiv, content,
          parent, personCheckbox, tvFirstletter, tvName, vFirstletter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
