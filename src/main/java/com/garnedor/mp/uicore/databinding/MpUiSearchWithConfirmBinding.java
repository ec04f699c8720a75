/*
 * Inflates or binds the mp_ui_search_with_confirm layout and exposes its root LinearLayout, a
 * ShapeEditText, an ImageView and a TextView as typed final fields. Both inflate overloads end in
 * bind. bind either returns a binding with every field set or throws, so a caller never gets a
 * half-filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.garnedor.mp.uicore.R;

/**
 * The constructor is private and is called only from bind, so each instance holds views that were
 * all found under one root.
 */
public final class MpUiSearchWithConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSearchConfirm;

  private MpUiSearchWithConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etSearch, @NonNull ImageView ivBack,
      @NonNull TextView tvSearchConfirm) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.tvSearchConfirm = tvSearchConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUiSearchWithConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUiSearchWithConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while the literal false
    // stops it from attaching the view; attaching is done separately below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.mp_ui_search_with_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUiSearchWithConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first
    // required view that was not found. Later views are then not looked up.
    missingId: {
      id = R.id.et_search;
      ShapeEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_search_confirm;
      TextView tvSearchConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchConfirm == null) {
        break missingId;
      }

      return new MpUiSearchWithConfirmBinding((LinearLayout) rootView, etSearch, ivBack,
          tvSearchConfirm);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
