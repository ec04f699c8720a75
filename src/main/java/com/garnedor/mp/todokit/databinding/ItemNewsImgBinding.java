/*
 * Binds the item_news_img layout: a LinearLayout root with one required ImageView, iv_newsimage.
 * inflate passes the new root to bind, which throws with that ID if the image is absent.
 */
package com.garnedor.mp.todokit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.todokit.R;

public final class ItemNewsImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewsimage;

  private ItemNewsImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNewsimage) {
    this.rootView = rootView;
    this.ivNewsimage = ivNewsimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attaching stays under the caller's control. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_news_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is missing, id already holds its ID for the message below.
      id = R.id.iv_newsimage;
      ImageView ivNewsimage = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsimage == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the child is found, so a wrong root type shows up as
      // ClassCastException after a successful lookup.
      return new ItemNewsImgBinding((LinearLayout) rootView, ivNewsimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
