/*
 * Binds the organization layout, a LinearLayout root holding two RecyclerViews and a
 * SwipeRefreshLayout. inflate loads the layout, optionally attaches it, and calls bind. bind finds
 * the three children in a fixed order and either returns an object with all fields set or throws
 * naming the first ID it could not find.
 */
package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.contactkit.R;

public final class MpContactFragmentOranizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView despite the lv prefix; it is located by the ID lv_organization.
   */
  @NonNull
  public final RecyclerView lvOrganization;

  @NonNull
  public final RecyclerView rvOrganizationName;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * Private, so a new instance always comes out of bind with non-null children.
   */
  private MpContactFragmentOranizationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvOrganization, @NonNull RecyclerView rvOrganizationName,
      @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.lvOrganization = lvOrganization;
    this.rvOrganizationName = rvOrganizationName;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpContactFragmentOranizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactFragmentOranizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the inflated root; the parent only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.mp_contact_fragment_oranization, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactFragmentOranizationBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor call, and id still holds the ID that was not
    // found.
    missingId: {
      id = R.id.lv_organization;
      RecyclerView lvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (lvOrganization == null) {
        break missingId;
      }

      // Example: if lv_organization is found but rv_organization_name is not, the error names
      // rv_organization_name and srl_refresh is never looked up.
      id = R.id.rv_organization_name;
      RecyclerView rvOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (rvOrganizationName == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MpContactFragmentOranizationBinding((LinearLayout) rootView, lvOrganization,
          rvOrganizationName, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
