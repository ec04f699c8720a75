/*
 * Binds the fragment_edit_paint layout: a LinearLayout root holding two ImageViews, a RecyclerView
 * and a PaintModeView. Either inflate overload builds the tree and passes it to bind, which
 * resolves the four children in a fixed order. The instance is created only after every lookup
 * succeeds, so none of its public fields is ever null. If a child is missing, bind throws a
 * NullPointerException with the resource name of the first one it could not find.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.customview.imageedit.editimage.view.PaintModeView;

public final class FragmentEditPaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backToMain;

  @NonNull
  public final RecyclerView paintColorList;

  @NonNull
  public final ImageView paintEraser;

  /**
   * Typed as the custom PaintModeView, so the view registered under paint_thumb must be that class
   * or a subclass.
   */
  @NonNull
  public final PaintModeView paintThumb;

  /**
   * Private; only bind constructs instances, after all four views are found.
   */
  private FragmentEditPaintBinding(@NonNull LinearLayout rootView, @NonNull ImageView backToMain,
      @NonNull RecyclerView paintColorList, @NonNull ImageView paintEraser,
      @NonNull PaintModeView paintThumb) {
    this.rootView = rootView;
    this.backToMain = backToMain;
    this.paintColorList = paintColorList;
    this.paintEraser = paintEraser;
    this.paintThumb = paintThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; addView attaches afterwards when attachToParent is
    // true and then needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_edit_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPaintBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // If back_to_main, paint_color_list and paint_eraser are found but paint_thumb is not, id
    // holds R.id.paint_thumb when the block breaks.
    missingId: {
      id = R.id.back_to_main;
      ImageView backToMain = ViewBindings.findChildViewById(rootView, id);
      if (backToMain == null) {
        break missingId;
      }

      id = R.id.paint_color_list;
      RecyclerView paintColorList = ViewBindings.findChildViewById(rootView, id);
      if (paintColorList == null) {
        break missingId;
      }

      id = R.id.paint_eraser;
      ImageView paintEraser = ViewBindings.findChildViewById(rootView, id);
      if (paintEraser == null) {
        break missingId;
      }

      id = R.id.paint_thumb;
      // The result is assigned as a PaintModeView, so a view of another class under this ID fails
      // with ClassCastException rather than being reported as missing.
      PaintModeView paintThumb = ViewBindings.findChildViewById(rootView, id);
      if (paintThumb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentEditPaintBinding((LinearLayout) rootView, backToMain, paintColorList,
          paintEraser, paintThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
