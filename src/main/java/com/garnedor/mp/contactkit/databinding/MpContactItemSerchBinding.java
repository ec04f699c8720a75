/*
 * Binds the LinearLayout root of mp_contact_item_serch to its avatar, its chat and phone images,
 * and its content, line-status and name text views. The inflate overloads pass the new tree to
 * bind. bind resolves the children one at a time in declaration order, and any null lookup skips
 * the constructor and goes to an exception naming that ID. Unlike the other children, the parent
 * field is not searched for: it is set to the root itself, so parent and getRoot() return the same
 * object.
 */
package com.garnedor.mp.contactkit.databinding;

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

import com.garnedor.mp.contactkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class MpContactItemSerchBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout twice, once for this field and once for parent,
   * so a root of another type fails at the parent step.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView aiv;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final TextView content;

  /**
   * Holds the same object as rootView, so anything set through parent applies to the whole root
   * layout rather than to a nested child.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView tvLineStatus;

  @NonNull
  public final TextView tvName;

  private MpContactItemSerchBinding(@NonNull LinearLayout rootView, @NonNull AvatarImageView aiv,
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
  public static MpContactItemSerchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactItemSerchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.mp_contact_item_serch, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactItemSerchBinding bind(@NonNull View rootView) {
    // Because the parent step does no lookup, id still holds R.id.content from that step until the
    // phone lookup, but no break can happen in between.
    int id;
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

      // The "parent" view is the root layout itself
      LinearLayout parent = (LinearLayout) rootView;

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

      return new MpContactItemSerchBinding((LinearLayout) rootView, aiv, chat, content, parent,
          phone, tvLineStatus, tvName);
    }
    // For example, if aiv is found but R.id.chat is not, the lookups stop there and the message
    // ends with chat's resource name. content, phone and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
