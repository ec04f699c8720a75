/*
 * Holds typed references to the views of the settings_activity_clear_cache layout, whose root is a
 * LinearLayout. The inflate overloads build that layout and hand its root to bind. bind looks up
 * thirteen child views by id and throws a NullPointerException naming the first one it cannot
 * find. Only bind creates instances, so every field of a returned binding is non-null.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;

/**
 * Bindings class for settings_activity_clear_cache.
 */
public final class SettingsActivityClearCacheBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout; it is not looked up by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four RelativeLayouts are looked up first, in the order they are declared, before the
   * TitleBar.
   */
  @NonNull
  public final RelativeLayout rlChatdataFileCache;

  @NonNull
  public final RelativeLayout rlClearFileCache;

  @NonNull
  public final RelativeLayout rlClearImageCache;

  @NonNull
  public final RelativeLayout rlPubplatFileCache;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The notice and size TextViews come in pairs for chatdata, file, image and pubplat, and bind
   * looks them up in that order after the TitleBar.
   */
  @NonNull
  public final TextView tvChatdataCacheNotice;

  @NonNull
  public final TextView tvChatdataCacheSize;

  @NonNull
  public final TextView tvFileCacheNotice;

  @NonNull
  public final TextView tvFileCacheSize;

  @NonNull
  public final TextView tvImageCacheNotice;

  @NonNull
  public final TextView tvImageCacheSize;

  @NonNull
  public final TextView tvPubplatCacheNotice;

  @NonNull
  public final TextView tvPubplatCacheSize;

  /**
   * The constructor is private, so only bind creates instances, and it passes only views it has
   * already checked for null.
   */
  private SettingsActivityClearCacheBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlChatdataFileCache, @NonNull RelativeLayout rlClearFileCache,
      @NonNull RelativeLayout rlClearImageCache, @NonNull RelativeLayout rlPubplatFileCache,
      @NonNull TitleBar titleBar, @NonNull TextView tvChatdataCacheNotice,
      @NonNull TextView tvChatdataCacheSize, @NonNull TextView tvFileCacheNotice,
      @NonNull TextView tvFileCacheSize, @NonNull TextView tvImageCacheNotice,
      @NonNull TextView tvImageCacheSize, @NonNull TextView tvPubplatCacheNotice,
      @NonNull TextView tvPubplatCacheSize) {
    this.rootView = rootView;
    this.rlChatdataFileCache = rlChatdataFileCache;
    this.rlClearFileCache = rlClearFileCache;
    this.rlClearImageCache = rlClearImageCache;
    this.rlPubplatFileCache = rlPubplatFileCache;
    this.titleBar = titleBar;
    this.tvChatdataCacheNotice = tvChatdataCacheNotice;
    this.tvChatdataCacheSize = tvChatdataCacheSize;
    this.tvFileCacheNotice = tvFileCacheNotice;
    this.tvFileCacheSize = tvFileCacheSize;
    this.tvImageCacheNotice = tvImageCacheNotice;
    this.tvImageCacheSize = tvImageCacheSize;
    this.tvPubplatCacheNotice = tvPubplatCacheNotice;
    this.tvPubplatCacheSize = tvPubplatCacheSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater does not turn the root's layout_ attributes into LayoutParams,
   * so the receiving container decides the root's layout.
   */
  @NonNull
  public static SettingsActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting LayoutParams. false makes inflate return
    // the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.settings_activity_clear_cache, parent, false);
    // Attaching happens separately, after inflation, so root stays the layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; its type is checked only by the cast after
   * all lookups succeed.
   */
  @NonNull
  public static SettingsActivityClearCacheBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so at a break it holds the failing id. Lookups follow field
    // order, with titleBar fifth, and only the first absent view is reported.
    missingId: {
      id = R.id.rl_chatdata_file_cache;
      RelativeLayout rlChatdataFileCache = ViewBindings.findChildViewById(rootView, id);
      if (rlChatdataFileCache == null) {
        break missingId;
      }

      id = R.id.rl_clear_file_cache;
      RelativeLayout rlClearFileCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearFileCache == null) {
        break missingId;
      }

      id = R.id.rl_clear_image_cache;
      RelativeLayout rlClearImageCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearImageCache == null) {
        break missingId;
      }

      id = R.id.rl_pubplat_file_cache;
      RelativeLayout rlPubplatFileCache = ViewBindings.findChildViewById(rootView, id);
      if (rlPubplatFileCache == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_chatdata_cache_notice;
      TextView tvChatdataCacheNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvChatdataCacheNotice == null) {
        break missingId;
      }

      id = R.id.tv_chatdata_cache_size;
      TextView tvChatdataCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChatdataCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_file_cache_notice;
      TextView tvFileCacheNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCacheNotice == null) {
        break missingId;
      }

      id = R.id.tv_file_cache_size;
      TextView tvFileCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_image_cache_notice;
      TextView tvImageCacheNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCacheNotice == null) {
        break missingId;
      }

      id = R.id.tv_image_cache_size;
      TextView tvImageCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_pubplat_cache_notice;
      TextView tvPubplatCacheNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvPubplatCacheNotice == null) {
        break missingId;
      }

      id = R.id.tv_pubplat_cache_size;
      TextView tvPubplatCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPubplatCacheSize == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups found a view. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new SettingsActivityClearCacheBinding((LinearLayout) rootView, rlChatdataFileCache,
          rlClearFileCache, rlClearImageCache, rlPubplatFileCache, titleBar, tvChatdataCacheNotice,
          tvChatdataCacheSize, tvFileCacheNotice, tvFileCacheSize, tvImageCacheNotice,
          tvImageCacheSize, tvPubplatCacheNotice, tvPubplatCacheSize);
    }
    // For example, if every view up to tv_file_cache_notice exists but tv_file_cache_size does
    // not, id is R.id.tv_file_cache_size at the break, and the message ends in
    // id/tv_file_cache_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
