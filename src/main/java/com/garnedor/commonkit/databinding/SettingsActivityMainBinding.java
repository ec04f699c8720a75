/*
 * Inflates or wraps the settings_activity_main layout, whose root is a RelativeLayout, and keeps
 * typed references to seventeen views found beneath it. Control flows from either inflate overload
 * into bind, which resolves the views one id at a time in the order the fields are declared. It
 * gives up at the first absent id by throwing a NullPointerException that carries that id's
 * resource name. Because the constructor is private and called only at the end of bind, a binding
 * never exists with a view missing.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.garnedor.commonkit.R;

public final class SettingsActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it is given to RelativeLayout, so binding a root
   * of another type throws ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cacheSet;

  @NonNull
  public final TextView downloadApp;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivVersion;

  @NonNull
  public final LinearLayout llVersionControl;

  @NonNull
  public final TextView newNoticeSet;

  @NonNull
  public final TextView textCacheSetting;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChangeComp;

  @NonNull
  public final TextView tvChangeIconShape;

  @NonNull
  public final TextView tvChangeTheme;

  @NonNull
  public final TextView tvDeviceManage;

  /**
   * Declared and looked up as an ImageView. The generic lookup casts to the declared type, so the
   * view under tv_new_version must be an ImageView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvNewVersion;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvSetTextsize;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * The view under unlogin_set must be a ShapeTextView for the same reason: the lookup casts to
   * the declared field type.
   */
  @NonNull
  public final ShapeTextView unloginSet;

  /**
   * Only bind invokes this constructor, passing seventeen views that have already been checked for
   * null.
   */
  private SettingsActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cacheSet, @NonNull TextView downloadApp, @NonNull ImageView ivClear,
      @NonNull ImageView ivVersion, @NonNull LinearLayout llVersionControl,
      @NonNull TextView newNoticeSet, @NonNull TextView textCacheSetting,
      @NonNull TitleBar titleBar, @NonNull TextView tvChangeComp,
      @NonNull TextView tvChangeIconShape, @NonNull TextView tvChangeTheme,
      @NonNull TextView tvDeviceManage, @NonNull ImageView tvNewVersion, @NonNull TextView tvNews,
      @NonNull TextView tvSetTextsize, @NonNull TextView tvVersionInfo,
      @NonNull ShapeTextView unloginSet) {
    this.rootView = rootView;
    this.cacheSet = cacheSet;
    this.downloadApp = downloadApp;
    this.ivClear = ivClear;
    this.ivVersion = ivVersion;
    this.llVersionControl = llVersionControl;
    this.newNoticeSet = newNoticeSet;
    this.textCacheSetting = textCacheSetting;
    this.titleBar = titleBar;
    this.tvChangeComp = tvChangeComp;
    this.tvChangeIconShape = tvChangeIconShape;
    this.tvChangeTheme = tvChangeTheme;
    this.tvDeviceManage = tvDeviceManage;
    this.tvNewVersion = tvNewVersion;
    this.tvNews = tvNews;
    this.tvSetTextsize = tvSetTextsize;
    this.tvVersionInfo = tvVersionInfo;
    this.unloginSet = unloginSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the inflater returns the inflated
    // RelativeLayout itself. The parent only contributes layout params here.
    View root = inflater.inflate(R.layout.settings_activity_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block has two exits: the return at its end after all seventeen lookups, or a
    // break that falls through to the error path with id naming the failed view. When several
    // views are missing, only the first in this order is reported. For example, if both cache_set
    // and unlogin_set are absent, the message names cache_set.
    missingId: {
      id = R.id.cache_set;
      LinearLayout cacheSet = ViewBindings.findChildViewById(rootView, id);
      if (cacheSet == null) {
        break missingId;
      }

      id = R.id.download_app;
      TextView downloadApp = ViewBindings.findChildViewById(rootView, id);
      if (downloadApp == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivVersion;
      ImageView ivVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivVersion == null) {
        break missingId;
      }

      id = R.id.ll_version_control;
      LinearLayout llVersionControl = ViewBindings.findChildViewById(rootView, id);
      if (llVersionControl == null) {
        break missingId;
      }

      id = R.id.newNotice_set;
      TextView newNoticeSet = ViewBindings.findChildViewById(rootView, id);
      if (newNoticeSet == null) {
        break missingId;
      }

      id = R.id.text_cache_setting;
      TextView textCacheSetting = ViewBindings.findChildViewById(rootView, id);
      if (textCacheSetting == null) {
        break missingId;
      }

      // The same R.id.titleBar constant is looked up by every binding in this package, so changing
      // that id affects all of them.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_comp;
      TextView tvChangeComp = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeComp == null) {
        break missingId;
      }

      id = R.id.tv_change_icon_shape;
      TextView tvChangeIconShape = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeIconShape == null) {
        break missingId;
      }

      id = R.id.tv_change_theme;
      TextView tvChangeTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTheme == null) {
        break missingId;
      }

      id = R.id.tv_device_manage;
      TextView tvDeviceManage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceManage == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      ImageView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tvSetTextsize;
      TextView tvSetTextsize = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTextsize == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      id = R.id.unlogin_set;
      ShapeTextView unloginSet = ViewBindings.findChildViewById(rootView, id);
      if (unloginSet == null) {
        break missingId;
      }

      // Constructed only on this path, so every field of the new binding is non-null.
      return new SettingsActivityMainBinding((RelativeLayout) rootView, cacheSet, downloadApp,
          ivClear, ivVersion, llVersionControl, newNoticeSet, textCacheSetting, titleBar,
          tvChangeComp, tvChangeIconShape, tvChangeTheme, tvDeviceManage, tvNewVersion, tvNews,
          tvSetTextsize, tvVersionInfo, unloginSet);
    }
    // getResourceName yields the package-qualified name of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
