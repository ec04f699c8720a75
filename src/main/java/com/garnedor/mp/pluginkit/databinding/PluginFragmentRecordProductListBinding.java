/*
 * Binds the record product list layout, whose FrameLayout root holds a DispatchListView, a
 * PullToRefreshLayout and a RelativeLayout. inflate builds the tree and hands it to bind. bind
 * finds the three views by id in that order and returns them together or throws for the first
 * missing one.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.pluginkit.customview.DispatchListView;
import com.garnedor.mp.uicore.customview.pulltorefresh.PullToRefreshLayout;

public final class PluginFragmentRecordProductListBinding implements ViewBinding {
  /**
   * The FrameLayout root, returned by getRoot and set only through bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DispatchListView lvZoneList;

  @NonNull
  public final PullToRefreshLayout ptrZoneList;

  @NonNull
  public final RelativeLayout relativeZoneList;

  private PluginFragmentRecordProductListBinding(@NonNull FrameLayout rootView,
      @NonNull DispatchListView lvZoneList, @NonNull PullToRefreshLayout ptrZoneList,
      @NonNull RelativeLayout relativeZoneList) {
    this.rootView = rootView;
    this.lvZoneList = lvZoneList;
    this.ptrZoneList = ptrZoneList;
    this.relativeZoneList = relativeZoneList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginFragmentRecordProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentRecordProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the root is added to parent only by the
    // call below and never twice.
    View root = inflater.inflate(R.layout.plugin_fragment_record_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginFragmentRecordProductListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // A labeled block: any failed lookup breaks out with id naming that view, skipping the return
    // inside.
    missingId: {
      id = R.id.lv_zone_list;
      DispatchListView lvZoneList = ViewBindings.findChildViewById(rootView, id);
      if (lvZoneList == null) {
        break missingId;
      }

      id = R.id.ptr_zone_list;
      PullToRefreshLayout ptrZoneList = ViewBindings.findChildViewById(rootView, id);
      if (ptrZoneList == null) {
        break missingId;
      }

      id = R.id.relative_zoneList;
      RelativeLayout relativeZoneList = ViewBindings.findChildViewById(rootView, id);
      if (relativeZoneList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new PluginFragmentRecordProductListBinding((FrameLayout) rootView, lvZoneList,
          ptrZoneList, relativeZoneList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
