/*
 * Holds the views of the adapter_group_view layout: an AvatarImageView and three TextViews under a
 * LinearLayout root. bind resolves each of them by id beneath the given root and throws a
 * NullPointerException naming the first absent id. The inflate overloads create that root from the
 * layout before calling bind.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class AdapterGroupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView aivGroupImage;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupRoster;

  private AdapterGroupViewBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageView aivGroupImage, @NonNull TextView tvFind,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupRoster) {
    this.rootView = rootView;
    this.aivGroupImage = aivGroupImage;
    this.tvFind = tvFind;
    this.tvGroupName = tvGroupName;
    this.tvGroupRoster = tvGroupRoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the inflated root gets no layout params from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the addView below, not the inflater, decides
    // attachment. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in the order aiv_group_image, tv_find, tv_group_name, tv_group_roster.
    // The first null jumps past the return with id still set to that view's id.
    missingId: {
      id = R.id.aiv_group_image;
      AvatarImageView aivGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (aivGroupImage == null) {
        break missingId;
      }

      id = R.id.tv_find;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_roster;
      TextView tvGroupRoster = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRoster == null) {
        break missingId;
      }

      return new AdapterGroupViewBinding((LinearLayout) rootView, aivGroupImage, tvFind,
          tvGroupName, tvGroupRoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
