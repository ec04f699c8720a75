/*
 * Binds the company item layout, a LinearLayout root with an ImageView and a TextView. inflate
 * creates the row and hands it to bind. bind finds both by id, image first, and returns them or
 * throws naming the first one missing.
 */
package com.garnedor.mp.pluginkit.databinding;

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

import com.garnedor.mp.pluginkit.R;

public final class PluginItemCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectComp;

  @NonNull
  public final TextView textCompanyName;

  private PluginItemCompanyBinding(@NonNull LinearLayout rootView,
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
  public static PluginItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of this call so that the addView below is the only attach.
    View root = inflater.inflate(R.layout.plugin_item_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginItemCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // id tracks the current lookup. If only the TextView is missing, id is R.id.text_company_name
    // when the block is left.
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

      // Reached after both lookups succeed; the cast needs the layout's root to be a LinearLayout.
      return new PluginItemCompanyBinding((LinearLayout) rootView, ivSelectComp, textCompanyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
