/*
 * Binds the choose layout, a LinearLayout root holding one ListView. inflate loads the layout,
 * optionally adds it to a parent, then passes the root to bind, which finds the list by ID and
 * fails at once if it is absent.
 */
package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.contactkit.R;

public final class MpContactFragmentChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by bind from a successful lookup under the root, so it is non-null for the life of
   * the object.
   */
  @NonNull
  public final ListView contactList;

  private MpContactFragmentChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ListView contactList) {
    this.rootView = rootView;
    this.contactList = contactList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpContactFragmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and carries
    // no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactFragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.mp_contact_fragment_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactFragmentChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup happens here, so the error path can only report contact_list.
      id = R.id.contact_list;
      ListView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MpContactFragmentChooseBinding((LinearLayout) rootView, contactList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
