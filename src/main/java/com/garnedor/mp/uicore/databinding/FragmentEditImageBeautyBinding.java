/*
 * Binds the fragment_edit_image_beauty layout: a RelativeLayout root holding one ImageView and two
 * SeekBars. inflate builds the view tree from the layout and passes it to bind, which finds each
 * child by ID inside the root, checks it, and returns an instance whose public fields all point at
 * live views. A tree missing any of the three children makes bind throw a NullPointerException
 * naming the first missing ID.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class FragmentEditImageBeautyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backToMain;

  @NonNull
  public final SeekBar smoothValueBar;

  @NonNull
  public final SeekBar whiteSkinValueBar;

  /**
   * Reached only from bind, with every argument already checked against null.
   */
  private FragmentEditImageBeautyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backToMain, @NonNull SeekBar smoothValueBar,
      @NonNull SeekBar whiteSkinValueBar) {
    this.rootView = rootView;
    this.backToMain = backToMain;
    this.smoothValueBar = smoothValueBar;
    this.whiteSkinValueBar = whiteSkinValueBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a container, so it is not attached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_edit_image_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageBeautyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Lookup order is back_to_main, smooth_value_bar, white_skin_value_bar. If only the last is
    // absent, id ends at R.id.white_skin_value_bar and that name goes into the message.
    missingId: {
      id = R.id.back_to_main;
      ImageView backToMain = ViewBindings.findChildViewById(rootView, id);
      if (backToMain == null) {
        break missingId;
      }

      id = R.id.smooth_value_bar;
      SeekBar smoothValueBar = ViewBindings.findChildViewById(rootView, id);
      if (smoothValueBar == null) {
        break missingId;
      }

      id = R.id.white_skin_value_bar;
      SeekBar whiteSkinValueBar = ViewBindings.findChildViewById(rootView, id);
      if (whiteSkinValueBar == null) {
        break missingId;
      }

      return new FragmentEditImageBeautyBinding((RelativeLayout) rootView, backToMain,
          smoothValueBar, whiteSkinValueBar);
    }
    // getResourceName maps the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
