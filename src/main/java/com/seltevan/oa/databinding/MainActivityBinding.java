/*
 * Wraps the main_activity layout: a LinearLayout root holding the page pager and the bottom tab
 * bar. inflate builds the tree and passes it to bind, which finds both views by ID and only then
 * creates the binding. The activity reaches the pager and bar through these fields, which are
 * never null because bind throws first.
 */
package com.seltevan.oa.databinding;

import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltevan.oa.R;

/**
 * Holds the views of the main_activity layout.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vpMain;

  @NonNull
  public final BottomNavigationBar bottomNavigationBar;

  private MainActivityBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vpMain, @NonNull BottomNavigationBar bottomNavigationBar) {
    this.rootView = rootView;
    this.vpMain = vpMain;
    this.bottomNavigationBar = bottomNavigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; the attach flag is handled by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that failed.
    // The pager is checked first, so a layout missing both reports the pager.
    missingId: {
      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_bar;
      // The lookup returns the view typed as BottomNavigationBar, so the layout must declare that
      // type under this ID.
      BottomNavigationBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a layout with another root type throws
      // ClassCastException.
      return new MainActivityBinding((LinearLayout) rootView, vpMain, bottomNavigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
