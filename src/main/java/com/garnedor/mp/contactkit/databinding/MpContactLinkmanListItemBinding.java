/*
 * Binds mp_contact_linkman_list_item, a LinearLayout row with an avatar, chat and phone images,
 * and letter, line-status, subtitle and title text views. Callers use inflate, which hands the new
 * tree to bind, or call bind directly on an existing row. bind searches all seven children in a
 * fixed order. It returns a binding only when every one is found, and otherwise throws, naming the
 * first one absent. The resulting object is immutable and just forwards these view references.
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

public final class MpContactLinkmanListItemBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a row with any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView avatarImageHead;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvLineStatus;

  @NonNull
  public final TextView tvLinkmanSubtitle;

  @NonNull
  public final TextView tvLinkmanTitle;

  /**
   * Private, so the seven child fields are only ever set from lookups that bind has confirmed
   * non-null.
   */
  private MpContactLinkmanListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageView avatarImageHead, @NonNull ImageView ivChat,
      @NonNull ImageView ivPhone, @NonNull TextView tvLetter, @NonNull TextView tvLineStatus,
      @NonNull TextView tvLinkmanSubtitle, @NonNull TextView tvLinkmanTitle) {
    this.rootView = rootView;
    this.avatarImageHead = avatarImageHead;
    this.ivChat = ivChat;
    this.ivPhone = ivPhone;
    this.tvLetter = tvLetter;
    this.tvLineStatus = tvLineStatus;
    this.tvLinkmanSubtitle = tvLinkmanSubtitle;
    this.tvLinkmanTitle = tvLinkmanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpContactLinkmanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a container apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactLinkmanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; false keeps the inflater from attaching,
    // because attaching is handled by addView below.
    View root = inflater.inflate(R.layout.mp_contact_linkman_list_item, parent, false);
    // Requires a non-null parent whenever this flag is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactLinkmanListItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it is the ID that the exception reports.
    int id;
    missingId: {
      id = R.id.avatar_image_head;
      AvatarImageView avatarImageHead = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageHead == null) {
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

      id = R.id.tv_letter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // The lookups run in a fixed sequence. If tv_line_status is missing, the first four views
      // have already been found but are discarded, and the subtitle and title are not searched.
      id = R.id.tv_line_status;
      TextView tvLineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLineStatus == null) {
        break missingId;
      }

      id = R.id.tv_linkman_subtitle;
      TextView tvLinkmanSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkmanSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_linkman_title;
      TextView tvLinkmanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkmanTitle == null) {
        break missingId;
      }

      return new MpContactLinkmanListItemBinding((LinearLayout) rootView, avatarImageHead, ivChat,
          ivPhone, tvLetter, tvLineStatus, tvLinkmanSubtitle, tvLinkmanTitle);
    }
    // Reached only when a lookup returns null. For example, a missing tv_linkman_subtitle gives a
    // message ending in its resource name, of the form package:id/tv_linkman_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
