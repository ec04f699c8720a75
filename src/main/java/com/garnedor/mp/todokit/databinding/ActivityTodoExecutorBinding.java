/*
 * Binds the activity_todo_executor layout: a LinearLayout root holding a SwipeRecyclerView, a
 * SwipeRefreshLayout and a TitleBar. inflate builds the tree and hands its root to bind. bind
 * finds the three children in that order and throws a NullPointerException naming the first absent
 * id.
 */
package com.garnedor.mp.todokit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.mp.todokit.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityTodoExecutorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvTodoExecutor;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private; reached only through bind after all three lookups succeed, so no field is ever null.
   */
  private ActivityTodoExecutorBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rvTodoExecutor, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvTodoExecutor = rvTodoExecutor;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoExecutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoExecutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attachToRoot false keeps the return value as
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_todo_executor, parent, false);
    // A true flag with a null parent makes this addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoExecutorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If both rvTodoExecutor and titleBar are missing, the error reports rvTodoExecutor, because
      // the search stops at the first null.
      id = R.id.rvTodoExecutor;
      SwipeRecyclerView rvTodoExecutor = ViewBindings.findChildViewById(rootView, id);
      if (rvTodoExecutor == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityTodoExecutorBinding((LinearLayout) rootView, rvTodoExecutor,
          swipeRefreshLayout, titleBar);
    }
    // id still holds the failed lookup's id, turned here into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
