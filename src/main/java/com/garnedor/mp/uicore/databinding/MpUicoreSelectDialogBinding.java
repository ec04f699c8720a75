/*
 * Binds the mp_uicore_select_dialog layout: a LinearLayout root with a plain View named line2 and
 * three Buttons, selectPhoto, selectPic and tvConfirm. Both inflate paths create the tree and call
 * bind. bind checks the four children in that order and returns one holder, or throws a
 * NullPointerException with the resource name of the first child it cannot find.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class MpUicoreSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class at line_2 satisfies the lookup.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final Button selectPhoto;

  @NonNull
  public final Button selectPic;

  @NonNull
  public final Button tvConfirm;

  /**
   * bind is the only caller and passes views it has already checked for null.
   */
  private MpUicoreSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull View line2,
      @NonNull Button selectPhoto, @NonNull Button selectPic, @NonNull Button tvConfirm) {
    this.rootView = rootView;
    this.line2 = line2;
    this.selectPhoto = selectPhoto;
    this.selectPic = selectPic;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mp_uicore_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreSelectDialogBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // line_2 is looked up first, so when it and any button are missing, the message names
      // line_2.
      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.select_photo;
      Button selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.select_pic;
      Button selectPic = ViewBindings.findChildViewById(rootView, id);
      if (selectPic == null) {
        break missingId;
      }

      // Last lookup; tv_confirm is reported only when the other three were all found.
      id = R.id.tv_confirm;
      Button tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new MpUicoreSelectDialogBinding((LinearLayout) rootView, line2, selectPhoto, selectPic,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
