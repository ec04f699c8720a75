/*
 * Wraps the about screen's inflated layout, holding its root and three child views so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree from the about
 * layout and hands it to bind, which resolves every child by ID or throws, so any returned object
 * has all fields set.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout lytPrivacyStatement;

  @NonNull
  public final RelativeLayout lytUserAgr;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lytPrivacyStatement, @NonNull RelativeLayout lytUserAgr,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.lytPrivacyStatement = lytPrivacyStatement;
    this.lytUserAgr = lytUserAgr;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view is added here only when
    // attachToParent is true, and parent must then be non-null; a given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first view
    // that was absent, and later views are never searched.
    missingId: {
      id = R.id.lytPrivacyStatement;
      RelativeLayout lytPrivacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (lytPrivacyStatement == null) {
        break missingId;
      }

      id = R.id.lytUserAgr;
      RelativeLayout lytUserAgr = ViewBindings.findChildViewById(rootView, id);
      if (lytUserAgr == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, lytPrivacyStatement, lytUserAgr,
          titleBar);
    }
    // The resource name, rather than the raw integer, goes into the exception so the missing view
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
