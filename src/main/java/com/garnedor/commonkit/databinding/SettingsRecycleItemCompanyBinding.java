/*
 * Binds the company list-item layout to its two child views. `inflate` creates the row and `bind`
 * checks both required children by ID, returning a filled binding or throwing with the missing
 * view's resource name. Adapters can call `bind` directly on a view that has already been
 * inflated.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.commonkit.R;

public final class SettingsRecycleItemCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectComp;

  @NonNull
  public final TextView textCompanyName;

  private SettingsRecycleItemCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectComp, @NonNull TextView textCompanyName) {
    this.rootView = rootView;
    this.ivSelectComp = ivSelectComp;
    this.textCompanyName = textCompanyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRecycleItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRecycleItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the row's own root. It is added to
    // `parent` only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_recycle_item_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRecycleItemCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order: the icon first, then the name. A `break` leaves `id` on
    // the first one that was absent, and that ID is what the error message reports.
    missingId: {
      id = R.id.iv_select_comp;
      ImageView ivSelectComp = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectComp == null) {
        break missingId;
      }

      id = R.id.text_company_name;
      TextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a `LinearLayout`.
      return new SettingsRecycleItemCompanyBinding((LinearLayout) rootView, ivSelectComp,
          textCompanyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
