/*
 * Wraps a view tree inflated from mp_contact_item_choose_roster, whose root is a RelativeLayout,
 * and exposes its avatar, two text views, checkbox and inner LinearLayout as final fields. Both
 * inflate overloads end in bind. bind looks up each required child by ID in a fixed order and
 * either builds the binding or throws, naming the first ID it could not find. A built instance
 * holds no other state, and its fields never change after construction.
 */
package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.contactkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class MpContactItemChooseRosterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it receives to RelativeLayout, so a root of any
   * other type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageView aiv;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final CheckBox personCheckbox;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind, where all five children have already been checked
   * as non-null.
   */
  private MpContactItemChooseRosterBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageView aiv, @NonNull TextView content, @NonNull LinearLayout parent,
      @NonNull CheckBox personCheckbox, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.aiv = aiv;
    this.content = content;
    this.parent = parent;
    this.personCheckbox = personCheckbox;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpContactItemChooseRosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactItemChooseRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params matching that container; false
    // keeps the inflater from attaching it, leaving attachment to the explicit step below.
    View root = inflater.inflate(R.layout.mp_contact_item_choose_roster, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactItemChooseRosterBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the view that was absent.
    int id;
    missingId: {
      id = R.id.aiv;
      AvatarImageView aiv = ViewBindings.findChildViewById(rootView, id);
      if (aiv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.person_checkbox;
      CheckBox personCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (personCheckbox == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new MpContactItemChooseRosterBinding((RelativeLayout) rootView, aiv, content, parent,
          personCheckbox, tvName);
    }
    // Reached only through a break. For example, if aiv and content are found but R.id.parent is
    // not, id is still R.id.parent and the message ends with its full resource name, of the form
    // package:id/parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
