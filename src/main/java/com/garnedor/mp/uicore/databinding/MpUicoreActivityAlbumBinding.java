/*
 * Inflates or binds the mp_uicore_activity_album layout and exposes its root LinearLayout plus a
 * CheckBox, a RelativeLayout, a GridView and two TextViews as final fields. Each inflate path goes
 * through bind, which looks up the five children in a fixed order. bind builds the binding only
 * when all five are present and otherwise throws with the name of the first missing ID.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

/**
 * Instances are created only inside bind, because the constructor is private, so every field
 * refers to a view found under the same root.
 */
public final class MpUicoreActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkChoosePic;

  @NonNull
  public final RelativeLayout idBottomLy;

  @NonNull
  public final TextView idChooseDir;

  @NonNull
  public final GridView idGridView;

  @NonNull
  public final TextView idTotalCount;

  private MpUicoreActivityAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkChoosePic, @NonNull RelativeLayout idBottomLy,
      @NonNull TextView idChooseDir, @NonNull GridView idGridView,
      @NonNull TextView idTotalCount) {
    this.rootView = rootView;
    this.checkChoosePic = checkChoosePic;
    this.idBottomLy = idBottomLy;
    this.idChooseDir = idChooseDir;
    this.idGridView = idGridView;
    this.idTotalCount = idTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, so callers get the concrete root type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static MpUicoreActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflated root has no parent layout params until
    // someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. When attachToParent is true, the addView
    // below attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.mp_uicore_activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreActivityAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup so that, after a break, it still names the view that
      // could not be found.
      id = R.id.check_choosePic;
      CheckBox checkChoosePic = ViewBindings.findChildViewById(rootView, id);
      if (checkChoosePic == null) {
        break missingId;
      }

      id = R.id.id_bottom_ly;
      RelativeLayout idBottomLy = ViewBindings.findChildViewById(rootView, id);
      if (idBottomLy == null) {
        break missingId;
      }

      id = R.id.id_choose_dir;
      TextView idChooseDir = ViewBindings.findChildViewById(rootView, id);
      if (idChooseDir == null) {
        break missingId;
      }

      id = R.id.id_gridView;
      GridView idGridView = ViewBindings.findChildViewById(rootView, id);
      if (idGridView == null) {
        break missingId;
      }

      id = R.id.id_total_count;
      TextView idTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (idTotalCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type fails here
      // with ClassCastException.
      return new MpUicoreActivityAlbumBinding((LinearLayout) rootView, checkChoosePic, idBottomLy,
          idChooseDir, idGridView, idTotalCount);
    }
    // Reached only through a break. A missing child is reported as a NullPointerException whose
    // message carries the resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
