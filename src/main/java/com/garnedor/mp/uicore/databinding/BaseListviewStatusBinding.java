/*
 * Binds a status layout inside a NestedScrollView root: a refresh button, a message text and a
 * status description. inflate builds the layout and bind resolves the children by id, failing on
 * the first one missing. The root is exposed both through getRoot and as swipeRefreshLayout.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class BaseListviewStatusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button refreshBtn;

  /**
   * Holds the same instance as rootView; it is not a separate child.
   */
  @NonNull
  public final NestedScrollView swipeRefreshLayout;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView tvStatusDesc;

  private BaseListviewStatusBinding(@NonNull NestedScrollView rootView, @NonNull Button refreshBtn,
      @NonNull NestedScrollView swipeRefreshLayout, @NonNull TextView textViewMessage,
      @NonNull TextView tvStatusDesc) {
    this.rootView = rootView;
    this.refreshBtn = refreshBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewMessage = textViewMessage;
    this.tvStatusDesc = tvStatusDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseListviewStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseListviewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.base_listview_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseListviewStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.refresh_btn;
      Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, since findChildViewById only searches
      // children. No missing-id check applies to it.
      NestedScrollView swipeRefreshLayout = (NestedScrollView) rootView;

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public
      // swipeRefreshLayout field.
      return new BaseListviewStatusBinding((NestedScrollView) rootView, refreshBtn,
          swipeRefreshLayout, textViewMessage, tvStatusDesc);
    }
    // Converts the id stored by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
