/*
 * Wraps the mp_uicore_item_zone_photo_video layout, whose root RelativeLayout is also the view
 * exposed as activityVideo. inflate inflates the layout and calls bind. bind does no child lookup
 * and only casts the root, so getRoot and activityVideo return the same object.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnedor.mp.uicore.R;

public final class MpUicoreItemZonePhotoVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityVideo;

  private MpUicoreItemZonePhotoVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityVideo) {
    this.rootView = rootView;
    this.activityVideo = activityVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreItemZonePhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreItemZonePhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.mp_uicore_item_zone_photo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreItemZonePhotoVideoBinding bind(@NonNull View rootView) {
    // A null root would pass the cast silently, so this check throws first, naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout relativeLayout = (RelativeLayout) rootView;

    return new MpUicoreItemZonePhotoVideoBinding((RelativeLayout) rootView, relativeLayout);
  }
}
