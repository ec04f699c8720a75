/*
 * Binds item_todo_pubplat: a RelativeLayout root holding a RadioButton and a TextView. inflate
 * passes the new root to bind. bind requires both children by ID and fails on the first one
 * missing.
 */
package com.garnedor.mp.todokit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.todokit.R;

public final class ItemTodoPubplatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbPubplat;

  @NonNull
  public final TextView tvName;

  private ItemTodoPubplatBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton rbPubplat,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rbPubplat = rbPubplat;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoPubplatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoPubplatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the root is added to it separately, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_todo_pubplat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoPubplatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RadioButton is checked first. If both children are missing, the message names
      // rbPubplat, not tvName.
      id = R.id.rbPubplat;
      RadioButton rbPubplat = ViewBindings.findChildViewById(rootView, id);
      if (rbPubplat == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both children
      // have been found.
      return new ItemTodoPubplatBinding((RelativeLayout) rootView, rbPubplat, tvName);
    }
    // Reached only through a break, with id holding the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
