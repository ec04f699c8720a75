/*
 * Gives typed access to the fragment_todo_new layout: a ConstraintLayout root holding a
 * FixedIndicatorView, two ImageViews and a ParentViewPager. inflate passes the inflated root to
 * bind. bind takes the root itself as drawerLayout, then requires four children by ID, in a fixed
 * order. It throws with the first ID it cannot find.
 */
package com.garnedor.mp.todokit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.todokit.R;
import com.garnedor.mp.todokit.ui.customview.ParentViewPager;
import com.shizhefei.view.indicator.FixedIndicatorView;

public final class FragmentTodoNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final FixedIndicatorView fixedIndicatorView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView rlAddTodo;

  @NonNull
  public final ParentViewPager viewPager;

  private FragmentTodoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout drawerLayout, @NonNull FixedIndicatorView fixedIndicatorView,
      @NonNull ImageView ivFilter, @NonNull ImageView rlAddTodo,
      @NonNull ParentViewPager viewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fixedIndicatorView = fixedIndicatorView;
    this.ivFilter = ivFilter;
    this.rlAddTodo = rlAddTodo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; when attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_todo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodoNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any ID is checked. id is still unset here, which compiles because no break comes
      // before its first assignment.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      // Lookups stop at the first null. For example, if ivFilter is absent, id holds R.id.ivFilter
      // at the break and viewPager is never searched.
      id = R.id.fixedIndicatorView;
      FixedIndicatorView fixedIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (fixedIndicatorView == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rlAddTodo;
      ImageView rlAddTodo = ViewBindings.findChildViewById(rootView, id);
      if (rlAddTodo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ParentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTodoNewBinding((ConstraintLayout) rootView, drawerLayout,
          fixedIndicatorView, ivFilter, rlAddTodo, viewPager);
    }
    // getResourceName turns the stored int ID into the readable name used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
