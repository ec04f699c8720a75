/*
 * Binds the fragment_edit_image_sticker_type layout, whose root is a ViewFlipper containing two
 * ImageViews and two RecyclerViews. Both inflate overloads hand the tree to bind, which finds the
 * four children by ID and creates the instance only when all are present. Otherwise bind throws a
 * NullPointerException naming the first missing ID. The flipper field is not looked up at all:
 * bind assigns it from the root itself, so flipper and getRoot() return the same object.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class FragmentEditImageStickerTypeBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ImageView backToMain;

  @NonNull
  public final ImageView backToType;

  /**
   * Refers to the same ViewFlipper as rootView, not to a child.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final RecyclerView stickersList;

  @NonNull
  public final RecyclerView stickersTypeList;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * flipper.
   */
  private FragmentEditImageStickerTypeBinding(@NonNull ViewFlipper rootView,
      @NonNull ImageView backToMain, @NonNull ImageView backToType, @NonNull ViewFlipper flipper,
      @NonNull RecyclerView stickersList, @NonNull RecyclerView stickersTypeList) {
    this.rootView = rootView;
    this.backToMain = backToMain;
    this.backToType = backToType;
    this.flipper = flipper;
    this.stickersList = stickersList;
    this.stickersTypeList = stickersTypeList;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageStickerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageStickerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_image_sticker_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageStickerTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Example: if both back buttons are found but stickers_list is not, the break leaves id at
    // R.id.stickers_list and stickers_type_list is never checked.
    missingId: {
      id = R.id.back_to_main;
      ImageView backToMain = ViewBindings.findChildViewById(rootView, id);
      if (backToMain == null) {
        break missingId;
      }

      id = R.id.back_to_type;
      ImageView backToType = ViewBindings.findChildViewById(rootView, id);
      if (backToType == null) {
        break missingId;
      }

      // Takes the root itself with no lookup or null check; the cast throws ClassCastException if
      // the root is not a ViewFlipper.
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.stickers_list;
      RecyclerView stickersList = ViewBindings.findChildViewById(rootView, id);
      if (stickersList == null) {
        break missingId;
      }

      id = R.id.stickers_type_list;
      RecyclerView stickersTypeList = ViewBindings.findChildViewById(rootView, id);
      if (stickersTypeList == null) {
        break missingId;
      }

      // This second cast of the same root repeats the check at the flipper assignment above, so it
      // cannot fail once that one has succeeded.
      return new FragmentEditImageStickerTypeBinding((ViewFlipper) rootView, backToMain, backToType,
          flipper, stickersList, stickersTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
