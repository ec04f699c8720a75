/*
 * Binds a search bar layout rooted in a ConstraintLayout: inflate builds R.layout.mp_ui_search,
 * and bind looks up the ImageView and TextView by id, while searchArea is not looked up at all but
 * is the root itself.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class MpUiSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteSearch;

  /**
   * Same object as the root returned by getRoot, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout searchArea;

  @NonNull
  public final TextView tvSearch;

  private MpUiSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDeleteSearch,
      @NonNull ConstraintLayout searchArea, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivDeleteSearch = ivDeleteSearch;
    this.searchArea = searchArea;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated ConstraintLayout comes back; when attachToParent is
    // true a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.mp_ui_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUiSearchBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_delete_search;
      ImageView ivDeleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSearch == null) {
        break missingId;
      }

      // searchArea has no lookup and no id; a root of another class fails this cast with
      // ClassCastException, before tv_search is even checked.
      ConstraintLayout searchArea = (ConstraintLayout) rootView;

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new MpUiSearchBinding((ConstraintLayout) rootView, ivDeleteSearch, searchArea,
          tvSearch);
    }
    // If tv_search is missing, id still holds R.id.tv_search at this point, so the message ends in
    // id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
