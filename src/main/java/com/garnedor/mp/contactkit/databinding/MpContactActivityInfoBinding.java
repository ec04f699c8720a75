/*
 * Gives typed, non-null access to the views of the mp_contact_activity_info layout, whose root is
 * a LinearLayout. A caller gets an instance from either inflate overload, which inflates the
 * layout and passes its root to bind, or by calling bind on a view already inflated from that
 * layout. bind looks up each required view by id in a fixed order and builds the object only once
 * every lookup has succeeded. The first absent id ends the process with an exception naming that
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.mp.contactkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

/**
 * Every field is final and set once in the private constructor, so the references never change
 * after bind returns.
 */
public final class MpContactActivityInfoBinding implements ViewBinding {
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
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llWorkPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvDepartmentInfo;

  @NonNull
  public final TextView tvEmailInfo;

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
  public final TextView tvWorknumInfo;

  private MpContactActivityInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageView aivHeadImg, @NonNull ImageView ivChatContactInfo,
      @NonNull ImageView ivSaveContactInfo, @NonNull LinearLayout llDepartment,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llWorkPhone, @NonNull TitleBar titleBar, @NonNull TextView tvAddContact,
      @NonNull TextView tvDepartmentInfo, @NonNull TextView tvEmailInfo,
      @NonNull TextView tvJobnumInfo, @NonNull TextView tvNameInfo, @NonNull TextView tvPhoneInfo,
      @NonNull TextView tvPositionInfo, @NonNull TextView tvSaveContactInfo,
      @NonNull TextView tvWorknumInfo) {
    this.rootView = rootView;
    this.aivHeadImg = aivHeadImg;
    this.ivChatContactInfo = ivChatContactInfo;
    this.ivSaveContactInfo = ivSaveContactInfo;
    this.llDepartment = llDepartment;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.llWorkPhone = llWorkPhone;
    this.titleBar = titleBar;
    this.tvAddContact = tvAddContact;
    this.tvDepartmentInfo = tvDepartmentInfo;
    this.tvEmailInfo = tvEmailInfo;
    this.tvJobnumInfo = tvJobnumInfo;
    this.tvNameInfo = tvNameInfo;
    this.tvPhoneInfo = tvPhoneInfo;
    this.tvPositionInfo = tvPositionInfo;
    this.tvSaveContactInfo = tvSaveContactInfo;
    this.tvWorknumInfo = tvWorknumInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpContactActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied; use the three-argument overload when the target
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing the parent still lets the inflater create
    // matching layout params, and inflate then returns the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.mp_contact_activity_info, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static MpContactActivityInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    // Lookups run in a fixed order, so a layout lacking both ll_phone and tv_email_info reports
    // only ll_phone.
    missingId: {
      id = R.id.aiv_headImg;
      // Returns null when no view below rootView has this id. The result is cast to the local's
      // type, so a view with this id but of another class fails with ClassCastException instead of
      // breaking out.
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

      id = R.id.tv_department_info;
      TextView tvDepartmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentInfo == null) {
        break missingId;
      }

      id = R.id.tv_email_info;
      TextView tvEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailInfo == null) {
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

      id = R.id.tv_worknum_info;
      TextView tvWorknumInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWorknumInfo == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast still requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new MpContactActivityInfoBinding((LinearLayout) rootView, aivHeadImg,
          ivChatContactInfo, ivSaveContactInfo, llDepartment, llEmail, llPhone, llWorkPhone,
          titleBar, tvAddContact, tvDepartmentInfo, tvEmailInfo, tvJobnumInfo, tvNameInfo,
          tvPhoneInfo, tvPositionInfo, tvSaveContactInfo, tvWorknumInfo);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view, for example one ending in id/tv_name_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
