/*
 * Binds a dialog layout under a LinearLayout root with two text views, two buttons and two plain
 * views. inflate creates the tree and passes its root to bind, which checks the six children one
 * after another and constructs the binding only when all are present. Callers read the public
 * fields directly, and since every field is final, none of the references change after
 * construction.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class UicoreTitleButtonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button left;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineDialog;

  @NonNull
  public final Button right;

  @NonNull
  public final TextView selectPhoto;

  @NonNull
  public final TextView selectTitle;

  private UicoreTitleButtonDialogBinding(@NonNull LinearLayout rootView, @NonNull Button left,
      @NonNull View line2, @NonNull View lineDialog, @NonNull Button right,
      @NonNull TextView selectPhoto, @NonNull TextView selectTitle) {
    this.rootView = rootView;
    this.left = left;
    this.line2 = line2;
    this.lineDialog = lineDialog;
    this.right = right;
    this.selectPhoto = selectPhoto;
    this.selectTitle = selectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UicoreTitleButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UicoreTitleButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only supplies layout params for the root. Attaching is done by
    // the addView below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.uicore_title_button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UicoreTitleButtonDialogBinding bind(@NonNull View rootView) {
    // Six lookups run in the order left, line_2, line_dialog, right, select_photo, select_title.
    // id is overwritten before each one, so a break reports the first absent view. For example,
    // when both line_dialog and select_title are missing, the message names line_dialog.
    int id;
    missingId: {
      id = R.id.left;
      Button left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_dialog;
      View lineDialog = ViewBindings.findChildViewById(rootView, id);
      if (lineDialog == null) {
        break missingId;
      }

      id = R.id.right;
      Button right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.select_photo;
      TextView selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.select_title;
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new UicoreTitleButtonDialogBinding((LinearLayout) rootView, left, line2, lineDialog,
          right, selectPhoto, selectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
