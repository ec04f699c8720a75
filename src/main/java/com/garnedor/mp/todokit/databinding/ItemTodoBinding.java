/*
 * Binds the item_todo layout: a ShapeRelativeLayout root with a LinearLayout container and two
 * TextViews, one for time and one for title. inflate loads the layout and passes its root to bind.
 * bind looks up the three children in a fixed order and fails on the first one that is absent.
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

public final class ItemTodoBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final LinearLayout tvContent;

  @NonNull
  public final TextView tvTodoTime;

  @NonNull
  public final TextView tvTodoTitle;

  private ItemTodoBinding(@NonNull ShapeRelativeLayout rootView, @NonNull LinearLayout tvContent,
      @NonNull TextView tvTodoTime, @NonNull TextView tvTodoTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTodoTime = tvTodoTime;
    this.tvTodoTitle = tvTodoTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which ID is reported. If both tv_todo_time and tv_todo_title
      // are missing, only tv_todo_time appears in the message.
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

      // The root type is checked last, by this cast.
      return new ItemTodoBinding((ShapeRelativeLayout) rootView, tvContent, tvTodoTime,
          tvTodoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
