/*
 * Exposes the twelve children of the common_activity_change_pwd layout under a ConstraintLayout
 * root: three EditTexts, three RelativeLayouts, a TitleBar, three TextViews and two plain Views.
 * Either inflate overload builds the tree and passes it to bind. bind finds each child by id and
 * calls the private constructor only when all twelve are present. The fields are final and public,
 * so callers read the views directly without further lookups, and the binding stays tied to the
 * one tree it was built from.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;

public final class CommonActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editNewpw;

  @NonNull
  public final EditText editNewpw2;

  @NonNull
  public final EditText editOldpwChangePwActicity;

  @NonNull
  public final RelativeLayout rlNewpwd;

  @NonNull
  public final RelativeLayout rlNewpwd2;

  @NonNull
  public final RelativeLayout rlOldpwd;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNewpwdText;

  @NonNull
  public final TextView tvNewpwdText2;

  @NonNull
  public final TextView tvOldpwdText;

  /**
   * viewLine1 and viewLine2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Parameter order matches the order in which bind passes its lookups. Swapping two arguments of
   * the same type, such as editNewpw and editNewpw2, would still compile but would put the wrong
   * view in each field.
   */
  private CommonActivityChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editNewpw, @NonNull EditText editNewpw2,
      @NonNull EditText editOldpwChangePwActicity, @NonNull RelativeLayout rlNewpwd,
      @NonNull RelativeLayout rlNewpwd2, @NonNull RelativeLayout rlOldpwd,
      @NonNull TitleBar titleBar, @NonNull TextView tvNewpwdText, @NonNull TextView tvNewpwdText2,
      @NonNull TextView tvOldpwdText, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.editNewpw = editNewpw;
    this.editNewpw2 = editNewpw2;
    this.editOldpwChangePwActicity = editOldpwChangePwActicity;
    this.rlNewpwd = rlNewpwd;
    this.rlNewpwd2 = rlNewpwd2;
    this.rlOldpwd = rlOldpwd;
    this.titleBar = titleBar;
    this.tvNewpwdText = tvNewpwdText;
    this.tvNewpwdText2 = tvNewpwdText2;
    this.tvOldpwdText = tvOldpwdText;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. Attaching happens below, so the
    // same root is never added twice.
    View root = inflater.inflate(R.layout.common_activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityChangePwdBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each of the twelve lookups either assigns a local or breaks, so reaching the constructor
    // call means none were null. If edit_newpw2 is missing, the first lookup succeeds, the second
    // breaks, and the other ten are skipped.
    missingId: {
      id = R.id.edit_newpw;
      EditText editNewpw = ViewBindings.findChildViewById(rootView, id);
      if (editNewpw == null) {
        break missingId;
      }

      id = R.id.edit_newpw2;
      EditText editNewpw2 = ViewBindings.findChildViewById(rootView, id);
      if (editNewpw2 == null) {
        break missingId;
      }

      id = R.id.edit_oldpw_changePwActicity;
      EditText editOldpwChangePwActicity = ViewBindings.findChildViewById(rootView, id);
      if (editOldpwChangePwActicity == null) {
        break missingId;
      }

      id = R.id.rl_newpwd;
      RelativeLayout rlNewpwd = ViewBindings.findChildViewById(rootView, id);
      if (rlNewpwd == null) {
        break missingId;
      }

      id = R.id.rl_newpwd2;
      RelativeLayout rlNewpwd2 = ViewBindings.findChildViewById(rootView, id);
      if (rlNewpwd2 == null) {
        break missingId;
      }

      id = R.id.rl_oldpwd;
      RelativeLayout rlOldpwd = ViewBindings.findChildViewById(rootView, id);
      if (rlOldpwd == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_newpwd_text;
      TextView tvNewpwdText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewpwdText == null) {
        break missingId;
      }

      id = R.id.tv_newpwd_text2;
      TextView tvNewpwdText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewpwdText2 == null) {
        break missingId;
      }

      id = R.id.tv_oldpwd_text;
      TextView tvOldpwdText = ViewBindings.findChildViewById(rootView, id);
      if (tvOldpwdText == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException here even when every child exists.
      return new CommonActivityChangePwdBinding((ConstraintLayout) rootView, editNewpw, editNewpw2,
          editOldpwChangePwActicity, rlNewpwd, rlNewpwd2, rlOldpwd, titleBar, tvNewpwdText,
          tvNewpwdText2, tvOldpwdText, viewLine1, viewLine2);
    }
    // id still holds the value set just before the failing lookup, so the message reports exactly
    // one missing view: the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
