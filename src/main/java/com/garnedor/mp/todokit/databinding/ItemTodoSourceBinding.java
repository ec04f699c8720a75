/*
 * Wraps the item_todo_source layout, whose only view is its DrawableTextView root. No children are
 * looked up, so bind can fail only on a null root or a root of the wrong type.
 */
package com.garnedor.mp.todokit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnedor.mp.todokit.R;
import com.garnedor.mp.uicore.ui.view.DrawableTextView;

public final class ItemTodoSourceBinding implements ViewBinding {
  @NonNull
  private final DrawableTextView rootView;

  @NonNull
  public final DrawableTextView itemView;

  private ItemTodoSourceBinding(@NonNull DrawableTextView rootView,
      @NonNull DrawableTextView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public DrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params unless attachToParent is true; in that case it must be
    // non-null.
    View root = inflater.inflate(R.layout.item_todo_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoSourceBinding bind(@NonNull View rootView) {
    // An explicit check, because a null would pass the cast below and reach the constructor
    // unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a DrawableTextView throws ClassCastException here.
    DrawableTextView itemView = (DrawableTextView) rootView;

    return new ItemTodoSourceBinding((DrawableTextView) rootView, itemView);
  }
}
