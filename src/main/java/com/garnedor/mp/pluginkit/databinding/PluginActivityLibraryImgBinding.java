/*
 * Wraps the plugin_activity_library_img layout in an object that holds its RelativeLayout root and
 * four required child views as final fields. The inflate overloads build the view tree from the
 * layout resource and hand its root to bind. bind looks up each child by id and calls the private
 * constructor only after all four are found. A missing child stops binding with a
 * NullPointerException that names its id, so a returned binding never holds a null view.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garnedor.mp.pluginkit.R;

public final class PluginActivityLibraryImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout guideGroup;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ViewPager vpZoneImg;

  private PluginActivityLibraryImgBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout guideGroup, @NonNull ImageView ivDownload,
      @NonNull ProgressBar pbLoading, @NonNull ViewPager vpZoneImg) {
    this.rootView = rootView;
    this.guideGroup = guideGroup;
    this.ivDownload = ivDownload;
    this.pbLoading = pbLoading;
    this.vpZoneImg = vpZoneImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginActivityLibraryImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginActivityLibraryImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params for the root;
    // passing false keeps the root detached, and the next step decides whether to attach it.
    View root = inflater.inflate(R.layout.plugin_activity_library_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginActivityLibraryImgBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: if both iv_download and
      // pb_loading are missing, guideGroup and iv_download are tried, the break happens at
      // iv_download, and the message names iv_download.
      id = R.id.guideGroup;
      LinearLayout guideGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideGroup == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.vp_zone_img;
      ViewPager vpZoneImg = ViewBindings.findChildViewById(rootView, id);
      if (vpZoneImg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new PluginActivityLibraryImgBinding((RelativeLayout) rootView, guideGroup, ivDownload,
          pbLoading, vpZoneImg);
    }
    // This point is reached only through a break, and id still holds the id that failed;
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
