/*
 * Binds the pubplat_item_big_icon layout, whose root is a FrameLayout holding three image views
 * and one text view. inflate produces the root and passes it to bind. bind checks the four child
 * ids in order and throws on the first that is absent; otherwise it builds an instance whose
 * fields never change.
 */
package com.garnedor.mp.pubplatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pubplatkit.R;

public final class PubplatItemBigIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imaNoticePsitem;

  @NonNull
  public final ImageView ivPubplat;

  /**
   * Same object as rootView. The layout root carries this id, so bind casts the root instead of
   * searching for it, and this field can never be the reason bind fails.
   */
  @NonNull
  public final FrameLayout rootview;

  @NonNull
  public final TextView textPublicsignalItem;

  /**
   * Private; reached only from bind once every child lookup has succeeded.
   */
  private PubplatItemBigIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView imaNoticePsitem, @NonNull ImageView ivPubplat,
      @NonNull FrameLayout rootview, @NonNull TextView textPublicsignalItem) {
    this.rootView = rootView;
    this.delete = delete;
    this.imaNoticePsitem = imaNoticePsitem;
    this.ivPubplat = ivPubplat;
    this.rootview = rootview;
    this.textPublicsignalItem = textPublicsignalItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubplatItemBigIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubplatItemBigIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root; any attaching is done by
    // the addView call.
    View root = inflater.inflate(R.layout.pubplat_item_big_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubplatItemBigIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the id being looked up, so a break leaves id naming the
    // first child that was not found; later children are not checked.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ima_notice_psitem;
      ImageView imaNoticePsitem = ViewBindings.findChildViewById(rootView, id);
      if (imaNoticePsitem == null) {
        break missingId;
      }

      id = R.id.ivPubplat;
      ImageView ivPubplat = ViewBindings.findChildViewById(rootView, id);
      if (ivPubplat == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root itself; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout rootview = (FrameLayout) rootView;

      id = R.id.text_publicsignal_item;
      TextView textPublicsignalItem = ViewBindings.findChildViewById(rootView, id);
      if (textPublicsignalItem == null) {
        break missingId;
      }

      return new PubplatItemBigIconBinding((FrameLayout) rootView, delete, imaNoticePsitem,
          ivPubplat, rootview, textPublicsignalItem);
    }
    // Reached only from a break; the message carries the resource name of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
