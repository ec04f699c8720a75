/*
 * Binds a layout whose single root view is also exposed as line. Because both the root and the
 * field are typed as plain View, bind casts nothing and accepts any non-null view, so its only
 * failure is the null check.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnedor.mp.uicore.R;

public final class ViewLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  private ViewLineBinding(@NonNull View rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params because attach is false. The addView below attaches the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // line and rootView refer to the same view, since the layout has nothing but its root.
    View line = rootView;

    return new ViewLineBinding(rootView, line);
  }
}
