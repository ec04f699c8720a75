/*
 * Holds typed references to the views of one pubplat_manage_item layout, built by inflate or
 * directly by bind from an existing item view. bind looks up three required children by id, reuses
 * the root ConstraintLayout itself for the rootview field, and throws with the missing id's name
 * if any lookup fails.
 */
package com.garnedor.mp.pubplatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pubplatkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class PubplatManageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeletePubplat;

  @NonNull
  public final AvatarImageView ivPubplat;

  /**
   * Same object as the private rootView field; both refer to the layout root.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final TextView textPublicsignalItem;

  private PubplatManageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeletePubplat, @NonNull AvatarImageView ivPubplat,
      @NonNull ConstraintLayout rootview, @NonNull TextView textPublicsignalItem) {
    this.rootView = rootView;
    this.ivDeletePubplat = ivDeletePubplat;
    this.ivPubplat = ivPubplat;
    this.rootview = rootview;
    this.textPublicsignalItem = textPublicsignalItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubplatManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubplatManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the item layout rather than parent, then added
    // to parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.pubplat_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubplatManageItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivDeletePubplat;
      ImageView ivDeletePubplat = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePubplat == null) {
        break missingId;
      }

      id = R.id.ivPubplat;
      AvatarImageView ivPubplat = ViewBindings.findChildViewById(rootView, id);
      if (ivPubplat == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id check applies to it; a root of another
      // type fails here with ClassCastException.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      id = R.id.text_publicsignal_item;
      TextView textPublicsignalItem = ViewBindings.findChildViewById(rootView, id);
      if (textPublicsignalItem == null) {
        break missingId;
      }

      return new PubplatManageItemBinding((ConstraintLayout) rootView, ivDeletePubplat, ivPubplat,
          rootview, textPublicsignalItem);
    }
    // id still holds whichever of the three lookups returned null, and it is turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
