/*
 * Binds the add-search item layout, a RelativeLayout root holding an avatar, two TextViews, a
 * LinearLayout and a CheckBox. inflate loads the layout, optionally attaches it to a container,
 * and calls bind. bind finds the five children in a fixed order. Every field is non-null on any
 * returned object; otherwise a NullPointerException names the first ID that was missing.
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

public final class MpContactItemAddSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageView aiv;

  @NonNull
  public final TextView content;

  /**
   * A LinearLayout found by the ID parent under the root. It is separate from the ViewGroup
   * parameter that the inflate overload also calls parent.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final CheckBox personCheckbox;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind after all five lookups succeed.
   */
  private MpContactItemAddSearchBinding(@NonNull RelativeLayout rootView,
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
  public static MpContactItemAddSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactItemAddSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the ViewGroup argument, not the bound LinearLayout field; it only supplies
    // layout parameters because attachToRoot is false.
    View root = inflater.inflate(R.layout.mp_contact_item_add_search, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactItemAddSearchBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip straight to the error path, with id holding the ID
    // that was being searched for.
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

      // Example: if aiv, content and parent are found but person_checkbox is not, the message
      // names person_checkbox and tvName is never searched.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new MpContactItemAddSearchBinding((RelativeLayout) rootView, aiv, content, parent,
          personCheckbox, tvName);
    }
    // Converts the failed numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
