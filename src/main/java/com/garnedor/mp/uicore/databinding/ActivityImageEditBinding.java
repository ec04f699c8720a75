/*
 * Binds the image-editing screen: sixteen child views under a RelativeLayout root. They include
 * text and image buttons, a banner frame with a flipper, the zoomable main image, panels for crop,
 * rotate, sticker, text sticker, paint and mosaic, a pager gallery and a linear bottom bar.
 * inflate creates the layout and hands it to bind. bind resolves every view by id and throws on
 * the first one missing, so a constructed binding always has all sixteen fields set. Callers reach
 * the views through these public final fields.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.customview.imageedit.editimage.mosaic.DrawMosaicView;
import com.garnedor.mp.uicore.customview.imageedit.editimage.view.CropImageView;
import com.garnedor.mp.uicore.customview.imageedit.editimage.view.CustomPaintView;
import com.garnedor.mp.uicore.customview.imageedit.editimage.view.CustomViewPager;
import com.garnedor.mp.uicore.customview.imageedit.editimage.view.RotateImageView;
import com.garnedor.mp.uicore.customview.imageedit.editimage.view.StickerView;
import com.garnedor.mp.uicore.customview.imageedit.editimage.view.TextStickerView;
import com.garnedor.mp.uicore.customview.imageedit.editimage.view.imagezoom.ImageViewTouch;

public final class ActivityImageEditBinding implements ViewBinding {
  /**
   * Same object that getRoot returns: the inflated layout's top view, cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ViewFlipper bannerFlipper;

  @NonNull
  public final CustomViewPager bottomGallery;

  @NonNull
  public final CropImageView cropPanel;

  @NonNull
  public final DrawMosaicView customMosaicView;

  @NonNull
  public final CustomPaintView customPaintView;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final ImageViewTouch mainImage;

  @NonNull
  public final RotateImageView rotatePanel;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final StickerView stickerPanel;

  @NonNull
  public final TextStickerView textStickerPanel;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout workSpace;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivityImageEditBinding(@NonNull RelativeLayout rootView, @NonNull TextView apply,
      @NonNull ImageView backBtn, @NonNull FrameLayout banner, @NonNull ViewFlipper bannerFlipper,
      @NonNull CustomViewPager bottomGallery, @NonNull CropImageView cropPanel,
      @NonNull DrawMosaicView customMosaicView, @NonNull CustomPaintView customPaintView,
      @NonNull LinearLayout linBottom, @NonNull ImageViewTouch mainImage,
      @NonNull RotateImageView rotatePanel, @NonNull TextView saveBtn,
      @NonNull StickerView stickerPanel, @NonNull TextStickerView textStickerPanel,
      @NonNull TextView title, @NonNull FrameLayout workSpace) {
    this.rootView = rootView;
    this.apply = apply;
    this.backBtn = backBtn;
    this.banner = banner;
    this.bannerFlipper = bannerFlipper;
    this.bottomGallery = bottomGallery;
    this.cropPanel = cropPanel;
    this.customMosaicView = customMosaicView;
    this.customPaintView = customPaintView;
    this.linBottom = linBottom;
    this.mainImage = mainImage;
    this.rotatePanel = rotatePanel;
    this.saveBtn = saveBtn;
    this.stickerPanel = stickerPanel;
    this.textStickerPanel = textStickerPanel;
    this.title = title;
    this.workSpace = workSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the caller attaches getRoot() wherever it needs the view.
   */
  @NonNull
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than the parent.
    // Attaching is then done by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the fields. Each stores its id before searching, so the
    // throw after this block names the first view that could not be found.
    missingId: {
      id = R.id.apply;
      // findChildViewById searches only below rootView, so a match on the root's own id would not
      // count. The typed local adds a cast: a view with this id but of another class throws
      // ClassCastException here rather than breaking.
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banner;
      // The banner frame and its flipper are looked up separately, so both ids must exist even if
      // one is nested inside the other.
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_flipper;
      ViewFlipper bannerFlipper = ViewBindings.findChildViewById(rootView, id);
      if (bannerFlipper == null) {
        break missingId;
      }

      id = R.id.bottom_gallery;
      CustomViewPager bottomGallery = ViewBindings.findChildViewById(rootView, id);
      if (bottomGallery == null) {
        break missingId;
      }

      id = R.id.crop_panel;
      CropImageView cropPanel = ViewBindings.findChildViewById(rootView, id);
      if (cropPanel == null) {
        break missingId;
      }

      id = R.id.custom_mosaic_view;
      DrawMosaicView customMosaicView = ViewBindings.findChildViewById(rootView, id);
      if (customMosaicView == null) {
        break missingId;
      }

      id = R.id.custom_paint_view;
      CustomPaintView customPaintView = ViewBindings.findChildViewById(rootView, id);
      if (customPaintView == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.main_image;
      // The main image must be an ImageViewTouch, not a plain ImageView, or the assignment fails
      // with a cast error.
      ImageViewTouch mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.rotate_panel;
      RotateImageView rotatePanel = ViewBindings.findChildViewById(rootView, id);
      if (rotatePanel == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sticker_panel;
      StickerView stickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (stickerPanel == null) {
        break missingId;
      }

      id = R.id.text_sticker_panel;
      TextStickerView textStickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (textStickerPanel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.work_space;
      // The work-space frame is the last check; a layout missing only this id still fails the
      // whole bind.
      FrameLayout workSpace = ViewBindings.findChildViewById(rootView, id);
      if (workSpace == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root must be a RelativeLayout, or the
      // cast throws.
      return new ActivityImageEditBinding((RelativeLayout) rootView, apply, backBtn, banner,
          bannerFlipper, bottomGallery, cropPanel, customMosaicView, customPaintView, linBottom,
          mainImage, rotatePanel, saveBtn, stickerPanel, textStickerPanel, title, workSpace);
    }
    // Converts the stored id into its resource name, so a missing banner gives a message ending in
    // id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
