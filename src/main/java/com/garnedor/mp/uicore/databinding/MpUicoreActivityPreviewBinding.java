/*
 * Inflates or binds the mp_uicore_activity_preview layout, whose root is a RelativeLayout, and
 * exposes eleven child views as final fields. These include two FrameLayouts, a CheckBox, an
 * ImageView, two RelativeLayouts, four TextViews and a ShowPhotoViewPager. Both inflate overloads
 * end in bind, which checks each child in the order the fields are declared. bind builds the
 * binding only when every child is present; otherwise it throws naming the first missing ID.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.customview.imageselector.ShowPhotoViewPager;

/**
 * Bindings are only made by bind through the private constructor, so every public field is a
 * non-null view found under rootView.
 */
public final class MpUicoreActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnConfirm;

  @NonNull
  public final CheckBox checkChoosePic;

  @NonNull
  public final ImageView imaVideo;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvSelect;

  /**
   * Typed as the custom ShowPhotoViewPager, so the layout must use that class for this ID or the
   * typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShowPhotoViewPager vpImage;

  /**
   * Parameters must stay in the same order as the arguments in bind. The four TextView parameters
   * and the paired FrameLayout and RelativeLayout parameters could be swapped without a compile
   * error.
   */
  private MpUicoreActivityPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull FrameLayout btnConfirm,
      @NonNull CheckBox checkChoosePic, @NonNull ImageView imaVideo,
      @NonNull RelativeLayout rlBottomBar, @NonNull RelativeLayout rlTopBar,
      @NonNull TextView tvConfirm, @NonNull TextView tvEdit, @NonNull TextView tvIndicator,
      @NonNull TextView tvSelect, @NonNull ShowPhotoViewPager vpImage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.checkChoosePic = checkChoosePic;
    this.imaVideo = imaVideo;
    this.rlBottomBar = rlBottomBar;
    this.rlTopBar = rlTopBar;
    this.tvConfirm = tvConfirm;
    this.tvEdit = tvEdit;
    this.tvIndicator = tvIndicator;
    this.tvSelect = tvSelect;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind received, typed concretely so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static MpUicoreActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root free to be added to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches. When attachToParent
    // is true, the addView below attaches the root, and parent must be non-null.
    View root = inflater.inflate(R.layout.mp_uicore_activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreActivityPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, if a view is absent, the break keeps that ID for the
      // error message and the remaining lookups are skipped.
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      FrameLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.check_choosePic;
      CheckBox checkChoosePic = ViewBindings.findChildViewById(rootView, id);
      if (checkChoosePic == null) {
        break missingId;
      }

      id = R.id.ima_video;
      // A plain ImageView lookup, so any ImageView subclass with this ID is accepted.
      ImageView imaVideo = ViewBindings.findChildViewById(rootView, id);
      if (imaVideo == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bar;
      RelativeLayout rlBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.vp_image;
      // findChildViewById is generic, so the returned view is cast to ShowPhotoViewPager at this
      // assignment; a view of another class with this ID fails here.
      ShowPhotoViewPager vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the root to be a
      // RelativeLayout.
      return new MpUicoreActivityPreviewBinding((RelativeLayout) rootView, btnBack, btnConfirm,
          checkChoosePic, imaVideo, rlBottomBar, rlTopBar, tvConfirm, tvEdit, tvIndicator, tvSelect,
          vpImage);
    }
    // Converts the numeric ID into its resource name so the NullPointerException identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
