/*
 * Wraps the mp_uicore_list_dir_item layout: a RelativeLayout root holding a count TextView, an
 * ImageView and a name TextView. inflate creates the tree, adds it to a parent on request and
 * hands the root to bind. bind resolves the three children by ID in a fixed order and returns them
 * in one holder with final fields, or throws naming the first ID it could not find.
 */
package com.garnedor.mp.uicore.databinding;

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

import com.garnedor.mp.uicore.R;

public final class MpUicoreListDirItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idDirItemCount;

  @NonNull
  public final ImageView idDirItemImage;

  @NonNull
  public final TextView idDirItemName;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private MpUicoreListDirItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idDirItemCount, @NonNull ImageView idDirItemImage,
      @NonNull TextView idDirItemName) {
    this.rootView = rootView;
    this.idDirItemCount = idDirItemCount;
    this.idDirItemImage = idDirItemImage;
    this.idDirItemName = idDirItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreListDirItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters written on the XML root element are not turned into
    // LayoutParams; a later addView by the caller supplies the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreListDirItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mp_uicore_list_dir_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreListDirItemBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so a missing view can be named in the exception.
    int id;
    // The order matters for error reporting, because id is overwritten only after a successful
    // lookup. If both the image and the name are absent, the exception names id_dir_item_image.
    missingId: {
      id = R.id.id_dir_item_count;
      TextView idDirItemCount = ViewBindings.findChildViewById(rootView, id);
      if (idDirItemCount == null) {
        break missingId;
      }

      id = R.id.id_dir_item_image;
      ImageView idDirItemImage = ViewBindings.findChildViewById(rootView, id);
      if (idDirItemImage == null) {
        break missingId;
      }

      id = R.id.id_dir_item_name;
      TextView idDirItemName = ViewBindings.findChildViewById(rootView, id);
      if (idDirItemName == null) {
        break missingId;
      }

      return new MpUicoreListDirItemBinding((RelativeLayout) rootView, idDirItemCount,
          idDirItemImage, idDirItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
