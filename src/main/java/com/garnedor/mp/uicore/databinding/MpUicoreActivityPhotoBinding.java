/*
 * Inflates or binds the mp_uicore_activity_photo layout and exposes its RelativeLayout root, a
 * PhotoView and a LoadingCircleView as final fields. Inflation always goes through bind, which
 * looks up the two children in order. bind returns a complete binding or throws naming the first
 * ID not found.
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

/**
 * All instances come from bind via the private constructor, so both public fields are always
 * non-null views under rootView.
 */
public final class MpUicoreActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView imaPhotoview;

  @NonNull
  public final LoadingCircleView progressCircle;

  private MpUicoreActivityPhotoBinding(@NonNull RelativeLayout rootView,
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
  public static MpUicoreActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but never attaches. When attachToParent
    // is true, a non-null parent is required for the addView below.
    View root = inflater.inflate(R.layout.mp_uicore_activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreActivityPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recording the ID before each lookup lets the code after the block report exactly which
      // child was missing.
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

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // before any binding is made.
      return new MpUicoreActivityPhotoBinding((RelativeLayout) rootView, imaPhotoview,
          progressCircle);
    }
    // Reached only on a break; the resource name of the missing ID becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
