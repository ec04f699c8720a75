/*
 * Binds item_todo_typetitle: a ShapeLinearLayout root with an ImageView, iv_todoarrow, and a
 * TextView, tv_todotype. inflate passes the inflated root to bind. bind requires both children,
 * the arrow first, and names the first missing ID in its exception.
 */
package com.garnedor.mp.todokit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.garnedor.mp.todokit.R;

public final class ItemTodoTypetitleBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivTodoarrow;

  @NonNull
  public final TextView tvTodotype;

  private ItemTodoTypetitleBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivTodoarrow, @NonNull TextView tvTodotype) {
    this.rootView = rootView;
    this.ivTodoarrow = ivTodoarrow;
    this.tvTodotype = tvTodotype;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoTypetitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoTypetitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; it is added to parent only if attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_todo_typetitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoTypetitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The arrow is checked before the text. If both are missing, the reported ID is
      // iv_todoarrow.
      id = R.id.iv_todoarrow;
      ImageView ivTodoarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTodoarrow == null) {
        break missingId;
      }

      id = R.id.tv_todotype;
      TextView tvTodotype = ViewBindings.findChildViewById(rootView, id);
      if (tvTodotype == null) {
        break missingId;
      }

      // The ShapeLinearLayout cast comes after both lookups, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemTodoTypetitleBinding((ShapeLinearLayout) rootView, ivTodoarrow, tvTodotype);
    }
    // Reached only through a break, with id holding the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
