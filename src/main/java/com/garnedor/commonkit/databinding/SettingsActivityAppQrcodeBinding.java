/*
 * Binds the settings_activity_app_qrcode layout, whose root is a ConstraintLayout, to an ImageView
 * and a TitleBar. inflate passes the root to bind, which looks up both ids in turn and constructs
 * the binding only when both are present.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;

public final class SettingsActivityAppQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imaDownload;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private and called only from bind, so both fields are always non-null.
   */
  private SettingsActivityAppQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imaDownload, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.imaDownload = imaDownload;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityAppQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityAppQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true, the next line adds the view, so parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.settings_activity_app_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityAppQrcodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // ima_download is checked first. If both views are missing, only ima_download is reported.
      id = R.id.ima_download;
      ImageView imaDownload = ViewBindings.findChildViewById(rootView, id);
      if (imaDownload == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new SettingsActivityAppQrcodeBinding((ConstraintLayout) rootView, imaDownload,
          titleBar);
    }
    // For a missing titleBar, the message ends in ":id/titleBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
