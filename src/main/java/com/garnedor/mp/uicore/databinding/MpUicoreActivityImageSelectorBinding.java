/*
 * Inflates or binds the mp_uicore_activity_image_selector layout, whose root is a RelativeLayout,
 * and exposes fourteen child views as typed final fields. These are four FrameLayouts, a CheckBox,
 * a plain View, two RelativeLayouts, two RecyclerViews and four TextViews. Both inflate overloads
 * hand the inflated root to bind, which checks the children one by one in declaration order. bind
 * either builds the full binding or throws naming the first missing ID.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

/**
 * The private constructor means bind is the only way to obtain an instance, so a binding never has
 * a null field.
 */
public final class MpUicoreActivityImageSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnConfirm;

  @NonNull
  public final FrameLayout btnFolder;

  @NonNull
  public final FrameLayout btnPreview;

  @NonNull
  public final CheckBox checkChoosePic;

  /**
   * Declared as a plain View, so only the ID matters for this field and any widget type in the
   * layout with that ID is accepted.
   */
  @NonNull
  public final View masking;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView textTitleImgselect;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvPreview;

  /**
   * The parameter order must match the argument order used in bind. Several parameters share a
   * type, so a swap would still compile and silently wire the wrong views.
   */
  private MpUicoreActivityImageSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull FrameLayout btnConfirm,
      @NonNull FrameLayout btnFolder, @NonNull FrameLayout btnPreview,
      @NonNull CheckBox checkChoosePic, @NonNull View masking,
      @NonNull RelativeLayout rlBottomBar, @NonNull RelativeLayout rlTopBar,
      @NonNull RecyclerView rvFolder, @NonNull RecyclerView rvImage,
      @NonNull TextView textTitleImgselect, @NonNull TextView tvConfirm,
      @NonNull TextView tvFolderName, @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnFolder = btnFolder;
    this.btnPreview = btnPreview;
    this.checkChoosePic = checkChoosePic;
    this.masking = masking;
    this.rlBottomBar = rlBottomBar;
    this.rlTopBar = rlTopBar;
    this.rvFolder = rvFolder;
    this.rvImage = rvImage;
    this.textTitleImgselect = textTitleImgselect;
    this.tvConfirm = tvConfirm;
    this.tvFolderName = tvFolderName;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root with its concrete RelativeLayout type, which is the same object
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static MpUicoreActivityImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller receives an unattached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreActivityImageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params for it; the literal
    // false keeps the inflater from attaching. Attaching happens below when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.mp_uicore_activity_image_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreActivityImageSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its ID in id. If a view is missing, the break leaves that ID in
      // place for the error message, and later lookups are skipped.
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

      id = R.id.btn_folder;
      FrameLayout btnFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnFolder == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      FrameLayout btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.check_choosePic;
      CheckBox checkChoosePic = ViewBindings.findChildViewById(rootView, id);
      if (checkChoosePic == null) {
        break missingId;
      }

      id = R.id.masking;
      // Typed as View, this lookup succeeds for any view carrying the masking ID.
      View masking = ViewBindings.findChildViewById(rootView, id);
      if (masking == null) {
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

      id = R.id.rv_folder;
      // The two RecyclerView lookups are separate IDs. If the layout gave both the same ID, both
      // fields would receive the same view.
      RecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvFolder == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.text_title_imgselect;
      TextView textTitleImgselect = ViewBindings.findChildViewById(rootView, id);
      if (textTitleImgselect == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null views. The cast requires the
      // inflated root to be a RelativeLayout, or a ClassCastException is thrown here.
      return new MpUicoreActivityImageSelectorBinding((RelativeLayout) rootView, btnBack,
          btnConfirm, btnFolder, btnPreview, checkChoosePic, masking, rlBottomBar, rlTopBar,
          rvFolder, rvImage, textTitleImgselect, tvConfirm, tvFolderName, tvPreview);
    }
    // The numeric ID is converted to its resource name so the NullPointerException message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
