/*
 * Binds mp_contact_user_list_item, a RelativeLayout row holding an avatar, two text views, chat
 * and phone images, a nested LinearLayout and a line-status text. inflate creates the tree and
 * passes it to bind. bind searches all seven children in declaration order. On the first null it
 * throws with that ID; otherwise it returns an immutable holder of the seven views plus the root.
 */
package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.contactkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class MpContactUserListItemBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so only rows with that root type bind
   * successfully.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageView aiv;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivPhone;

  /**
   * Found by ID like the other children, so it is a nested LinearLayout distinct from rootView; a
   * layout without R.id.parent makes bind throw.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvLineStatus;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every field comes from a lookup that bind has already checked for null.
   */
  private MpContactUserListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageView aiv, @NonNull TextView content, @NonNull ImageView ivChat,
      @NonNull ImageView ivPhone, @NonNull LinearLayout parent, @NonNull TextView tvLineStatus,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.aiv = aiv;
    this.content = content;
    this.ivChat = ivChat;
    this.ivPhone = ivPhone;
    this.parent = parent;
    this.tvLineStatus = tvLineStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpContactUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets the root's layout params, because attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.mp_contact_user_list_item, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactUserListItemBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup just before it runs, so the exception reports the view that
    // was absent.
    int id;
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

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      // If this lookup fails, aiv, content, ivChat and ivPhone were already found but are
      // discarded, and tv_line_status and tvName are never searched.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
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

      return new MpContactUserListItemBinding((RelativeLayout) rootView, aiv, content, ivChat,
          ivPhone, parent, tvLineStatus, tvName);
    }
    // For example, a row missing tvName after all other lookups succeed gives a message ending in
    // tvName's resource name, of the form package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
