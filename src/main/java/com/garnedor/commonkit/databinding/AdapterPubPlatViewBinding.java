/*
 * Ties the adapter_pub_plat_view layout to a LinearLayout root plus an AvatarImageView and a
 * TextView, held in public final fields. The one-argument inflate delegates with no parent, and
 * the three-argument one inflates and optionally attaches. Both end in bind, which checks every
 * required child before the private constructor runs.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class AdapterPubPlatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView aivPubPlatImage;

  @NonNull
  public final TextView tvPubPlatName;

  private AdapterPubPlatViewBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageView aivPubPlatImage, @NonNull TextView tvPubPlatName) {
    this.rootView = rootView;
    this.aivPubPlatImage = aivPubPlatImage;
    this.tvPubPlatName = tvPubPlatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPubPlatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, so a
    // caller that later adds the root supplies its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPubPlatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pub_plat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPubPlatViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aiv_pub_plat_image;
      AvatarImageView aivPubPlatImage = ViewBindings.findChildViewById(rootView, id);
      if (aivPubPlatImage == null) {
        break missingId;
      }

      id = R.id.tv_pub_plat_name;
      TextView tvPubPlatName = ViewBindings.findChildViewById(rootView, id);
      if (tvPubPlatName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new AdapterPubPlatViewBinding((LinearLayout) rootView, aivPubPlatImage,
          tvPubPlatName);
    }
    // Reached only through a break, so id is the id of the first lookup that returned null.
    // getResourceName turns it into the readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
