/*
 * Binds the pubplat_item_small_icon layout, whose ConstraintLayout root holds a delete icon, an
 * AvatarImageView and a text view. inflate produces the root and hands it to bind. bind looks up
 * those three children in order, reuses the root for its own rootview field, and returns an
 * immutable instance; if any child is missing, it throws.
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

public final class PubplatItemSmallIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeletePubplat;

  @NonNull
  public final AvatarImageView ivPubplat;

  /**
   * Refers to the root view itself, taken from rootView by a cast, so it always matches getRoot.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final TextView textPublicsignalItem;

  private PubplatItemSmallIconBinding(@NonNull ConstraintLayout rootView,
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
  public static PubplatItemSmallIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubplatItemSmallIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; the parent only supplies layout
    // params until the addView step.
    View root = inflater.inflate(R.layout.pubplat_item_small_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubplatItemSmallIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id of each lookup is recorded before the search, so after a break it identifies the
    // first child found missing. For example, a layout without ivPubplat would be reported by that
    // name even if text_publicsignal_item were also absent.
    missingId: {
      id = R.id.ivDeletePubplat;
      ImageView ivDeletePubplat = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePubplat == null) {
        break missingId;
      }

      id = R.id.ivPubplat;
      // The layout must declare AvatarImageView at this id; another view class fails with a
      // ClassCastException at this assignment.
      AvatarImageView ivPubplat = ViewBindings.findChildViewById(rootView, id);
      if (ivPubplat == null) {
        break missingId;
      }

      // The root needs no search: it is cast directly, and a root that is not a ConstraintLayout
      // throws here.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      id = R.id.text_publicsignal_item;
      TextView textPublicsignalItem = ViewBindings.findChildViewById(rootView, id);
      if (textPublicsignalItem == null) {
        break missingId;
      }

      return new PubplatItemSmallIconBinding((ConstraintLayout) rootView, ivDeletePubplat,
          ivPubplat, rootview, textPublicsignalItem);
    }
    // Only a break reaches this line; the message gives the full resource name of the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
