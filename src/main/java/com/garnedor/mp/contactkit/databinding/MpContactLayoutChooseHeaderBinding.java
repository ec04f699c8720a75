/*
 * Binds the mp_contact_layout_choose_header layout, a LinearLayout whose four required children
 * are all LinearLayouts. inflate builds the view tree and hands it to bind. bind looks up
 * ll_contact_list_btn, text_groupchat, text_regularGroupchat and v_group in that order. It
 * constructs the binding only once all four are present; otherwise it throws, naming the first
 * missing ID.
 */
package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.contactkit.R;

public final class MpContactLayoutChooseHeaderBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so only a tree with a LinearLayout root can
   * be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContactListBtn;

  @NonNull
  public final LinearLayout textGroupchat;

  @NonNull
  public final LinearLayout textRegularGroupchat;

  @NonNull
  public final LinearLayout vGroup;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private MpContactLayoutChooseHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContactListBtn, @NonNull LinearLayout textGroupchat,
      @NonNull LinearLayout textRegularGroupchat, @NonNull LinearLayout vGroup) {
    this.rootView = rootView;
    this.llContactListBtn = llContactListBtn;
    this.textGroupchat = textGroupchat;
    this.textRegularGroupchat = textRegularGroupchat;
    this.vGroup = vGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpContactLayoutChooseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactLayoutChooseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params, because attaching is always done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.mp_contact_layout_choose_header, parent, false);
    // If this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactLayoutChooseHeaderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the exception after the block can report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.ll_contact_list_btn;
      LinearLayout llContactListBtn = ViewBindings.findChildViewById(rootView, id);
      if (llContactListBtn == null) {
        break missingId;
      }

      id = R.id.text_groupchat;
      LinearLayout textGroupchat = ViewBindings.findChildViewById(rootView, id);
      if (textGroupchat == null) {
        break missingId;
      }

      id = R.id.text_regularGroupchat;
      LinearLayout textRegularGroupchat = ViewBindings.findChildViewById(rootView, id);
      if (textRegularGroupchat == null) {
        break missingId;
      }

      id = R.id.v_group;
      LinearLayout vGroup = ViewBindings.findChildViewById(rootView, id);
      if (vGroup == null) {
        break missingId;
      }

      return new MpContactLayoutChooseHeaderBinding((LinearLayout) rootView, llContactListBtn,
          textGroupchat, textRegularGroupchat, vGroup);
    }
    // For example, if the first two children exist but text_regularGroupchat does not, id still
    // holds that ID, and the message names it. v_group is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
