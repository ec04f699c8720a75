/*
 * Gives typed, non-null access to the twenty-five views of the mp_contact_activity_info_jxd
 * layout, whose root is a NestedScrollView. It mirrors MpContactActivityInfoBinding in this
 * package and adds eight views, for entry date, birth, education, graduation time, hometown,
 * subject and university. A caller obtains an instance from an inflate overload, which inflates
 * the layout and hands its root to bind, or calls bind on an already inflated root. bind resolves
 * every view by id before constructing anything, so an instance exists only when the layout holds
 * all of them. The first id that cannot be found is reported in a NullPointerException.
 */
package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.mp.contactkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

/**
 * All fields are final and assigned exactly once, so a binding keeps pointing at the same views
 * for its whole life.
 */
public final class MpContactActivityInfoJxdBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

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

  /**
   * llEntryDate is the only container view this binding holds beyond those of
   * MpContactActivityInfoBinding.
   */
  @NonNull
  public final LinearLayout llEntryDate;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llWorkPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddContact;

  /**
   * tvBirth, tvEducation, tvEntryDate, tvGraduationTime, tvHometown, tvSubject and tvUniversity
   * are required like every other field, so a layout lacking any of them makes bind throw.
   */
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
  public final TextView tvSaveContactInfo;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvUniversity;

  @NonNull
  public final TextView tvWorknumInfo;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. Sixteen
   * of the parameters are TextViews, so two transposed arguments compile without error and
   * silently bind a field to the wrong view; keep the call in bind in this exact order.
   */
  private MpContactActivityInfoJxdBinding(@NonNull NestedScrollView rootView,
      @NonNull AvatarImageView aivHeadImg, @NonNull ImageView ivChatContactInfo,
      @NonNull ImageView ivSaveContactInfo, @NonNull LinearLayout llDepartment,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llEntryDate,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llWorkPhone, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddContact, @NonNull TextView tvBirth, @NonNull TextView tvDepartmentInfo,
      @NonNull TextView tvEducation, @NonNull TextView tvEmailInfo, @NonNull TextView tvEntryDate,
      @NonNull TextView tvGraduationTime, @NonNull TextView tvHometown,
      @NonNull TextView tvJobnumInfo, @NonNull TextView tvNameInfo, @NonNull TextView tvPhoneInfo,
      @NonNull TextView tvPositionInfo, @NonNull TextView tvSaveContactInfo,
      @NonNull TextView tvSubject, @NonNull TextView tvUniversity,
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
    this.tvAddContact = tvAddContact;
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
    this.tvSaveContactInfo = tvSaveContactInfo;
    this.tvSubject = tvSubject;
    this.tvUniversity = tvUniversity;
    this.tvWorknumInfo = tvWorknumInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view that was passed to bind; it is already inside parent when inflate was
    // called with attachToParent true.
    return rootView;
  }

  @NonNull
  public static MpContactActivityInfoJxdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is available, so the inflater cannot build layout params for the root and its
    // layout_ attributes are dropped until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactActivityInfoJxdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated NestedScrollView itself;
    // passing parent still supplies layout params suited to that container.
    View root = inflater.inflate(R.layout.mp_contact_activity_info_jxd, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view throws while root already sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static MpContactActivityInfoJxdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so the break that leaves this block carries the failing id
    // out to the message built below.
    missingId: {
      id = R.id.aiv_headImg;
      // findChildViewById returns null for an absent id and casts any match to the declared type,
      // so a view of an unexpected class raises ClassCastException rather than the missing-view
      // exception.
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

      id = R.id.tv_add_contact;
      TextView tvAddContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContact == null) {
        break missingId;
      }

      // Lookups follow alphabetical id order, so the added ids are checked between the shared
      // ones; a layout missing both tv_birth and tv_department_info reports tv_birth.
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

      id = R.id.tv_save_contact_info;
      TextView tvSaveContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveContactInfo == null) {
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

      // Runs only when all twenty-five lookups have succeeded; the cast then requires rootView to
      // be a NestedScrollView.
      return new MpContactActivityInfoJxdBinding((NestedScrollView) rootView, aivHeadImg,
          ivChatContactInfo, ivSaveContactInfo, llDepartment, llEmail, llEntryDate, llPhone,
          llWorkPhone, titleBar, tvAddContact, tvBirth, tvDepartmentInfo, tvEducation, tvEmailInfo,
          tvEntryDate, tvGraduationTime, tvHometown, tvJobnumInfo, tvNameInfo, tvPhoneInfo,
          tvPositionInfo, tvSaveContactInfo, tvSubject, tvUniversity, tvWorknumInfo);
    }
    // getResourceName converts the stored int into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding; any absent view ends it here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
