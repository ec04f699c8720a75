/*
 * Holds typed references to the views of the surface video pager layout, so callers do not need
 * their own findViewById calls. Both inflate overloads end in bind, which can also be called on an
 * already inflated view. bind resolves every required child under the root RelativeLayout and
 * passes them to the private constructor. The resulting object never reassigns its fields, and
 * every field points into that one view tree.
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

public final class MpUicoreSurfaceVideoViewpagerLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; surfaceVideoContainer refers to this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button surfaceVideoButton;

  /**
   * bind does not look this up by id; it assigns the root itself, so it is always the same
   * instance as rootView.
   */
  @NonNull
  public final RelativeLayout surfaceVideoContainer;

  @NonNull
  public final LoadingCircleView surfaceVideoProgress;

  @NonNull
  public final ImageView surfaceVideoScreenshot;

  @NonNull
  public final SurfaceVideoView surfaceVideoView;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private MpUicoreSurfaceVideoViewpagerLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static MpUicoreSurfaceVideoViewpagerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreSurfaceVideoViewpagerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater can still use parent
    // to build layout params; the view is then added by hand below.
    View root = inflater.inflate(R.layout.mp_uicore_surface_video_viewpager_layout, parent, false);
    // With attachToParent true, parent must be non-null, or this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreSurfaceVideoViewpagerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A missing child breaks out of this block while id still names that child, so only the first
    // missing view in lookup order is reported. For example, a layout lacking both the progress
    // and screenshot views reports surface_video_progress.
    missingId: {
      id = R.id.surface_video_button;
      Button surfaceVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (surfaceVideoButton == null) {
        break missingId;
      }

      // The container is the root itself, cast without a search, so id is not updated here. A root
      // that is not a RelativeLayout fails with ClassCastException instead of the missing-view
      // message.
      RelativeLayout surfaceVideoContainer = (RelativeLayout) rootView;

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

      return new MpUicoreSurfaceVideoViewpagerLayoutBinding((RelativeLayout) rootView,
          surfaceVideoButton, surfaceVideoContainer, surfaceVideoProgress, surfaceVideoScreenshot,
          surfaceVideoView);
    }
    // Reached only through a break, so id holds the absent child; getResourceName turns it into
    // the full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
