/*
 * Inflates or wraps the settings_activity_icon_shape layout and holds typed references to thirteen
 * views found beneath its LinearLayout root. Both inflate overloads lead into bind, which looks
 * each view up by id in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming it. Only when every lookup succeeds does bind call the private
 * constructor. An instance therefore exists only when all thirteen views were present under the
 * root at bind time.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class SettingsActivityIconShapeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it is given to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView circleAvaster;

  @NonNull
  public final ImageView ivBlueCheck;

  @NonNull
  public final ImageView ivCircleCheck;

  @NonNull
  public final ImageView ivOrangeCheck;

  @NonNull
  public final ImageView ivRedCheck;

  @NonNull
  public final ImageView ivSquareCheck;

  @NonNull
  public final LinearLayout llBlue;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llOrange;

  @NonNull
  public final LinearLayout llRed;

  @NonNull
  public final LinearLayout llSquare;

  @NonNull
  public final AvatarImageView squareAvaster;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, after all thirteen lookups returned non-null. It
   * stores the references as given and checks nothing itself.
   */
  private SettingsActivityIconShapeBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageView circleAvaster, @NonNull ImageView ivBlueCheck,
      @NonNull ImageView ivCircleCheck, @NonNull ImageView ivOrangeCheck,
      @NonNull ImageView ivRedCheck, @NonNull ImageView ivSquareCheck,
      @NonNull LinearLayout llBlue, @NonNull LinearLayout llCircle, @NonNull LinearLayout llOrange,
      @NonNull LinearLayout llRed, @NonNull LinearLayout llSquare,
      @NonNull AvatarImageView squareAvaster, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.circleAvaster = circleAvaster;
    this.ivBlueCheck = ivBlueCheck;
    this.ivCircleCheck = ivCircleCheck;
    this.ivOrangeCheck = ivOrangeCheck;
    this.ivRedCheck = ivRedCheck;
    this.ivSquareCheck = ivSquareCheck;
    this.llBlue = llBlue;
    this.llCircle = llCircle;
    this.llOrange = llOrange;
    this.llRed = llRed;
    this.llSquare = llSquare;
    this.squareAvaster = squareAvaster;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityIconShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the inflated root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityIconShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it. Attaching
    // is always left to the next step, so inflate returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.settings_activity_icon_shape, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is only reported after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static SettingsActivityIconShapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and lands on the error path below, with
    // id still holding the id of the view just found missing. For example, if circle_avaster is
    // present but iv_blue_check is not, id equals R.id.iv_blue_check at the break and the message
    // names that resource.
    missingId: {
      id = R.id.circle_avaster;
      AvatarImageView circleAvaster = ViewBindings.findChildViewById(rootView, id);
      if (circleAvaster == null) {
        break missingId;
      }

      id = R.id.iv_blue_check;
      ImageView ivBlueCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueCheck == null) {
        break missingId;
      }

      id = R.id.iv_circle_check;
      ImageView ivCircleCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleCheck == null) {
        break missingId;
      }

      id = R.id.iv_orange_check;
      ImageView ivOrangeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivOrangeCheck == null) {
        break missingId;
      }

      id = R.id.iv_red_check;
      ImageView ivRedCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivRedCheck == null) {
        break missingId;
      }

      id = R.id.iv_square_check;
      ImageView ivSquareCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSquareCheck == null) {
        break missingId;
      }

      id = R.id.ll_blue;
      LinearLayout llBlue = ViewBindings.findChildViewById(rootView, id);
      if (llBlue == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_orange;
      LinearLayout llOrange = ViewBindings.findChildViewById(rootView, id);
      if (llOrange == null) {
        break missingId;
      }

      id = R.id.ll_red;
      LinearLayout llRed = ViewBindings.findChildViewById(rootView, id);
      if (llRed == null) {
        break missingId;
      }

      id = R.id.ll_square;
      LinearLayout llSquare = ViewBindings.findChildViewById(rootView, id);
      if (llSquare == null) {
        break missingId;
      }

      id = R.id.square_avaster;
      AvatarImageView squareAvaster = ViewBindings.findChildViewById(rootView, id);
      if (squareAvaster == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every field of the new binding is
      // non-null.
      return new SettingsActivityIconShapeBinding((LinearLayout) rootView, circleAvaster,
          ivBlueCheck, ivCircleCheck, ivOrangeCheck, ivRedCheck, ivSquareCheck, llBlue, llCircle,
          llOrange, llRed, llSquare, squareAvaster, titleBar);
    }
    // Turns the numeric id into its resource name for the message. This runs only after a failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
