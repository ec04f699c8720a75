/*
 * Binds the file-selection layout, whose root is a ConstraintLayout, exposing a LinearLayout, a
 * ListView and two TextViews as final fields. inflate always goes through bind, which finds the
 * four IDs in order and constructs the instance only if all of them are present. Otherwise it
 * throws, naming the first missing ID.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pluginkit.R;

/**
 * A view-binding class for layout file {@code plugin_activity_select_file.xml}.
 * 
 * A view binding is represented as a strongly typed {@link ViewBinding} class that gives you direct, null and type safe
 * access to views that have an ID in a layout file.
 */
public final class PluginActivitySelectFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView lvFileSelectionList;

  @NonNull
  public final TextView tvConfirmSelection;

  @NonNull
  public final TextView tvSizeTotal;

  private PluginActivitySelectFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ListView lvFileSelectionList,
      @NonNull TextView tvConfirmSelection, @NonNull TextView tvSizeTotal) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.lvFileSelectionList = lvFileSelectionList;
    this.tvConfirmSelection = tvConfirmSelection;
    this.tvSizeTotal = tvSizeTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that the layout root is returned and bound; attaching, when
    // requested, happens once through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.plugin_activity_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginActivitySelectFileBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below, with id still holding the failed ID; for
    // example, a missing tv_size_total is reported only after the first three IDs were found.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lv_file_selection_list;
      ListView lvFileSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (lvFileSelectionList == null) {
        break missingId;
      }

      id = R.id.tv_confirm_selection;
      TextView tvConfirmSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSelection == null) {
        break missingId;
      }

      id = R.id.tv_size_total;
      TextView tvSizeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTotal == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, or ClassCastException is thrown.
      return new PluginActivitySelectFileBinding((ConstraintLayout) rootView, linearLayout,
          lvFileSelectionList, tvConfirmSelection, tvSizeTotal);
    }
    // Converts the int ID into its package:id/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
