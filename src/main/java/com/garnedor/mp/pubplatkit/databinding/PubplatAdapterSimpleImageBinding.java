/*
 * Binds the pubplat_adapter_simple_image layout, whose root is itself a RoundImageView, so the
 * root and the iv field are the same view. With no child views to find, bind only checks for null
 * and casts.
 */
package com.garnedor.mp.pubplatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnedor.mp.pubplatkit.R;
import com.garnedor.mp.uicore.customview.RoundImageView;

public final class PubplatAdapterSimpleImageBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  @NonNull
  public final RoundImageView iv;

  private PubplatAdapterSimpleImageBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PubplatAdapterSimpleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubplatAdapterSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pubplat_adapter_simple_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubplatAdapterSimpleImageBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with a named message even though the parameter is marked
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RoundImageView.
    RoundImageView iv = (RoundImageView) rootView;

    return new PubplatAdapterSimpleImageBinding((RoundImageView) rootView, iv);
  }
}
