/*
 * Holds typed references to the views of a dialog layout under a FrameLayout root: a text view,
 * two buttons and a view between them. The inflate overloads build the view tree and hand its root
 * to bind. bind looks up every required child and fails fast if one is absent, so a constructed
 * binding always has all four fields set. getRoot returns the FrameLayout the children were found
 * under.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class UicoreDialogWithBottonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button left;

  @NonNull
  public final View line;

  @NonNull
  public final Button right;

  @NonNull
  public final TextView textview;

  private UicoreDialogWithBottonBinding(@NonNull FrameLayout rootView, @NonNull Button left,
      @NonNull View line, @NonNull Button right, @NonNull TextView textview) {
    this.rootView = rootView;
    this.left = left;
    this.line = line;
    this.right = right;
    this.textview = textview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UicoreDialogWithBottonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UicoreDialogWithBottonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so parent only supplies layout params. The explicit addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uicore_dialog_with_botton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UicoreDialogWithBottonBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a break reports exactly that id. Lookups run in
    // the fixed order left, line, right, textview, so if both line and textview are absent the
    // message names line and textview is never looked up.
    int id;
    missingId: {
      id = R.id.left;
      Button left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right;
      Button right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new UicoreDialogWithBottonBinding((FrameLayout) rootView, left, line, right, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
