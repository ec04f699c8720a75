/*
 * Binds a network-error layout under a ConstraintLayout root with a LinearLayout llLoadError and a
 * text view tvLoadError. The inflate overloads build the tree and call bind, which resolves both
 * children in order. The binding is constructed only when both exist; otherwise bind throws a
 * NullPointerException naming the missing id.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class ViewNetErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLoadError;

  @NonNull
  public final TextView tvLoadError;

  private ViewNetErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLoadError, @NonNull TextView tvLoadError) {
    this.rootView = rootView;
    this.llLoadError = llLoadError;
    this.tvLoadError = tvLoadError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from it. The addView
    // below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetErrorBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the throw after the block can name it. ll_loadError is checked
    // before tv_load_error, so if both are missing only ll_loadError is reported.
    int id;
    missingId: {
      id = R.id.ll_loadError;
      LinearLayout llLoadError = ViewBindings.findChildViewById(rootView, id);
      if (llLoadError == null) {
        break missingId;
      }

      id = R.id.tv_load_error;
      TextView tvLoadError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadError == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after both
      // children were found.
      return new ViewNetErrorBinding((ConstraintLayout) rootView, llLoadError, tvLoadError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
