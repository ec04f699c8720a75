/*
 * Binds the fragment_edit_image_main_menu layout, a LinearLayout root holding three ImageViews.
 * Either inflate overload builds the tree and hands it to bind, which resolves btn_crop,
 * btn_mosaic and btn_paint in that order. The instance is created only when all three exist, so
 * its public fields are never null. If any is missing, bind throws a NullPointerException naming
 * the first ID that was not found, and later IDs are not checked.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class FragmentEditImageMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCrop;

  @NonNull
  public final ImageView btnMosaic;

  @NonNull
  public final ImageView btnPaint;

  /**
   * Private; bind is the only caller, after all three views are confirmed.
   */
  private FragmentEditImageMainMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCrop, @NonNull ImageView btnMosaic, @NonNull ImageView btnPaint) {
    this.rootView = rootView;
    this.btnCrop = btnCrop;
    this.btnMosaic = btnMosaic;
    this.btnPaint = btnPaint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the addView below attaches when requested and needs
    // parent non-null in that case.
    View root = inflater.inflate(R.layout.fragment_edit_image_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageMainMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Example: if btn_crop is found but btn_mosaic is not, id is R.id.btn_mosaic at the break and
    // btn_paint is never looked up.
    missingId: {
      id = R.id.btn_crop;
      ImageView btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btn_mosaic;
      ImageView btnMosaic = ViewBindings.findChildViewById(rootView, id);
      if (btnMosaic == null) {
        break missingId;
      }

      id = R.id.btn_paint;
      ImageView btnPaint = ViewBindings.findChildViewById(rootView, id);
      if (btnPaint == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout fails this cast with ClassCastException.
      return new FragmentEditImageMainMenuBinding((LinearLayout) rootView, btnCrop, btnMosaic,
          btnPaint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
