/*
 * Binds the top tab layout, whose root is itself a TextView with no children to resolve. The
 * inflate overloads pass the inflated view to bind, which only checks for null and casts the root.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnedor.mp.uicore.R;

public final class TabTopBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private; bind is the only caller.
   */
  private TabTopBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so attaching the TextView is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTopBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failures are this null check, which throws before the
    // cast, and a root that is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TabTopBinding((TextView) rootView);
  }
}
