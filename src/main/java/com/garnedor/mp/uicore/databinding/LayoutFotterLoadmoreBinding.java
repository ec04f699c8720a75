/*
 * Binds views that are inflated straight into an existing parent: inflate adds
 * R.layout.layout_fotter_loadmore to the parent and then binds the parent itself, so getRoot
 * returns that parent rather than a view of the layout. bind looks up the ProgressBar and then the
 * TextView, and fails on the first one that is missing.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class LayoutFotterLoadmoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView tvMessage;

  private LayoutFotterLoadmoreBinding(@NonNull View rootView, @NonNull ProgressBar loadingView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFotterLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached to it and the parent becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this overload attaches the inflated views to parent and returns parent,
    // so its return value is not needed.
    inflater.inflate(R.layout.layout_fotter_loadmore, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFotterLoadmoreBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutFotterLoadmoreBinding(rootView, loadingView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
