/*
 * Wraps the guide_activity layout, whose only required view is the open-app text. inflate builds
 * the tree and calls bind, which finds that text by ID and keeps it with the FrameLayout root. A
 * layout without it fails in bind with a NullPointerException carrying the resource name of the
 * missing ID.
 */
package com.seltevan.oa.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltevan.oa.R;

/**
 * Holds the views of the guide_activity layout.
 */
public final class GuideActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOpenApp;

  private GuideActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOpenApp) {
    this.rootView = rootView;
    this.tvOpenApp = tvOpenApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when it is null-free but unattached; attaching is
    // done separately below so it happens once at most.
    View root = inflater.inflate(R.layout.guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the return and falls through to the exception, with
    // id still set to the view that was not found.
    missingId: {
      id = R.id.tv_open_app;
      TextView tvOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenApp == null) {
        break missingId;
      }

      // Works only when the root is a FrameLayout; another root type fails with a
      // ClassCastException.
      return new GuideActivityBinding((FrameLayout) rootView, tvOpenApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
