/*
 * Wraps the mp_uicore_select layout, a LinearLayout with two TextViews, goPublic and showDetail.
 * inflate produces the tree, and bind checks that both children exist before returning a holder.
 * Otherwise bind throws a NullPointerException naming the first missing ID.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class MpUicoreSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goPublic;

  @NonNull
  public final TextView showDetail;

  private MpUicoreSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView goPublic,
      @NonNull TextView showDetail) {
    this.rootView = rootView;
    this.goPublic = goPublic;
    this.showDetail = showDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, not the
    // parent; bind below depends on receiving that root.
    View root = inflater.inflate(R.layout.mp_uicore_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreSelectBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.go_public;
      TextView goPublic = ViewBindings.findChildViewById(rootView, id);
      if (goPublic == null) {
        break missingId;
      }

      // Reached only after go_public was found, so a failure here reports show_detail.
      id = R.id.show_detail;
      TextView showDetail = ViewBindings.findChildViewById(rootView, id);
      if (showDetail == null) {
        break missingId;
      }

      // Both children have been checked for null, so the only remaining failure is a root that is
      // not a LinearLayout, which throws ClassCastException.
      return new MpUicoreSelectBinding((LinearLayout) rootView, goPublic, showDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
