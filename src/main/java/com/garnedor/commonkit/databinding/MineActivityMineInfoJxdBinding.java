/*
 * Binds the views of the mine_activity_mine_info_jxd layout to typed public fields so callers
 * reach them without doing their own id lookups. Both inflate overloads build the view tree and
 * pass its root to bind, which resolves each required child by id in a fixed order and calls the
 * private constructor only after every lookup has succeeded. A finished binding therefore holds a
 * non-null reference in every field, and getRoot hands back the same LinearLayout that bind was
 * given.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class MineActivityMineInfoJxdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView aivHeadImg;

  @NonNull
  public final ImageView ivChatContactInfo;

  @NonNull
  public final ImageView ivSaveContactInfo;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llEntryDate;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llWorkPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvDepartmentInfo;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEmailInfo;

  @NonNull
  public final TextView tvEntryDate;

  @NonNull
  public final TextView tvGraduationTime;

  @NonNull
  public final TextView tvHometown;

  @NonNull
  public final TextView tvJobnumInfo;

  @NonNull
  public final TextView tvNameInfo;

  @NonNull
  public final TextView tvPhoneInfo;

  @NonNull
  public final TextView tvPositionInfo;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvUniversity;

  @NonNull
  public final TextView tvWorknumInfo;

  /**
   * Private, so bind is the only way to create an instance. Arguments are matched by position.
   * Swapping two arguments of the same type, such as the two ImageViews or any two TextViews,
   * would still compile but wire each field to the wrong view.
   */
  private MineActivityMineInfoJxdBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageView aivHeadImg, @NonNull ImageView ivChatContactInfo,
      @NonNull ImageView ivSaveContactInfo, @NonNull LinearLayout llDepartment,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llEntryDate,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llWorkPhone,
      @NonNull TitleBar titleBar, @NonNull TextView tvBirth, @NonNull TextView tvDepartmentInfo,
      @NonNull TextView tvEducation, @NonNull TextView tvEmailInfo, @NonNull TextView tvEntryDate,
      @NonNull TextView tvGraduationTime, @NonNull TextView tvHometown,
      @NonNull TextView tvJobnumInfo, @NonNull TextView tvNameInfo, @NonNull TextView tvPhoneInfo,
      @NonNull TextView tvPositionInfo, @NonNull TextView tvSubject, @NonNull TextView tvUniversity,
      @NonNull TextView tvWorknumInfo) {
    this.rootView = rootView;
    this.aivHeadImg = aivHeadImg;
    this.ivChatContactInfo = ivChatContactInfo;
    this.ivSaveContactInfo = ivSaveContactInfo;
    this.llDepartment = llDepartment;
    this.llEmail = llEmail;
    this.llEntryDate = llEntryDate;
    this.llPhone = llPhone;
    this.llWorkPhone = llWorkPhone;
    this.titleBar = titleBar;
    this.tvBirth = tvBirth;
    this.tvDepartmentInfo = tvDepartmentInfo;
    this.tvEducation = tvEducation;
    this.tvEmailInfo = tvEmailInfo;
    this.tvEntryDate = tvEntryDate;
    this.tvGraduationTime = tvGraduationTime;
    this.tvHometown = tvHometown;
    this.tvJobnumInfo = tvJobnumInfo;
    this.tvNameInfo = tvNameInfo;
    this.tvPhoneInfo = tvPhoneInfo;
    this.tvPositionInfo = tvPositionInfo;
    this.tvSubject = tvSubject;
    this.tvUniversity = tvUniversity;
    this.tvWorknumInfo = tvWorknumInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMineInfoJxdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMineInfoJxdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params from the root's layout_ attributes, and the view is
    // added in the next step instead. If attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.mine_activity_mine_info_jxd, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required view is missing, the exception is
      // thrown with root already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMineInfoJxdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break from this labeled block jumps past the return to the error path. id is declared
    // outside the block so that it still holds the id of the failed lookup there.
    missingId: {
      // Lookups run in field-name order. When several ids are missing, only the first in this
      // order is reported. For example, if tv_birth and tv_subject are both absent, the nine
      // lookups before tv_birth succeed, id is left at R.id.tv_birth, and the message names
      // tv_birth only.
      id = R.id.aiv_headImg;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // variable's declared type at the assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      AvatarImageView aivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (aivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_chat_contact_info;
      ImageView ivChatContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivChatContactInfo == null) {
        break missingId;
      }

      id = R.id.iv_save_contact_info;
      ImageView ivSaveContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveContactInfo == null) {
        break missingId;
      }

      id = R.id.ll_department;
      LinearLayout llDepartment = ViewBindings.findChildViewById(rootView, id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_entry_date;
      LinearLayout llEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (llEntryDate == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_work_phone;
      LinearLayout llWorkPhone = ViewBindings.findChildViewById(rootView, id);
      if (llWorkPhone == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_department_info;
      TextView tvDepartmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentInfo == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_email_info;
      TextView tvEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailInfo == null) {
        break missingId;
      }

      id = R.id.tv_entry_date;
      TextView tvEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryDate == null) {
        break missingId;
      }

      id = R.id.tv_graduation_time;
      TextView tvGraduationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGraduationTime == null) {
        break missingId;
      }

      id = R.id.tv_hometown;
      TextView tvHometown = ViewBindings.findChildViewById(rootView, id);
      if (tvHometown == null) {
        break missingId;
      }

      id = R.id.tv_jobnum_info;
      TextView tvJobnumInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvJobnumInfo == null) {
        break missingId;
      }

      id = R.id.tv_name_info;
      TextView tvNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone_info;
      TextView tvPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneInfo == null) {
        break missingId;
      }

      id = R.id.tv_position_info;
      TextView tvPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionInfo == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_university;
      TextView tvUniversity = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversity == null) {
        break missingId;
      }

      id = R.id.tv_worknum_info;
      TextView tvWorknumInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWorknumInfo == null) {
        break missingId;
      }

      // Reached only when all lookups returned views.
      return new MineActivityMineInfoJxdBinding((LinearLayout) rootView, aivHeadImg,
          ivChatContactInfo, ivSaveContactInfo, llDepartment, llEmail, llEntryDate, llPhone,
          llWorkPhone, titleBar, tvBirth, tvDepartmentInfo, tvEducation, tvEmailInfo, tvEntryDate,
          tvGraduationTime, tvHometown, tvJobnumInfo, tvNameInfo, tvPhoneInfo, tvPositionInfo,
          tvSubject, tvUniversity, tvWorknumInfo);
    }
    // getResourceName returns the package:type/entry form, so for the tv_birth case the message
    // ends in ":id/tv_birth".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
