/*
 * Holds typed references to the mp_uicore_item_zone_photo layout: a RelativeLayout root with a
 * PhotoView and a LoadingCircleView, both custom views from this module. inflate inflates the
 * layout and calls bind, which finds the two children by id. The binding is constructed only if
 * both exist; otherwise bind throws with the missing id's resource name.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.customview.LoadingCircleView;
import com.garnedor.mp.uicore.customview.photoview.PhotoView;

public final class MpUicoreItemZonePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView imaPhotoview;

  @NonNull
  public final LoadingCircleView progressCircle;

  private MpUicoreItemZonePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView imaPhotoview, @NonNull LoadingCircleView progressCircle) {
    this.rootView = rootView;
    this.imaPhotoview = imaPhotoview;
    this.progressCircle = progressCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreItemZonePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreItemZonePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind; attachToParent true then
    // calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.mp_uicore_item_zone_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreItemZonePhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // ima_photoview is checked before progress_circle, so when both are absent only ima_photoview
    // appears in the error.
    missingId: {
      id = R.id.ima_photoview;
      PhotoView imaPhotoview = ViewBindings.findChildViewById(rootView, id);
      if (imaPhotoview == null) {
        break missingId;
      }

      id = R.id.progress_circle;
      LoadingCircleView progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout.
      return new MpUicoreItemZonePhotoBinding((RelativeLayout) rootView, imaPhotoview,
          progressCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
