/*
 * Wraps the adapter_roster_view layout: a RelativeLayout root holding an avatar, two ImageViews
 * and two TextViews, each exposed as a public final field. Callers get an instance only from
 * inflate or bind. inflate builds the view tree and hands it to bind, which searches the root's
 * children by id in a fixed order. An instance therefore exists only when all five children were
 * found, and its fields never change after construction.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class AdapterRosterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageView aiv;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRosterOrganise;

  private AdapterRosterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageView aiv, @NonNull ImageView ivChat, @NonNull ImageView ivPhone,
      @NonNull TextView tvName, @NonNull TextView tvRosterOrganise) {
    // Assigned once here. Because the constructor is private, these fields can only hold views
    // that bind found under rootView.
    this.rootView = rootView;
    this.aiv = aiv;
    this.ivChat = ivChat;
    this.ivPhone = ivPhone;
    this.tvName = tvName;
    this.tvRosterOrganise = tvRosterOrganise;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRosterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRosterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_roster_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRosterViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Order matters only for the error. With iv_chat and iv_phone both absent, the break fires at
    // iv_chat, so the message names iv_chat and iv_phone is never looked up.
    missingId: {
      id = R.id.aiv;
      AvatarImageView aiv = ViewBindings.findChildViewById(rootView, id);
      if (aiv == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_roster_organise;
      TextView tvRosterOrganise = ViewBindings.findChildViewById(rootView, id);
      if (tvRosterOrganise == null) {
        break missingId;
      }

      return new AdapterRosterViewBinding((RelativeLayout) rootView, aiv, ivChat, ivPhone, tvName,
          tvRosterOrganise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException rather than as a binding with a null field,
    // so a layout that drops one of these ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
