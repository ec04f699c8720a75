/*
 * Binds the fragment_mosica layout, a LinearLayout root holding three ImageViews. The inflate
 * overloads build the tree and pass it to bind, which resolves back_to_main, btn_mosaci and
 * paint_eraser in that order and constructs the object only when all three exist. A missing child
 * makes bind throw a NullPointerException carrying the first absent ID's resource name, and any
 * later IDs go unchecked.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class FragmentMosicaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backToMain;

  @NonNull
  public final ImageView btnMosaci;

  @NonNull
  public final ImageView paintEraser;

  /**
   * Private; instances come only from bind once all three views are confirmed.
   */
  private FragmentMosicaBinding(@NonNull LinearLayout rootView, @NonNull ImageView backToMain,
      @NonNull ImageView btnMosaci, @NonNull ImageView paintEraser) {
    this.rootView = rootView;
    this.backToMain = backToMain;
    this.btnMosaci = btnMosaci;
    this.paintEraser = paintEraser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosicaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMosicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView below does so when requested, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.fragment_mosica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosicaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Example: if back_to_main and btn_mosaci are found but paint_eraser is not, id is
    // R.id.paint_eraser at the break and that name is reported.
    missingId: {
      id = R.id.back_to_main;
      ImageView backToMain = ViewBindings.findChildViewById(rootView, id);
      if (backToMain == null) {
        break missingId;
      }

      id = R.id.btn_mosaci;
      ImageView btnMosaci = ViewBindings.findChildViewById(rootView, id);
      if (btnMosaci == null) {
        break missingId;
      }

      id = R.id.paint_eraser;
      ImageView paintEraser = ViewBindings.findChildViewById(rootView, id);
      if (paintEraser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMosicaBinding((LinearLayout) rootView, backToMain, btnMosaci, paintEraser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
