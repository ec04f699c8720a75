/*
 * Wraps the advertisement_activity layout so a screen can reach its views without its own lookups.
 * inflate builds the view tree and hands it to bind, which finds the advertisement image and the
 * skip text by ID and keeps them with the FrameLayout root. If either view is absent, bind throws
 * a NullPointerException naming that ID, so an instance never holds a null view.
 */
package com.seltevan.oa.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltevan.oa.R;

/**
 * Holds the views of the advertisement_activity layout.
 */
public final class AdvertisementActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdvertisementPage;

  @NonNull
  public final TextView tvSkipAdvertisement;

  /**
   * Private, so an instance exists only after bind has found both views.
   */
  private AdvertisementActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdvertisementPage, @NonNull TextView tvSkipAdvertisement) {
    this.rootView = rootView;
    this.ivAdvertisementPage = ivAdvertisementPage;
    this.tvSkipAdvertisement = tvSkipAdvertisement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params shape the root, while false leaves the attaching
    // to the next step, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.advertisement_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID it looked for. The
    // lookups run in field order, so when both views are absent, the image is the one reported.
    missingId: {
      id = R.id.iv_advertisement_page;
      ImageView ivAdvertisementPage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertisementPage == null) {
        break missingId;
      }

      id = R.id.tv_skip_advertisement;
      TextView tvSkipAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipAdvertisement == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AdvertisementActivityBinding((FrameLayout) rootView, ivAdvertisementPage, tvSkipAdvertisement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
