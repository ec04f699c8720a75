/*
 * Turns the mp_uicore_line_view layout into a typed holder for its LinearLayout root and its
 * single child view. Either inflate method builds the view tree and passes its root to bind. bind
 * finds the child by ID and returns a new instance, or throws if the child is absent.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class MpUicoreLineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  private MpUicoreLineViewBinding(@NonNull LinearLayout rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent shape the root's layout
    // params. The attach step is left to the explicit addView below.
    View root = inflater.inflate(R.layout.mp_uicore_line_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreLineViewBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new MpUicoreLineViewBinding((LinearLayout) rootView, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
