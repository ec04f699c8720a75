/*
 * Holds a typed reference to the ListView in the mp_uicore_album_list_dir layout, whose root is a
 * RelativeLayout. inflate inflates the layout and passes its root to bind, which finds the single
 * child by id and throws if it is absent.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class MpUicoreAlbumListDirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView idListDir;

  private MpUicoreAlbumListDirBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView idListDir) {
    this.rootView = rootView;
    this.idListDir = idListDir;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreAlbumListDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreAlbumListDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; attachToParent true then
    // calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.mp_uicore_album_list_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreAlbumListDirBinding bind(@NonNull View rootView) {
    // With one child to find there is no labeled block: a null lookup throws at once, naming
    // id_list_dir via its resource name.
    int id = R.id.id_list_dir;
    ListView idListDir = ViewBindings.findChildViewById(rootView, id);
    if (idListDir == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a RelativeLayout; any other type makes this cast throw.
    return new MpUicoreAlbumListDirBinding((RelativeLayout) rootView, idListDir);
  }
}
