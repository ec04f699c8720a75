/*
 * Binds the pubplat_loading_hybrid_layout layout, whose ConstraintLayout root holds an icon, a
 * ThreePointLoadingView and a name label. inflate produces the root and then calls bind. bind
 * finds the three children in a fixed order and passes them to the private constructor. If any
 * child is missing, bind reports that child by resource name and throws, so a returned binding
 * always has every field set.
 */
package com.garnedor.mp.pubplatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pubplatkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;
import com.garnedor.mp.uicore.customview.threepointloading.ThreePointLoadingView;

public final class PubplatLoadingHybridLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivHybridAppIcon;

  /**
   * Typed as ThreePointLoadingView, so the layout must place exactly that class, or a subclass, at
   * this id.
   */
  @NonNull
  public final ThreePointLoadingView pbLoadingHybridApp;

  @NonNull
  public final TextView tvLoadingHybridName;

  private PubplatLoadingHybridLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivHybridAppIcon, @NonNull ThreePointLoadingView pbLoadingHybridApp,
      @NonNull TextView tvLoadingHybridName) {
    this.rootView = rootView;
    this.ivHybridAppIcon = ivHybridAppIcon;
    this.pbLoadingHybridApp = pbLoadingHybridApp;
    this.tvLoadingHybridName = tvLoadingHybridName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubplatLoadingHybridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubplatLoadingHybridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root rather than the parent;
    // attaching, when requested, is done by addView.
    View root = inflater.inflate(R.layout.pubplat_loading_hybrid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubplatLoadingHybridLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so after a break id names the first missing child and
    // later children go unchecked.
    missingId: {
      id = R.id.iv_hybrid_app_icon;
      AvatarImageView ivHybridAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHybridAppIcon == null) {
        break missingId;
      }

      id = R.id.pb_loading_hybrid_app;
      ThreePointLoadingView pbLoadingHybridApp = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingHybridApp == null) {
        break missingId;
      }

      id = R.id.tv_loading_hybrid_name;
      TextView tvLoadingHybridName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingHybridName == null) {
        break missingId;
      }

      // Casting the root requires the layout to start with a ConstraintLayout.
      return new PubplatLoadingHybridLayoutBinding((ConstraintLayout) rootView, ivHybridAppIcon,
          pbLoadingHybridApp, tvLoadingHybridName);
    }
    // Reached only from a break; getResourceName gives the full name of the missing child for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
