/*
 * Binds the EditText and TitleBar children of a layout whose top view is a LinearLayout. inflate
 * passes the detached top view to bind, which finds both children by id and throws naming the
 * first one absent, so a returned instance holds no null field.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;

public final class MineActivityChangeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editChanginfo;

  @NonNull
  public final TitleBar titleBar;

  private MineActivityChangeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editChanginfo, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.editChanginfo = editChanginfo;
    this.titleBar = titleBar;
  }

  @NonNull
  public static MineActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout_ attributes yield no LayoutParams until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_change_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityChangeInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.edit_changinfo;
      EditText editChanginfo = ViewBindings.findChildViewById(rootView, id);
      if (editChanginfo == null) {
        break missingId;
      }

      // MineActivityMineInfoBinding looks up the same titleBar id. The search covers only
      // rootView's tree, so each binding finds its own TitleBar.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A top view that is not a LinearLayout throws ClassCastException here, after both lookups
      // pass.
      return new MineActivityChangeInfoBinding((LinearLayout) rootView, editChanginfo, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
