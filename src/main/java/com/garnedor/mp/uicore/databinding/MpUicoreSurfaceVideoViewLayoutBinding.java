/*
 * Binds the mp_uicore_surface_video_view_layout layout to a holder with a RelativeLayout root, a
 * Button, a LoadingCircleView, an ImageView and a SurfaceVideoView. inflate creates the tree and
 * hands it to bind. bind resolves the four children by ID in order and takes the root itself as
 * surfaceVideoContainer, with no lookup. The holder is returned only when every child is found;
 * otherwise a NullPointerException names the first missing ID.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.customview.LoadingCircleView;
import com.garnedor.mp.uicore.customview.videoview.SurfaceVideoView;

public final class MpUicoreSurfaceVideoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button surfaceVideoButton;

  /**
   * The same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final RelativeLayout surfaceVideoContainer;

  @NonNull
  public final LoadingCircleView surfaceVideoProgress;

  @NonNull
  public final ImageView surfaceVideoScreenshot;

  /**
   * Typed as SurfaceVideoView, so the view at surface_video_view must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SurfaceVideoView surfaceVideoView;

  private MpUicoreSurfaceVideoViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button surfaceVideoButton, @NonNull RelativeLayout surfaceVideoContainer,
      @NonNull LoadingCircleView surfaceVideoProgress, @NonNull ImageView surfaceVideoScreenshot,
      @NonNull SurfaceVideoView surfaceVideoView) {
    this.rootView = rootView;
    this.surfaceVideoButton = surfaceVideoButton;
    this.surfaceVideoContainer = surfaceVideoContainer;
    this.surfaceVideoProgress = surfaceVideoProgress;
    this.surfaceVideoScreenshot = surfaceVideoScreenshot;
    this.surfaceVideoView = surfaceVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreSurfaceVideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreSurfaceVideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.mp_uicore_surface_video_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreSurfaceVideoViewLayoutBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.surface_video_button;
      Button surfaceVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (surfaceVideoButton == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot fail; id keeps surface_video_button,
      // which was already found.
      RelativeLayout surfaceVideoContainer = (RelativeLayout) rootView;

      // Reached only if the button was found. From here, a miss reports surface_video_progress,
      // surface_video_screenshot or surface_video_view, whichever is missing first in that order.
      id = R.id.surface_video_progress;
      LoadingCircleView surfaceVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (surfaceVideoProgress == null) {
        break missingId;
      }

      id = R.id.surface_video_screenshot;
      ImageView surfaceVideoScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (surfaceVideoScreenshot == null) {
        break missingId;
      }

      id = R.id.surface_video_view;
      SurfaceVideoView surfaceVideoView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceVideoView == null) {
        break missingId;
      }

      return new MpUicoreSurfaceVideoViewLayoutBinding((RelativeLayout) rootView, surfaceVideoButton,
          surfaceVideoContainer, surfaceVideoProgress, surfaceVideoScreenshot, surfaceVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
