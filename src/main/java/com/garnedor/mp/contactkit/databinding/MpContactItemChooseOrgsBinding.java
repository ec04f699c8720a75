/*
 * Binds the choose-orgs item layout, a RelativeLayout root holding an AvatarImageView, an
 * ImageView, a CheckBox and a name TextView. inflate loads the layout, optionally attaches it to
 * the parent, then calls bind. bind searches for the four children in a fixed order and returns a
 * fully populated object. If a child is absent, it throws a NullPointerException naming the first
 * missing ID.
 */
package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.contactkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

/**
 * Its fields and lookup order match the choose-organise binding, but it inflates
 * mp_contact_item_choose_orgs instead.
 */
public final class MpContactItemChooseOrgsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageView aiv;

  @NonNull
  public final ImageView jiantou3;

  @NonNull
  public final CheckBox personCheckbox;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind, once all four children are non-null.
   */
  private MpContactItemChooseOrgsBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageView aiv, @NonNull ImageView jiantou3,
      @NonNull CheckBox personCheckbox, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.aiv = aiv;
    this.jiantou3 = jiantou3;
    this.personCheckbox = personCheckbox;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpContactItemChooseOrgsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactItemChooseOrgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root; the parent contributes only layout
    // parameters.
    View root = inflater.inflate(R.layout.mp_contact_item_choose_orgs, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactItemChooseOrgsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor, and id still holds the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.aiv;
      AvatarImageView aiv = ViewBindings.findChildViewById(rootView, id);
      if (aiv == null) {
        break missingId;
      }

      id = R.id.jiantou3;
      ImageView jiantou3 = ViewBindings.findChildViewById(rootView, id);
      if (jiantou3 == null) {
        break missingId;
      }

      id = R.id.person_checkbox;
      CheckBox personCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (personCheckbox == null) {
        break missingId;
      }

      // Checked last, so a missing tvName is reported only when the three earlier views were all
      // found.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new MpContactItemChooseOrgsBinding((RelativeLayout) rootView, aiv, jiantou3,
          personCheckbox, tvName);
    }
    // Turns the numeric ID into its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
