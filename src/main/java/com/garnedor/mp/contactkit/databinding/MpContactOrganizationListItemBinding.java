/*
 * Binds mp_contact_organization_list_item, a RelativeLayout row holding an avatar and two text
 * views. Both inflate overloads end in bind. bind finds aiv, tvName and tv_num_organization in
 * that order and builds the binding only when all three exist. When one is missing it throws,
 * naming the first ID not found.
 */
package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.contactkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class MpContactOrganizationListItemBinding implements ViewBinding {
  /**
   * The view given to bind is cast to RelativeLayout for this field, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageView aiv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumOrganization;

  /**
   * Private, so instances come only from bind with all three children already confirmed present.
   */
  private MpContactOrganizationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageView aiv, @NonNull TextView tvName,
      @NonNull TextView tvNumOrganization) {
    this.rootView = rootView;
    this.aiv = aiv;
    this.tvName = tvName;
    this.tvNumOrganization = tvNumOrganization;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpContactOrganizationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactOrganizationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is always done by the addView call
    // below.
    View root = inflater.inflate(R.layout.mp_contact_organization_list_item, parent, false);
    // With this flag true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactOrganizationListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the failing view when control leaves the block early.
    int id;
    missingId: {
      id = R.id.aiv;
      AvatarImageView aiv = ViewBindings.findChildViewById(rootView, id);
      if (aiv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_organization;
      TextView tvNumOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOrganization == null) {
        break missingId;
      }

      return new MpContactOrganizationListItemBinding((RelativeLayout) rootView, aiv, tvName,
          tvNumOrganization);
    }
    // For example, if aiv and tvName exist but tv_num_organization does not, the message ends with
    // tv_num_organization's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
