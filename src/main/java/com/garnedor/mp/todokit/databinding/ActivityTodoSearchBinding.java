/*
 * Binds activity_todo_search: a RelativeLayout root with a nested search bar and a
 * SwipeRecyclerView. The search bar has its own binding class, so it is found as a plain View and
 * wrapped in MpUiSearchWithConfirmBinding before the list is looked up. inflate creates the tree
 * and hands the root to bind, which throws naming the first absent id.
 */
package com.garnedor.mp.todokit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.todokit.R;
import com.garnedor.mp.uicore.databinding.MpUiSearchWithConfirmBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityTodoSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MpUiSearchWithConfirmBinding searchBar;

  @NonNull
  public final SwipeRecyclerView swipeRecyclerView;

  /**
   * Private; the searchBar argument is the nested binding, not the raw view.
   */
  private ActivityTodoSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull MpUiSearchWithConfirmBinding searchBar,
      @NonNull SwipeRecyclerView swipeRecyclerView) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.swipeRecyclerView = swipeRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; with attachToParent true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_todo_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.searchBar;
      // Found as a generic View, since only its own binding types its children; the field keeps
      // that binding.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      MpUiSearchWithConfirmBinding binding_searchBar = MpUiSearchWithConfirmBinding.bind(searchBar);

      id = R.id.swipeRecyclerView;
      SwipeRecyclerView swipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException.
      return new ActivityTodoSearchBinding((RelativeLayout) rootView, binding_searchBar,
          swipeRecyclerView);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
