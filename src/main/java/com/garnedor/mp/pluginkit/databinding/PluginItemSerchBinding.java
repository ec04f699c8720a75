/*
 * Binds the plugin_item_serch layout: an avatar view, two image views, three text views and the
 * root itself. The inflate methods build the tree and call bind. bind looks up six views by id and
 * takes the root directly as the parent field. It constructs the binding only when all six lookups
 * succeed and throws with the missing resource name otherwise.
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
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class PluginItemSerchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView aiv;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final TextView content;

  /**
   * Same object as rootView, so anything set through it applies to the whole row.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView tvLineStatus;

  @NonNull
  public final TextView tvName;

  private PluginItemSerchBinding(@NonNull LinearLayout rootView, @NonNull AvatarImageView aiv,
      @NonNull ImageView chat, @NonNull TextView content, @NonNull LinearLayout parent,
      @NonNull ImageView phone, @NonNull TextView tvLineStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.aiv = aiv;
    this.chat = chat;
    this.content = content;
    this.parent = parent;
    this.phone = phone;
    this.tvLineStatus = tvLineStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginItemSerchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginItemSerchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the parent is used only for layout params
    // until the optional addView below.
    View root = inflater.inflate(R.layout.plugin_item_serch, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginItemSerchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming that view. findChildViewById never matches the
    // root itself, so parent is taken from the root directly rather than looked up. As a result,
    // parent and getRoot() return the same LinearLayout.
    missingId: {
      id = R.id.aiv;
      AvatarImageView aiv = ViewBindings.findChildViewById(rootView, id);
      if (aiv == null) {
        break missingId;
      }

      id = R.id.chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The "parent" view is the root layout itself.
      LinearLayout parent = (LinearLayout) rootView;

      // id still holds the content id until this assignment; the parent step changes no id,
      // because it cannot fail.
      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_line_status;
      TextView tvLineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLineStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast twice, for the root field and for parent; both casts need a LinearLayout
      // root.
      return new PluginItemSerchBinding((LinearLayout) rootView, aiv, chat, content, parent, phone,
          tvLineStatus, tvName);
    }
    // Reached only after a break; the message carries the full resource name of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
