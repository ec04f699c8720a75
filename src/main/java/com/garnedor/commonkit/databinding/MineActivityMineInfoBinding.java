/*
 * Gives typed access to thirty-one child views of a layout whose top view is a LinearLayout:
 * RelativeLayout and ShapeRelativeLayout rows, TextViews, ImageViews, an AvatarImageView and a
 * TitleBar. Either inflate overload inflates the layout and hands its detached top view to bind,
 * and bind also accepts a tree that already exists. bind resolves all thirty-one ids in the order
 * of the constructor's parameters and stops at the first absent one with a NullPointerException
 * naming it. Only after every lookup succeeds does it build an instance, so no public field is
 * null. Each lookup also requires the found view to match its field's declared class.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class MineActivityMineInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * arrow, arrow1, arrow2 and the four jiantou fields are separate ImageViews with separate ids.
   * Each is required, so removing any one from the layout makes bind throw.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  /**
   * Typed as plain RelativeLayout, like mineName, phoneLn, post and workPhoneLn. Only emailLn and
   * lytWorkCode use ShapeRelativeLayout, and switching a row between the two classes in the layout
   * needs the matching field type here.
   */
  @NonNull
  public final RelativeLayout department;

  @NonNull
  public final TextView emailInfo;

  @NonNull
  public final ShapeRelativeLayout emailLn;

  /**
   * AvatarImageView comes from another package. The view at headImg must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AvatarImageView headImg;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView jiantou2;

  @NonNull
  public final ImageView jiantou3;

  @NonNull
  public final ImageView jiantou4;

  @NonNull
  public final ImageView jiantou5;

  /**
   * jobNum, jobPhone and jobTitle come from snake_case ids (job_num, job_phone, job_title).
   * Renaming an id in the layout means renaming both the lookup and the field.
   */
  @NonNull
  public final TextView jobNum;

  @NonNull
  public final TextView jobPhone;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final ShapeRelativeLayout lytWorkCode;

  @NonNull
  public final RelativeLayout mineName;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout phoneLn;

  @NonNull
  public final RelativeLayout post;

  /**
   * Shares the titleBar id with MineActivityChangeInfoBinding. Lookups search only this root's
   * tree, so the two never collide.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDeptTitle;

  @NonNull
  public final TextView tvDutyTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvJobPhoneTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView updateUserInfo;

  @NonNull
  public final RelativeLayout workPhoneLn;

  /**
   * Takes thirty-two parameters, with the root first, and bind must pass views in this exact
   * order. Because runs of TextViews and ImageViews share a type, a swapped pair would still
   * compile and silently bind the wrong view.
   */
  private MineActivityMineInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView arrow1, @NonNull ImageView arrow2, @NonNull RelativeLayout department,
      @NonNull TextView emailInfo, @NonNull ShapeRelativeLayout emailLn,
      @NonNull AvatarImageView headImg, @NonNull ImageView ivCamera, @NonNull ImageView jiantou2,
      @NonNull ImageView jiantou3, @NonNull ImageView jiantou4, @NonNull ImageView jiantou5,
      @NonNull TextView jobNum, @NonNull TextView jobPhone, @NonNull TextView jobTitle,
      @NonNull ShapeRelativeLayout lytWorkCode, @NonNull RelativeLayout mineName,
      @NonNull TextView phone, @NonNull RelativeLayout phoneLn, @NonNull RelativeLayout post,
      @NonNull TitleBar titleBar, @NonNull TextView tvDeptTitle, @NonNull TextView tvDutyTitle,
      @NonNull TextView tvEmail, @NonNull TextView tvJobPhoneTitle, @NonNull TextView tvNameTitle,
      @NonNull TextView tvOrgName, @NonNull TextView tvPhoneTitle, @NonNull TextView tvUsername,
      @NonNull TextView updateUserInfo, @NonNull RelativeLayout workPhoneLn) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.department = department;
    this.emailInfo = emailInfo;
    this.emailLn = emailLn;
    this.headImg = headImg;
    this.ivCamera = ivCamera;
    this.jiantou2 = jiantou2;
    this.jiantou3 = jiantou3;
    this.jiantou4 = jiantou4;
    this.jiantou5 = jiantou5;
    this.jobNum = jobNum;
    this.jobPhone = jobPhone;
    this.jobTitle = jobTitle;
    this.lytWorkCode = lytWorkCode;
    this.mineName = mineName;
    this.phone = phone;
    this.phoneLn = phoneLn;
    this.post = post;
    this.titleBar = titleBar;
    this.tvDeptTitle = tvDeptTitle;
    this.tvDutyTitle = tvDutyTitle;
    this.tvEmail = tvEmail;
    this.tvJobPhoneTitle = tvJobPhoneTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvOrgName = tvOrgName;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvUsername = tvUsername;
    this.updateUserInfo = updateUserInfo;
    this.workPhoneLn = workPhoneLn;
  }

  @NonNull
  public static MineActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout_ attributes produce no LayoutParams until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return this layout's top view rather than the
    // parent, and that is the view bind must receive. A given parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.mine_activity_mine_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMineInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Every null check breaks out of this block, skipping the constructor call and reaching the
    // single throw after it.
    missingId: {
      // arrow is resolved first. If arrow and work_phone_ln were both absent, only arrow would be
      // reported.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.department;
      RelativeLayout department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.email_info;
      TextView emailInfo = ViewBindings.findChildViewById(rootView, id);
      if (emailInfo == null) {
        break missingId;
      }

      id = R.id.email_ln;
      ShapeRelativeLayout emailLn = ViewBindings.findChildViewById(rootView, id);
      if (emailLn == null) {
        break missingId;
      }

      id = R.id.headImg;
      // The generic lookup's result is cast to AvatarImageView at this assignment, so a mismatched
      // class fails here as ClassCastException, not as a missing view.
      AvatarImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.jiantou2;
      ImageView jiantou2 = ViewBindings.findChildViewById(rootView, id);
      if (jiantou2 == null) {
        break missingId;
      }

      id = R.id.jiantou3;
      ImageView jiantou3 = ViewBindings.findChildViewById(rootView, id);
      if (jiantou3 == null) {
        break missingId;
      }

      id = R.id.jiantou4;
      ImageView jiantou4 = ViewBindings.findChildViewById(rootView, id);
      if (jiantou4 == null) {
        break missingId;
      }

      id = R.id.jiantou5;
      ImageView jiantou5 = ViewBindings.findChildViewById(rootView, id);
      if (jiantou5 == null) {
        break missingId;
      }

      id = R.id.job_num;
      TextView jobNum = ViewBindings.findChildViewById(rootView, id);
      if (jobNum == null) {
        break missingId;
      }

      id = R.id.job_phone;
      TextView jobPhone = ViewBindings.findChildViewById(rootView, id);
      if (jobPhone == null) {
        break missingId;
      }

      id = R.id.job_title;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.lytWorkCode;
      // Second of the two ShapeRelativeLayout rows; a plain RelativeLayout at lytWorkCode would
      // fail this assignment.
      ShapeRelativeLayout lytWorkCode = ViewBindings.findChildViewById(rootView, id);
      if (lytWorkCode == null) {
        break missingId;
      }

      id = R.id.mine_name;
      RelativeLayout mineName = ViewBindings.findChildViewById(rootView, id);
      if (mineName == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_ln;
      RelativeLayout phoneLn = ViewBindings.findChildViewById(rootView, id);
      if (phoneLn == null) {
        break missingId;
      }

      id = R.id.post;
      RelativeLayout post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDeptTitle;
      TextView tvDeptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptTitle == null) {
        break missingId;
      }

      id = R.id.tvDutyTitle;
      TextView tvDutyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyTitle == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvJobPhoneTitle;
      TextView tvJobPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      // tv_org_name and tv_username are snake_case ids among camelCase ones. Each field name
      // follows its id with underscores dropped and the next letter capitalised.
      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.updateUserInfo;
      TextView updateUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (updateUserInfo == null) {
        break missingId;
      }

      // Last of the thirty-one lookups; an instance is built only when this one also succeeds.
      id = R.id.work_phone_ln;
      RelativeLayout workPhoneLn = ViewBindings.findChildViewById(rootView, id);
      if (workPhoneLn == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has passed, so a top view of another
      // class throws ClassCastException rather than the missing-view error.
      return new MineActivityMineInfoBinding((LinearLayout) rootView, arrow, arrow1, arrow2,
          department, emailInfo, emailLn, headImg, ivCamera, jiantou2, jiantou3, jiantou4, jiantou5,
          jobNum, jobPhone, jobTitle, lytWorkCode, mineName, phone, phoneLn, post, titleBar,
          tvDeptTitle, tvDutyTitle, tvEmail, tvJobPhoneTitle, tvNameTitle, tvOrgName, tvPhoneTitle,
          tvUsername, updateUserInfo, workPhoneLn);
    }
    // Resources gives the name as package:type/entry, so a missing post view produces a message
    // ending in id/post.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the exact view bind
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
