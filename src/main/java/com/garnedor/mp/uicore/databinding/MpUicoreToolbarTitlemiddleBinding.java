/*
 * Binds the toolbar layout with a centred title. Its root is a LinearLayout holding a Toolbar, a
 * left image, two right images, a right title, a title, a connect-loading image and a line-status
 * text. Both inflate overloads end in bind. bind searches for eight children in order and
 * constructs the binding only if none is missing. toolbarLayout is the root itself rather than a
 * searched child.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class MpUicoreToolbarTitlemiddleBinding implements ViewBinding {
  /**
   * Returned by getRoot; toolbarLayout is the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView rightImage2;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final ImageView titleConnectLoading;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set from the root in bind without an id lookup, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvLineStatus;

  /**
   * Private; only bind calls it, with all eight looked-up views non-null.
   */
  private MpUicoreToolbarTitlemiddleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull ImageView rightImage2,
      @NonNull TextView rightTitle, @NonNull ImageView titleConnectLoading,
      @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarLayout,
      @NonNull TextView toolbarTitle, @NonNull TextView tvLineStatus) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.rightImage2 = rightImage2;
    this.rightTitle = rightTitle;
    this.titleConnectLoading = titleConnectLoading;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.tvLineStatus = tvLineStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreToolbarTitlemiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreToolbarTitlemiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params, then added by hand; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.mp_uicore_toolbar_titlemiddle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreToolbarTitlemiddleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run from leftImage to tv_line_status, and the first null ends the block. For
    // example, a layout missing title_connect_loading fails after four successful lookups, and the
    // toolbar and later views are never searched.
    missingId: {
      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_image2;
      ImageView rightImage2 = ViewBindings.findChildViewById(rootView, id);
      if (rightImage2 == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.title_connect_loading;
      ImageView titleConnectLoading = ViewBindings.findChildViewById(rootView, id);
      if (titleConnectLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a search; a root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view message.
      LinearLayout toolbarLayout = (LinearLayout) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_line_status;
      TextView tvLineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLineStatus == null) {
        break missingId;
      }

      return new MpUicoreToolbarTitlemiddleBinding((LinearLayout) rootView, leftImage, rightImage,
          rightImage2, rightTitle, titleConnectLoading, toolbar, toolbarLayout, toolbarTitle,
          tvLineStatus);
    }
    // id still holds the child that was not found, and getResourceName expands it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
