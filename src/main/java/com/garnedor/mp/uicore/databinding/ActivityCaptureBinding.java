/*
 * Holds typed references to the scan screen's views inside a FrameLayout root: a back icon, the
 * camera preview surface, a flashlight checkbox and the viewfinder overlay. inflate builds the
 * layout and passes it to bind. bind resolves each view by id and throws as soon as one is
 * missing, so a binding exists only with every field filled.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.ui.scan.view.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final CheckBox scanFlashlight;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityCaptureBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull SurfaceView previewView, @NonNull CheckBox scanFlashlight,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.previewView = previewView;
    this.scanFlashlight = scanFlashlight;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by addView afterwards; passing true for attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. After a break, the exception therefore names the
    // first view that was not found, checked in field order.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_flashlight;
      CheckBox scanFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (scanFlashlight == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the layout root to be a
      // FrameLayout, or it throws ClassCastException.
      return new ActivityCaptureBinding((FrameLayout) rootView, ivBack, previewView, scanFlashlight,
          viewfinderView);
    }
    // Turns the stored id into its full resource name, for example one ending in id/iv_back, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
