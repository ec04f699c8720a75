/*
 * Binds an error-state layout: a ConstraintLayout root holding an error text, a LinearLayout and a
 * reload text view. inflate produces the tree, and bind resolves the three children in order. The
 * binding is constructed only if all three exist; otherwise bind throws a NullPointerException
 * naming the first missing id.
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

public final class ViewDataErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvErrorReload;

  private ViewDataErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText,
      @NonNull LinearLayout llError, @NonNull TextView tvErrorReload) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.llError = llError;
    this.tvErrorReload = tvErrorReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only shapes the root's layout params. The addView below performs
    // the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_data_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataErrorBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the throw after the block reports the one that
    // failed. For example, with error_text present and ll_error absent, the message names ll_error
    // and tv_error_reload is never looked up.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_error_reload;
      TextView tvErrorReload = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorReload == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new ViewDataErrorBinding((ConstraintLayout) rootView, errorText, llError,
          tvErrorReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
