/*
 * Holds typed references to the mp_uicore_album_grid_item layout: a RelativeLayout root with an
 * ImageView and an ImageButton. inflate inflates the layout and calls bind, which looks up the two
 * children by id. If either is missing, bind throws naming the first one not found; the object is
 * built only when both are present.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class MpUicoreAlbumGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idItemImage;

  @NonNull
  public final ImageButton idItemSelect;

  private MpUicoreAlbumGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idItemImage, @NonNull ImageButton idItemSelect) {
    this.rootView = rootView;
    this.idItemImage = idItemImage;
    this.idItemSelect = idItemSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreAlbumGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreAlbumGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated view rather than parent; when attachToParent is true the
    // view is added with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.mp_uicore_album_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreAlbumGridItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // If id_item_image is missing, id still equals R.id.id_item_image at the break, so that id is
    // reported and id_item_select is not searched.
    missingId: {
      id = R.id.id_item_image;
      ImageView idItemImage = ViewBindings.findChildViewById(rootView, id);
      if (idItemImage == null) {
        break missingId;
      }

      id = R.id.id_item_select;
      ImageButton idItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (idItemSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new MpUicoreAlbumGridItemBinding((RelativeLayout) rootView, idItemImage, idItemSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
