/*
 * Wraps the add-member item layout, whose root is a LinearLayout holding a name TextView, an
 * AvatarImageView and an ImageView button. Both inflate overloads load the layout and pass its
 * root to bind. bind looks up the three children by ID and stores them as final fields. If any ID
 * is absent, creation fails at once with a NullPointerException that names that ID, so the failure
 * never surfaces later when a field is used.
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

import com.garnedor.mp.contactkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class MpContactAddmemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addName;

  @NonNull
  public final AvatarImageView imaAddmember;

  @NonNull
  public final ImageView ivAddmemberBtn;

  /**
   * Private, so instances come only from bind, and only after all three child lookups returned
   * non-null views.
   */
  private MpContactAddmemItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addName,
      @NonNull AvatarImageView imaAddmember, @NonNull ImageView ivAddmemberBtn) {
    this.rootView = rootView;
    this.addName = addName;
    this.imaAddmember = imaAddmember;
    this.ivAddmemberBtn = ivAddmemberBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpContactAddmemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactAddmemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is done separately below, so this call returns the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.mp_contact_addmem_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactAddmemItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, with id still
    // holding the ID that was just searched for.
    missingId: {
      id = R.id.add_name;
      TextView addName = ViewBindings.findChildViewById(rootView, id);
      if (addName == null) {
        break missingId;
      }

      id = R.id.ima_addmember;
      AvatarImageView imaAddmember = ViewBindings.findChildViewById(rootView, id);
      if (imaAddmember == null) {
        break missingId;
      }

      id = R.id.iv_addmember_btn;
      ImageView ivAddmemberBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivAddmemberBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MpContactAddmemItemBinding((LinearLayout) rootView, addName, imaAddmember,
          ivAddmemberBtn);
    }
    // Example: if add_name is found but ima_addmember is not, id was set to ima_addmember just
    // before the break, so the message names ima_addmember.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
