/*
 * Holds typed references to the views of the fragment_todo layout, so callers can reach them
 * without looking each one up again. Both inflate overloads load the layout and pass the new root
 * to bind. bind finds each required child by ID, wraps the drawer child in its own binding and
 * builds the instance through the private constructor. The root must be a DrawerLayout, and it is
 * exposed twice: through getRoot and as drawerLayout. If any required child is absent, binding
 * stops with an exception naming the first missing ID.
 */
package com.garnedor.mp.todokit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.todokit.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentTodoBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MpTodoSearchopitonLayoutBinding drawer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout leftDrawer;

  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final RelativeLayout rlAddTodo;

  @NonNull
  public final SwipeRecyclerView rvTodo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentTodoBinding(@NonNull DrawerLayout rootView,
      @NonNull MpTodoSearchopitonLayoutBinding drawer, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout leftDrawer, @NonNull NestedScrollView nsvRoot,
      @NonNull RelativeLayout rlAddTodo, @NonNull SwipeRecyclerView rvTodo,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.nsvRoot = nsvRoot;
    this.rlAddTodo = rlAddTodo;
    this.rvTodo = rvTodo;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false still lets the parent build layout params for the
    // root. When attachToParent is true, parent must be non-null because it is dereferenced on the
    // next line.
    View root = inflater.inflate(R.layout.fragment_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the view that
    // was missing. Lookups run in order, so only the first absent view is reported.
    missingId: {
      id = R.id.drawer;
      View drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }
      MpTodoSearchopitonLayoutBinding binddrawer = MpTodoSearchopitonLayoutBinding.bind(drawer);

      // This is a cast, not a lookup: a root that is not a DrawerLayout throws ClassCastException
      // here, before the remaining IDs are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_drawer;
      RelativeLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.nsv_root;
      NestedScrollView nsvRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsvRoot == null) {
        break missingId;
      }

      id = R.id.rlAddTodo;
      RelativeLayout rlAddTodo = ViewBindings.findChildViewById(rootView, id);
      if (rlAddTodo == null) {
        break missingId;
      }

      id = R.id.rvTodo;
      SwipeRecyclerView rvTodo = ViewBindings.findChildViewById(rootView, id);
      if (rvTodo == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentTodoBinding((DrawerLayout) rootView, binddrawer, drawerLayout, leftDrawer,
          nsvRoot, rlAddTodo, rvTodo, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
