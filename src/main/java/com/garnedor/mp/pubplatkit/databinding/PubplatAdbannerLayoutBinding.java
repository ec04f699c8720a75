/*
 * Binds the pubplat_adbanner_layout layout, whose only view is a SimpleImageBanner root; rootView
 * and simpleCarouselAppfragment refer to that one object. inflate creates the view and passes it
 * to bind, which casts it instead of searching for children.
 */
package com.garnedor.mp.pubplatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnedor.mp.pubplatkit.R;
import com.garnedor.mp.pubplatkit.view.adbanner.SimpleImageBanner;

public final class PubplatAdbannerLayoutBinding implements ViewBinding {
  @NonNull
  private final SimpleImageBanner rootView;

  @NonNull
  public final SimpleImageBanner simpleCarouselAppfragment;

  private PubplatAdbannerLayoutBinding(@NonNull SimpleImageBanner rootView,
      @NonNull SimpleImageBanner simpleCarouselAppfragment) {
    this.rootView = rootView;
    this.simpleCarouselAppfragment = simpleCarouselAppfragment;
  }

  @Override
  @NonNull
  public SimpleImageBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static PubplatAdbannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubplatAdbannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pubplat_adbanner_layout, parent, false);
    // With attachToParent true the parent must be non-null; the view is inflated unattached first
    // and then added by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubplatAdbannerLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here, with the message rootView, before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and field are the same view; the cast throws ClassCastException if the layout's root is
    // not a SimpleImageBanner.
    SimpleImageBanner simpleCarouselAppfragment = (SimpleImageBanner) rootView;

    return new PubplatAdbannerLayoutBinding((SimpleImageBanner) rootView,
        simpleCarouselAppfragment);
  }
}
