/*
 * Holds typed references to the four children of the mp_uicore_album_list_dir_item layout, two
 * ImageViews and two TextViews under a RelativeLayout root. Both inflate overloads end in bind.
 * bind resolves the children by id in the order choose, count, image, name and constructs the
 * binding once all four are found. A missing child ends the lookup with a NullPointerException
 * that carries its resource name.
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

public final class MpUicoreAlbumListDirItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idDirItemChoose;

  @NonNull
  public final TextView idDirItemCount;

  @NonNull
  public final ImageView idDirItemImage;

  @NonNull
  public final TextView idDirItemName;

  private MpUicoreAlbumListDirItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idDirItemChoose, @NonNull TextView idDirItemCount,
      @NonNull ImageView idDirItemImage, @NonNull TextView idDirItemName) {
    this.rootView = rootView;
    this.idDirItemChoose = idDirItemChoose;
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
  public static MpUicoreAlbumListDirItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreAlbumListDirItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the item root, not parent; parent, when
    // given, only shapes layout parameters unless attachToParent adds the view.
    View root = inflater.inflate(R.layout.mp_uicore_album_list_dir_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreAlbumListDirItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // Each failed lookup breaks here with id naming that child; for example, with
    // id_dir_item_image absent the error names it, and id_dir_item_name is not looked up.
    missingId: {
      id = R.id.id_dir_item_choose;
      ImageView idDirItemChoose = ViewBindings.findChildViewById(rootView, id);
      if (idDirItemChoose == null) {
        break missingId;
      }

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

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new MpUicoreAlbumListDirItemBinding((RelativeLayout) rootView, idDirItemChoose,
          idDirItemCount, idDirItemImage, idDirItemName);
    }
    // Reached only through a break, so id always holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
