/*
 * Wraps a layout made of one SquareImageView: inflate builds R.layout.imageitem and bind casts its
 * root, storing that one view as both the root and icon, with no child lookup.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.customview.imageedit.picchooser.SquareImageView;

public final class ImageitemBinding implements ViewBinding {
  @NonNull
  private final SquareImageView rootView;

  @NonNull
  public final SquareImageView icon;

  private ImageitemBinding(@NonNull SquareImageView rootView, @NonNull SquareImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the new SquareImageView itself; attaching
    // is done next with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.imageitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageitemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails this cast with ClassCastException.
    SquareImageView icon = (SquareImageView) rootView;

    return new ImageitemBinding((SquareImageView) rootView, icon);
  }
}
