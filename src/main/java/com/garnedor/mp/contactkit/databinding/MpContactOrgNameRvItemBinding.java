/*
 * Binds mp_contact_org_name_rv_item, a LinearLayout root with one required TextView,
 * tv_organization_name. inflate passes the new tree to bind. bind either returns the binding or
 * throws, naming that ID when the text view is absent.
 */
package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.contactkit.R;

public final class MpContactOrgNameRvItemBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so only a tree with that root type can be
   * bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrganizationName;

  private MpContactOrgNameRvItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrganizationName) {
    this.rootView = rootView;
    this.tvOrganizationName = tvOrganizationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpContactOrgNameRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactOrgNameRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView step below; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.mp_contact_org_name_rv_item, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactOrgNameRvItemBinding bind(@NonNull View rootView) {
    // With one lookup, id can only be R.id.tv_organization_name when the exception is built.
    int id;
    missingId: {
      id = R.id.tv_organization_name;
      TextView tvOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      return new MpContactOrgNameRvItemBinding((LinearLayout) rootView, tvOrganizationName);
    }
    // Builds a message of the form package:id/tv_organization_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
