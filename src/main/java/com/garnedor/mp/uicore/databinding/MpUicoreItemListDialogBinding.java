/*
 * Wraps the mp_uicore_item_list_dialog layout, whose root is itself a TextView. inflate inflates
 * it and calls bind. Because the layout has no children to find, bind only casts the root, so
 * rootView and textListDialog end up as the same object.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnedor.mp.uicore.R;

public final class MpUicoreItemListDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textListDialog;

  private MpUicoreItemListDialogBinding(@NonNull TextView rootView,
      @NonNull TextView textListDialog) {
    this.rootView = rootView;
    this.textListDialog = textListDialog;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreItemListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreItemListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mp_uicore_item_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreItemListDialogBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what stops a null root from reaching the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a TextView.
    TextView textView = (TextView) rootView;

    return new MpUicoreItemListDialogBinding((TextView) rootView, textView);
  }
}
