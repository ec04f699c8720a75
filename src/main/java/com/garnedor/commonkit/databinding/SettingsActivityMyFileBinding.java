/*
 * Inflates or wraps the settings_activity_my_file layout and exposes its LinearLayout root
 * together with four views: a HttpNoticeView, a ListView, a TabLayout and a TitleBar. Both inflate
 * overloads end in bind, which finds each view by id and throws a NullPointerException naming the
 * first one it cannot find. The private constructor is reached only after all four are found.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.HttpNoticeView;

public final class SettingsActivityMyFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HttpNoticeView httpNoticeView;

  @NonNull
  public final ListView listMydown;

  @NonNull
  public final TabLayout tabClassify;

  @NonNull
  public final TitleBar titleBar;

  private SettingsActivityMyFileBinding(@NonNull LinearLayout rootView,
      @NonNull HttpNoticeView httpNoticeView, @NonNull ListView listMydown,
      @NonNull TabLayout tabClassify, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.httpNoticeView = httpNoticeView;
    this.listMydown = listMydown;
    this.tabClassify = tabClassify;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityMyFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityMyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false gives the root parent-derived layout
    // params but still returns the root itself. Attaching, if asked, happens on the next line and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_activity_my_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityMyFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a break, control skips the return and id holds the id of the missing view. For instance,
    // with http_notice_view present and list_mydown absent, the error names list_mydown.
    missingId: {
      id = R.id.http_notice_view;
      HttpNoticeView httpNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (httpNoticeView == null) {
        break missingId;
      }

      id = R.id.list_mydown;
      ListView listMydown = ViewBindings.findChildViewById(rootView, id);
      if (listMydown == null) {
        break missingId;
      }

      id = R.id.tab_Classify;
      TabLayout tabClassify = ViewBindings.findChildViewById(rootView, id);
      if (tabClassify == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new SettingsActivityMyFileBinding((LinearLayout) rootView, httpNoticeView, listMydown,
          tabClassify, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
