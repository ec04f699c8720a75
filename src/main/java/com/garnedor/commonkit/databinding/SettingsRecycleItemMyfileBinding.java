/*
 * Binds the file list-item layout to its five child views. Both `inflate` overloads end in `bind`,
 * which finds each required child by ID, in declaration order, under the given root. It returns a
 * complete binding or throws naming the first absent view, so callers can read every public field
 * without null checks.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.commonkit.R;

public final class SettingsRecycleItemMyfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avaster;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imaDeleteMember;

  /**
   * A `LinearLayout` found inside the row by its own ID. It is not the row root, which `getRoot`
   * returns, and it has nothing to do with the `parent` argument of `inflate`.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView realname;

  private SettingsRecycleItemMyfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avaster, @NonNull TextView content, @NonNull ImageView imaDeleteMember,
      @NonNull LinearLayout parent, @NonNull TextView realname) {
    this.rootView = rootView;
    this.avaster = avaster;
    this.content = content;
    this.imaDeleteMember = imaDeleteMember;
    this.parent = parent;
    this.realname = realname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRecycleItemMyfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRecycleItemMyfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation; the optional `addView` below does the attaching.
    // With `attachToParent` true, `parent` must not be null.
    View root = inflater.inflate(R.layout.settings_recycle_item_myfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRecycleItemMyfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On `break`, `id` still holds the ID just looked up, so the thrown message names exactly the
    // view that was missing.
    missingId: {
      id = R.id.avaster;
      ImageView avaster = ViewBindings.findChildViewById(rootView, id);
      if (avaster == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ima_delete_member;
      ImageView imaDeleteMember = ViewBindings.findChildViewById(rootView, id);
      if (imaDeleteMember == null) {
        break missingId;
      }

      // This lookup searches under `rootView` by ID. It can find the inner container as long as
      // that container is a descendant of the root.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.realname;
      TextView realname = ViewBindings.findChildViewById(rootView, id);
      if (realname == null) {
        break missingId;
      }

      // All five children were found. The root must be a `LinearLayout`, or this cast throws.
      return new SettingsRecycleItemMyfileBinding((LinearLayout) rootView, avaster, content,
          imaDeleteMember, parent, realname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
