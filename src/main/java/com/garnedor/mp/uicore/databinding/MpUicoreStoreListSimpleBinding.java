/*
 * Holds the mp_uicore_store_list_simple layout's RelativeLayout root together with its isok
 * ImageView and name TextView. The inflate overloads create the tree, optionally add it to a
 * parent and pass the root to bind. bind checks isok and then name before returning a holder.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class MpUicoreStoreListSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView isok;

  @NonNull
  public final TextView name;

  private MpUicoreStoreListSimpleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView isok,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.isok = isok;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreStoreListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreStoreListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept at false so the view returned is this layout's root. With true, inflate would return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.mp_uicore_store_list_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreStoreListSimpleBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.isok;
      ImageView isok = ViewBindings.findChildViewById(rootView, id);
      if (isok == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This holder casts the root to RelativeLayout, so a layout with another root class fails
      // here with ClassCastException.
      return new MpUicoreStoreListSimpleBinding((RelativeLayout) rootView, isok, name);
    }
    // With isok absent, the message ends in id/isok, since the lookup for name never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
