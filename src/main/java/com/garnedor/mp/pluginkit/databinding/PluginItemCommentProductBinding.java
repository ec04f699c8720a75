/*
 * Binds the comment product item layout: a LinearLayout root holding one TextView. Each inflate
 * overload creates the row and calls bind, which either wraps the TextView or throws when its id
 * is absent.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pluginkit.R;

public final class PluginItemCommentProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentZone;

  private PluginItemCommentProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentZone) {
    this.rootView = rootView;
    this.commentZone = commentZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginItemCommentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginItemCommentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plugin_item_comment_product, parent, false);
    // When true, parent must be non-null, else addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginItemCommentProductBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // One lookup only, so a failure always reports R.id.comment_zone as the missing view.
    missingId: {
      id = R.id.comment_zone;
      TextView commentZone = ViewBindings.findChildViewById(rootView, id);
      if (commentZone == null) {
        break missingId;
      }

      return new PluginItemCommentProductBinding((LinearLayout) rootView, commentZone);
    }
    // Converts the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
