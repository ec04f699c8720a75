/*
 * Binds the choose-organise item layout, a RelativeLayout root holding an AvatarImageView, an
 * ImageView, a CheckBox and a name TextView. inflate loads the layout, optionally attaches it, and
 * passes the root to bind. bind checks the four children in order and either returns an object
 * with all fields set or throws a NullPointerException naming the first ID it did not find.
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

public final class MpContactItemChooseOrganiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageView aiv;

  /**
   * An ImageView located by the ID jiantou3.
   */
  @NonNull
  public final ImageView jiantou3;

  @NonNull
  public final CheckBox personCheckbox;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so construction happens only after bind has found every child.
   */
  private MpContactItemChooseOrganiseBinding(@NonNull RelativeLayout rootView,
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
  public static MpContactItemChooseOrganiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactItemChooseOrganiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToRoot false, the inflated root is
    // returned rather than the parent.
    View root = inflater.inflate(R.layout.mp_contact_item_choose_organise, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactItemChooseOrganiseBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so the shared error path after the block
    // reports exactly the lookup that failed.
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

      // Example: with aiv and jiantou3 found but person_checkbox absent, the break leaves id on
      // person_checkbox and tvName is not looked up.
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

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new MpContactItemChooseOrganiseBinding((RelativeLayout) rootView, aiv, jiantou3,
          personCheckbox, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
