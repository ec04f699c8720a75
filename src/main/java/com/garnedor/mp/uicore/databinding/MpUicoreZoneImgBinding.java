/*
 * Binds the zone image layout: a RelativeLayout root with three required ImageViews, found under
 * ima_gif, ima_video and item_grida_image. Both inflate overloads end in bind, which looks up the
 * three views in that order. bind throws a NullPointerException naming the first one absent;
 * otherwise it builds the binding.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class MpUicoreZoneImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imaGif;

  @NonNull
  public final ImageView imaVideo;

  @NonNull
  public final ImageView itemGridaImage;

  /**
   * Private; only bind constructs it, after all three ImageViews are found.
   */
  private MpUicoreZoneImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imaGif,
      @NonNull ImageView imaVideo, @NonNull ImageView itemGridaImage) {
    this.rootView = rootView;
    this.imaGif = imaGif;
    this.imaVideo = imaVideo;
    this.itemGridaImage = itemGridaImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreZoneImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreZoneImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params, then added by hand; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mp_uicore_zone_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreZoneImgBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The search order is ima_gif, ima_video, item_grida_image. If both ima_video and
    // item_grida_image are missing, ima_video is the one reported.
    missingId: {
      id = R.id.ima_gif;
      ImageView imaGif = ViewBindings.findChildViewById(rootView, id);
      if (imaGif == null) {
        break missingId;
      }

      id = R.id.ima_video;
      ImageView imaVideo = ViewBindings.findChildViewById(rootView, id);
      if (imaVideo == null) {
        break missingId;
      }

      id = R.id.item_grida_image;
      ImageView itemGridaImage = ViewBindings.findChildViewById(rootView, id);
      if (itemGridaImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new MpUicoreZoneImgBinding((RelativeLayout) rootView, imaGif, imaVideo,
          itemGridaImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
