/*
 * Binds the activity_todo_follower layout to a LinearLayout root plus its list, refresh container
 * and title bar. The list's field and id are both rvTodoExecutor, the same names the executor
 * binding uses. inflate creates the tree and passes the root to bind, which checks each child in a
 * fixed order and throws on the first absent one.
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

public final class ActivityTodoFollowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvTodoExecutor;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private; only bind builds a binding, and only once all three children are found.
   */
  private ActivityTodoFollowerBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTodoFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is this layout's root, not the parent; the
    // parent only informs layout parameters.
    View root = inflater.inflate(R.layout.activity_todo_follower, parent, false);
    // Attachment happens here instead, and it requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoFollowerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // First lookup, so if the list is absent the message names rvTodoExecutor even when later
      // ids are missing too.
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

      // The root is cast to LinearLayout without a type check.
      return new ActivityTodoFollowerBinding((LinearLayout) rootView, rvTodoExecutor,
          swipeRefreshLayout, titleBar);
    }
    // Builds the message from the full resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
