/*
 * Binds the pubplat_list_group_item layout: a LinearLayout root holding a group title and a
 * ShapeRecyclerView. inflate produces the root and calls bind. bind finds both children, in
 * title-then-list order, and wraps them in an immutable instance; if either is missing, it throws.
 */
package com.garnedor.mp.pubplatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.garnedor.mp.pubplatkit.R;

public final class PubplatListGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pubplatGroupTitle;

  /**
   * A ShapeRecyclerView from an outside library; the layout must use that class at this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeRecyclerView rvPubplatSubGridlist;

  private PubplatListGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pubplatGroupTitle, @NonNull ShapeRecyclerView rvPubplatSubGridlist) {
    this.rootView = rootView;
    this.pubplatGroupTitle = pubplatGroupTitle;
    this.rvPubplatSubGridlist = rvPubplatSubGridlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubplatListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubplatListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned; the parent, if any, only supplies layout
    // params until addView runs.
    View root = inflater.inflate(R.layout.pubplat_list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubplatListGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it naming the child that was missing; if
    // both are absent, only the title is reported.
    missingId: {
      id = R.id.pubplat_group_title;
      TextView pubplatGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (pubplatGroupTitle == null) {
        break missingId;
      }

      id = R.id.rv_pubplat_sub_gridlist;
      ShapeRecyclerView rvPubplatSubGridlist = ViewBindings.findChildViewById(rootView, id);
      if (rvPubplatSubGridlist == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root.
      return new PubplatListGroupItemBinding((LinearLayout) rootView, pubplatGroupTitle,
          rvPubplatSubGridlist);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
