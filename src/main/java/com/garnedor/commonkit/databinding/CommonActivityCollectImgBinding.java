/*
 * Binds the common_activity_collect_img layout, a LinearLayout root with a TitleBar and an
 * ImageView, to public final fields. Both inflate overloads pass the new tree to bind, which looks
 * up titleBar first and tv_chat_image second. bind builds the instance only if both are found;
 * otherwise it throws, naming the first missing id.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;

public final class CommonActivityCollectImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as ImageView, and the lookup in bind assigns it with the same type, so callers use
   * ImageView methods on it directly.
   */
  @NonNull
  public final ImageView tvChatImage;

  private CommonActivityCollectImgBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull ImageView tvChatImage) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvChatImage = tvChatImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityCollectImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityCollectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_activity_collect_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityCollectImgBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_chat_image;
      ImageView tvChatImage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatImage == null) {
        break missingId;
      }

      // When both lookups succeed, this return skips the throw below. The cast requires the layout
      // root to be a LinearLayout.
      return new CommonActivityCollectImgBinding((LinearLayout) rootView, titleBar, tvChatImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
