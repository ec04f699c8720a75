/*
 * Binds the common_im_pic_layout layout, a CoordinatorLayout root with a PhotoView and a
 * LoadingCircleView, into public final fields. inflate builds the tree from the layout and hands
 * it to bind, which searches for ima_photoview, then progress_circle. The binding is constructed
 * only when both exist, so callers reach both views directly without null checks.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.LoadingCircleView;
import com.garnedor.mp.uicore.customview.photoview.PhotoView;

public final class CommonImPicLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PhotoView imaPhotoview;

  /**
   * The lookup result is assigned through the generic return type of findChildViewById. A view
   * that has this id but a different class therefore fails with ClassCastException at that
   * assignment.
   */
  @NonNull
  public final LoadingCircleView progressCircle;

  private CommonImPicLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PhotoView imaPhotoview, @NonNull LoadingCircleView progressCircle) {
    this.rootView = rootView;
    this.imaPhotoview = imaPhotoview;
    this.progressCircle = progressCircle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_im_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImPicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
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

      return new CommonImPicLayoutBinding((CoordinatorLayout) rootView, imaPhotoview,
          progressCircle);
    }
    // Only reachable through a break. getResourceName turns the failing id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
