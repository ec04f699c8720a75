/*
 * Binds a notice layout under a ConstraintLayout whose seven children have the same names and
 * types as the combined fields of ViewDataErrorBinding, ViewEmptyDataBinding and
 * ViewNetErrorBinding. The inflate overloads build the tree and call bind, which resolves all
 * seven children in a fixed order. The binding is built only when every child is found; otherwise
 * bind throws a NullPointerException that names the first missing resource. getRoot returns the
 * ConstraintLayout itself.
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

public final class ViewHttpNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView igvNoData;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoadError;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView tvErrorReload;

  @NonNull
  public final TextView tvLoadError;

  private ViewHttpNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText,
      @NonNull ImageView igvNoData, @NonNull LinearLayout llError,
      @NonNull LinearLayout llLoadError, @NonNull LinearLayout llNoData,
      @NonNull TextView tvErrorReload, @NonNull TextView tvLoadError) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.igvNoData = igvNoData;
    this.llError = llError;
    this.llLoadError = llLoadError;
    this.llNoData = llNoData;
    this.tvErrorReload = tvErrorReload;
    this.tvLoadError = tvLoadError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHttpNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHttpNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params during inflation. The explicit addView
    // below attaches the root and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_http_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHttpNoticeBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the seven lookups, in the order error_text, igv_no_data,
    // ll_error, ll_loadError, ll_no_data, tv_error_reload, tv_load_error. A break therefore
    // reports the first absent view. For example, if ll_loadError and tv_load_error are both
    // missing, the message names ll_loadError and the last three ids are never looked up.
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

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_loadError;
      LinearLayout llLoadError = ViewBindings.findChildViewById(rootView, id);
      if (llLoadError == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.tv_error_reload;
      TextView tvErrorReload = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorReload == null) {
        break missingId;
      }

      id = R.id.tv_load_error;
      TextView tvLoadError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadError == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here after every child was found.
      return new ViewHttpNoticeBinding((ConstraintLayout) rootView, errorText, igvNoData, llError,
          llLoadError, llNoData, tvErrorReload, tvLoadError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
