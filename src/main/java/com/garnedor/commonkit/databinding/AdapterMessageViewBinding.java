/*
 * Binds the three views of the adapter_message_view layout to typed final fields under a
 * RelativeLayout root. Both inflate overloads end in bind, and bind is the only path to the
 * private constructor, so every instance holds all three views as non-null fields. A missing id,
 * or a root of another type, fails inside bind rather than leaving a null field to be found later.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class AdapterMessageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageView aiv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private AdapterMessageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarImageView aiv, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.aiv = aiv;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params against the parent. The optional addView below then does the attaching, once.
    View root = inflater.inflate(R.layout.adapter_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out. If tvName alone is missing, id
    // ends as R.id.tvName and only that name appears in the message.
    missingId: {
      id = R.id.aiv;
      AvatarImageView aiv = ViewBindings.findChildViewById(rootView, id);
      if (aiv == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterMessageViewBinding((RelativeLayout) rootView, aiv, tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
