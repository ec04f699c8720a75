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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class MpUicoreToolbarTitleleftBinding implements ViewBinding {
  /**
   * The root, returned by getRoot; toolbarLayout refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnTodo;

  @NonNull
  public final AvatarImageView circleAvaster;

  @NonNull
  public final ImageView iconTodo;

  @NonNull
  public final ImageView ivZoneArrowDown;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView rightImage2;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigned from the root in bind rather than found by id, so it is always rootView.
   */
  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvUnreadcount;

  /**
   * Private; reached only from bind once all ten lookups have returned non-null views.
   */
  private MpUicoreToolbarTitleleftBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnTodo, @NonNull AvatarImageView circleAvaster,
      @NonNull ImageView iconTodo, @NonNull ImageView ivZoneArrowDown,
      @NonNull ImageView rightImage, @NonNull ImageView rightImage2, @NonNull TextView rightTitle,
      @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarLayout,
      @NonNull TextView toolbarTitle, @NonNull TextView tvUnreadcount) {
    this.rootView = rootView;
    this.btnTodo = btnTodo;
    this.circleAvaster = circleAvaster;
    this.iconTodo = iconTodo;
    this.ivZoneArrowDown = ivZoneArrowDown;
    this.rightImage = rightImage;
    this.rightImage2 = rightImage2;
    this.rightTitle = rightTitle;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.tvUnreadcount = tvUnreadcount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreToolbarTitleleftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreToolbarTitleleftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.mp_uicore_toolbar_titleleft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreToolbarTitleleftBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The ten lookups run from btn_todo through tv_unreadcount, and the first null breaks out. For
    // example, if only right_image2 and tv_unreadcount are missing, the exception names
    // right_image2 and the later lookups never run.
    missingId: {
      id = R.id.btn_todo;
      ConstraintLayout btnTodo = ViewBindings.findChildViewById(rootView, id);
      if (btnTodo == null) {
        break missingId;
      }

      id = R.id.circle_avaster;
      AvatarImageView circleAvaster = ViewBindings.findChildViewById(rootView, id);
      if (circleAvaster == null) {
        break missingId;
      }

      id = R.id.icon_todo;
      ImageView iconTodo = ViewBindings.findChildViewById(rootView, id);
      if (iconTodo == null) {
        break missingId;
      }

      id = R.id.iv_zone_arrow_down;
      ImageView ivZoneArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivZoneArrowDown == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No search and no change to id; a non-LinearLayout root throws ClassCastException here,
      // after the first eight lookups have succeeded.
      LinearLayout toolbarLayout = (LinearLayout) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_unreadcount;
      TextView tvUnreadcount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadcount == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once, already cast, as toolbarLayout.
      return new MpUicoreToolbarTitleleftBinding((LinearLayout) rootView, btnTodo, circleAvaster,
          iconTodo, ivZoneArrowDown, rightImage, rightImage2, rightTitle, toolbar, toolbarLayout,
          toolbarTitle, tvUnreadcount);
    }
    // Reached only by a break, so id holds the first missing child, which getResourceName expands
    // to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
