/*
 * Binds a list item with an included image layout and a text label under a RelativeLayout root.
 * bind finds the included layout by id and wraps it in its own ImageitemBinding, then finds the
 * text. It throws on the first id it cannot find.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class BucketitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included layout rather than a plain view; its views are reached
   * through this field.
   */
  @NonNull
  public final ImageitemBinding icon;

  @NonNull
  public final TextView text;

  private BucketitemBinding(@NonNull RelativeLayout rootView, @NonNull ImageitemBinding icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BucketitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bucketitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucketitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon;
      // Looked up as a plain View, because the typed views live inside the included layout.
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      // Bound before the text lookup, so the included layout's own checks run first.
      ImageitemBinding binding_icon = ImageitemBinding.bind(icon);

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new BucketitemBinding((RelativeLayout) rootView, binding_icon, text);
    }
    // Reports the resource name of whichever id was stored last before the break: icon or text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
