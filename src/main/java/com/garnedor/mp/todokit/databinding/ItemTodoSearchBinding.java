/*
 * Binds item_todo_search. It has the same three children that ItemTodoBinding expects, plus a
 * view_line child wrapped in a ViewLineBinding from another module. inflate passes the root to
 * bind. bind checks the four IDs in order, wraps the line view, then casts the root to
 * ShapeRelativeLayout. A missing child stops binding with an exception that names its ID.
 */
package com.garnedor.mp.todokit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.garnedor.mp.todokit.R;
import com.garnedor.mp.uicore.databinding.ViewLineBinding;

public final class ItemTodoSearchBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final LinearLayout tvContent;

  @NonNull
  public final TextView tvTodoTime;

  @NonNull
  public final TextView tvTodoTitle;

  @NonNull
  public final ViewLineBinding viewLine;

  private ItemTodoSearchBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull LinearLayout tvContent, @NonNull TextView tvTodoTime, @NonNull TextView tvTodoTitle,
      @NonNull ViewLineBinding viewLine) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTodoTime = tvTodoTime;
    this.tvTodoTitle = tvTodoTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it by
    // hand.
    View root = inflater.inflate(R.layout.item_todo_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so the message names the first child that is absent. For
      // example, with tvContent present but tv_todo_time missing, it names tv_todo_time.
      id = R.id.tvContent;
      LinearLayout tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_todo_time;
      TextView tvTodoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTime == null) {
        break missingId;
      }

      id = R.id.tv_todo_title;
      TextView tvTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The child is looked up as a plain View because only its binding is kept.
      // ViewLineBinding.bind then builds the typed wrapper stored in viewLine.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }
      ViewLineBinding binding_viewLine = ViewLineBinding.bind(viewLine);

      // The root cast comes last, after all four children and the nested binding exist.
      return new ItemTodoSearchBinding((ShapeRelativeLayout) rootView, tvContent, tvTodoTime,
          tvTodoTitle, binding_viewLine);
    }
    // The int ID is turned into its resource name so the message reads as a layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
