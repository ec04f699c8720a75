/*
 * Maps the mp_uicore_refresh_normal layout onto a holder with its LinearLayout root and three
 * children: an arrow ImageView, a ProgressBar and a TextView. Both inflate overloads create the
 * tree and feed it to bind, which looks up refresh_arrow, refresh_progressbar and refresh_textview
 * in that order. The holder is built only if all three are present; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class MpUicoreRefreshNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once an instance exists, because bind checks it before the constructor runs.
   */
  @NonNull
  public final ImageView refreshArrow;

  @NonNull
  public final ProgressBar refreshProgressbar;

  @NonNull
  public final TextView refreshTextview;

  private MpUicoreRefreshNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView refreshArrow, @NonNull ProgressBar refreshProgressbar,
      @NonNull TextView refreshTextview) {
    this.rootView = rootView;
    this.refreshArrow = refreshArrow;
    this.refreshProgressbar = refreshProgressbar;
    this.refreshTextview = refreshTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreRefreshNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreRefreshNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mp_uicore_refresh_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreRefreshNormalBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so a missing view can be named in the exception.
    int id;
    // A missing refresh_arrow stops the search at once and later children are not looked up, so
    // each call reports only one missing ID.
    missingId: {
      id = R.id.refresh_arrow;
      ImageView refreshArrow = ViewBindings.findChildViewById(rootView, id);
      if (refreshArrow == null) {
        break missingId;
      }

      id = R.id.refresh_progressbar;
      ProgressBar refreshProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressbar == null) {
        break missingId;
      }

      id = R.id.refresh_textview;
      TextView refreshTextview = ViewBindings.findChildViewById(rootView, id);
      if (refreshTextview == null) {
        break missingId;
      }

      return new MpUicoreRefreshNormalBinding((LinearLayout) rootView, refreshArrow,
          refreshProgressbar, refreshTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
