/*
 * Binds the fragment_edit_image_rotate layout: a LinearLayout root with an ImageView and a
 * SeekBar. inflate turns the layout into views and passes them to bind, which resolves both
 * children by ID and creates the object only when both are present. A missing child leads bind to
 * throw a NullPointerException with that child's resource name instead of returning.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class FragmentEditImageRotateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backToMain;

  @NonNull
  public final SeekBar rotateBar;

  /**
   * Private; instances come only from bind with both views already found.
   */
  private FragmentEditImageRotateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backToMain, @NonNull SeekBar rotateBar) {
    this.rootView = rootView;
    this.backToMain = backToMain;
    this.rotateBar = rotateBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageRotateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_image_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageRotateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // If back_to_main exists but rotate_bar does not, id is R.id.rotate_bar at the break and that
    // name is reported.
    missingId: {
      id = R.id.back_to_main;
      ImageView backToMain = ViewBindings.findChildViewById(rootView, id);
      if (backToMain == null) {
        break missingId;
      }

      id = R.id.rotate_bar;
      SeekBar rotateBar = ViewBindings.findChildViewById(rootView, id);
      if (rotateBar == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a LinearLayout.
      return new FragmentEditImageRotateBinding((LinearLayout) rootView, backToMain, rotateBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
