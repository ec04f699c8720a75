/*
 * Binds an empty-data layout: a ConstraintLayout root with a text view, an ImageView and a
 * LinearLayout. inflate creates the views and passes the root to bind. bind resolves the children
 * in a fixed order and builds the binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class ViewEmptyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView igvNoData;

  @NonNull
  public final LinearLayout llNoData;

  private ViewEmptyDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText,
      @NonNull ImageView igvNoData, @NonNull LinearLayout llNoData) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.igvNoData = igvNoData;
    this.llNoData = llNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout
    // params. The addView below does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.view_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyDataBinding bind(@NonNull View rootView) {
    // Holds whichever id is being resolved, so a break names it. The order is error_text,
    // igv_no_data, ll_no_data; for example, if igv_no_data is missing, the message names it and
    // ll_no_data is not looked up.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.igv_no_data;
      ImageView igvNoData = ViewBindings.findChildViewById(rootView, id);
      if (igvNoData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException even
      // after all lookups succeed.
      return new ViewEmptyDataBinding((ConstraintLayout) rootView, errorText, igvNoData, llNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
