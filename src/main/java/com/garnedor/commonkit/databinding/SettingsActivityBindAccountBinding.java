/*
 * Holds typed references to the views of the settings_activity_bind_account layout, whose root is
 * a LinearLayout. The inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up twenty-three child views by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Only bind calls the private
 * constructor, so every field of a returned instance is set and non-null.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

/**
 * Bindings class for settings_activity_bind_account.
 */
public final class SettingsActivityBindAccountBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout; bind does not look it
   * up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * There is one LinearLayout per group (qq, wb, wx and zfb). Each group also gets four views
   * below it: an AvatarImageView and three TextViews, for binding status, content and realname.
   */
  @NonNull
  public final LinearLayout llQqParent;

  @NonNull
  public final LinearLayout llWbParent;

  @NonNull
  public final LinearLayout llWxParent;

  @NonNull
  public final LinearLayout llZfbParent;

  /**
   * Each group's avatar keeps the custom AvatarImageView type, so callers can use that type's own
   * methods without a cast.
   */
  @NonNull
  public final AvatarImageView platQqAvaster;

  @NonNull
  public final TextView platQqBindingStatus;

  @NonNull
  public final TextView platQqContent;

  @NonNull
  public final TextView platQqRealname;

  @NonNull
  public final AvatarImageView platWbAvaster;

  @NonNull
  public final TextView platWbBindingStatus;

  @NonNull
  public final TextView platWbContent;

  @NonNull
  public final TextView platWbRealname;

  @NonNull
  public final AvatarImageView platWxAvaster;

  @NonNull
  public final TextView platWxBindingStatus;

  @NonNull
  public final TextView platWxContent;

  @NonNull
  public final TextView platWxRealname;

  @NonNull
  public final AvatarImageView platZfbAvaster;

  @NonNull
  public final TextView platZfbBindingStatus;

  @NonNull
  public final TextView platZfbContent;

  @NonNull
  public final TextView platZfbRealname;

  /**
   * The TitleBar and the two user views belong to no group, and bind looks them up last, after the
   * four parents and the sixteen group views.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AvatarImageView userAvaster;

  @NonNull
  public final TextView userName;

  /**
   * The constructor is private, so instances come only from bind. bind passes only views it has
   * already checked for null, so each field below is assigned once and is never null.
   */
  private SettingsActivityBindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQqParent, @NonNull LinearLayout llWbParent,
      @NonNull LinearLayout llWxParent, @NonNull LinearLayout llZfbParent,
      @NonNull AvatarImageView platQqAvaster, @NonNull TextView platQqBindingStatus,
      @NonNull TextView platQqContent, @NonNull TextView platQqRealname,
      @NonNull AvatarImageView platWbAvaster, @NonNull TextView platWbBindingStatus,
      @NonNull TextView platWbContent, @NonNull TextView platWbRealname,
      @NonNull AvatarImageView platWxAvaster, @NonNull TextView platWxBindingStatus,
      @NonNull TextView platWxContent, @NonNull TextView platWxRealname,
      @NonNull AvatarImageView platZfbAvaster, @NonNull TextView platZfbBindingStatus,
      @NonNull TextView platZfbContent, @NonNull TextView platZfbRealname,
      @NonNull TitleBar titleBar, @NonNull AvatarImageView userAvaster, @NonNull TextView userName) {
    this.rootView = rootView;
    this.llQqParent = llQqParent;
    this.llWbParent = llWbParent;
    this.llWxParent = llWxParent;
    this.llZfbParent = llZfbParent;
    this.platQqAvaster = platQqAvaster;
    this.platQqBindingStatus = platQqBindingStatus;
    this.platQqContent = platQqContent;
    this.platQqRealname = platQqRealname;
    this.platWbAvaster = platWbAvaster;
    this.platWbBindingStatus = platWbBindingStatus;
    this.platWbContent = platWbContent;
    this.platWbRealname = platWbRealname;
    this.platWxAvaster = platWxAvaster;
    this.platWxBindingStatus = platWxBindingStatus;
    this.platWxContent = platWxContent;
    this.platWxRealname = platWxRealname;
    this.platZfbAvaster = platZfbAvaster;
    this.platZfbBindingStatus = platZfbBindingStatus;
    this.platZfbContent = platZfbContent;
    this.platZfbRealname = platZfbRealname;
    this.titleBar = titleBar;
    this.userAvaster = userAvaster;
    this.userName = userName;
  }

  /**
   * Returns the stored root typed as LinearLayout rather than View, which the ViewBinding
   * interface allows through a covariant return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent the inflater does not turn the root's layout_
   * attributes into LayoutParams, so whatever container later receives the root decides its
   * layout.
   */
  @NonNull
  public static SettingsActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams suited to it,
    // while false stops the inflater from attaching. With true, inflate would return the parent
    // instead of the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.settings_activity_bind_account, parent, false);
    // Attaching happens here, after inflation, so root is the layout's own top view whatever
    // attachToParent is.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; the cast to that type happens only after
   * every lookup succeeds.
   */
  @NonNull
  public static SettingsActivityBindAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. Lookups run in field order, so when several views are absent only the first is
    // reported.
    missingId: {
      id = R.id.ll_qq_parent;
      LinearLayout llQqParent = ViewBindings.findChildViewById(rootView, id);
      if (llQqParent == null) {
        break missingId;
      }

      id = R.id.ll_wb_parent;
      LinearLayout llWbParent = ViewBindings.findChildViewById(rootView, id);
      if (llWbParent == null) {
        break missingId;
      }

      id = R.id.ll_wx_parent;
      LinearLayout llWxParent = ViewBindings.findChildViewById(rootView, id);
      if (llWxParent == null) {
        break missingId;
      }

      id = R.id.ll_zfb_parent;
      LinearLayout llZfbParent = ViewBindings.findChildViewById(rootView, id);
      if (llZfbParent == null) {
        break missingId;
      }

      id = R.id.plat_qq_avaster;
      AvatarImageView platQqAvaster = ViewBindings.findChildViewById(rootView, id);
      if (platQqAvaster == null) {
        break missingId;
      }

      id = R.id.plat_qq_binding_status;
      TextView platQqBindingStatus = ViewBindings.findChildViewById(rootView, id);
      if (platQqBindingStatus == null) {
        break missingId;
      }

      id = R.id.plat_qq_content;
      TextView platQqContent = ViewBindings.findChildViewById(rootView, id);
      if (platQqContent == null) {
        break missingId;
      }

      id = R.id.plat_qq_realname;
      TextView platQqRealname = ViewBindings.findChildViewById(rootView, id);
      if (platQqRealname == null) {
        break missingId;
      }

      id = R.id.plat_wb_avaster;
      AvatarImageView platWbAvaster = ViewBindings.findChildViewById(rootView, id);
      if (platWbAvaster == null) {
        break missingId;
      }

      id = R.id.plat_wb_binding_status;
      TextView platWbBindingStatus = ViewBindings.findChildViewById(rootView, id);
      if (platWbBindingStatus == null) {
        break missingId;
      }

      id = R.id.plat_wb_content;
      TextView platWbContent = ViewBindings.findChildViewById(rootView, id);
      if (platWbContent == null) {
        break missingId;
      }

      id = R.id.plat_wb_realname;
      TextView platWbRealname = ViewBindings.findChildViewById(rootView, id);
      if (platWbRealname == null) {
        break missingId;
      }

      id = R.id.plat_wx_avaster;
      AvatarImageView platWxAvaster = ViewBindings.findChildViewById(rootView, id);
      if (platWxAvaster == null) {
        break missingId;
      }

      id = R.id.plat_wx_binding_status;
      TextView platWxBindingStatus = ViewBindings.findChildViewById(rootView, id);
      if (platWxBindingStatus == null) {
        break missingId;
      }

      id = R.id.plat_wx_content;
      TextView platWxContent = ViewBindings.findChildViewById(rootView, id);
      if (platWxContent == null) {
        break missingId;
      }

      id = R.id.plat_wx_realname;
      TextView platWxRealname = ViewBindings.findChildViewById(rootView, id);
      if (platWxRealname == null) {
        break missingId;
      }

      id = R.id.plat_zfb_avaster;
      AvatarImageView platZfbAvaster = ViewBindings.findChildViewById(rootView, id);
      if (platZfbAvaster == null) {
        break missingId;
      }

      id = R.id.plat_zfb_binding_status;
      TextView platZfbBindingStatus = ViewBindings.findChildViewById(rootView, id);
      if (platZfbBindingStatus == null) {
        break missingId;
      }

      id = R.id.plat_zfb_content;
      TextView platZfbContent = ViewBindings.findChildViewById(rootView, id);
      if (platZfbContent == null) {
        break missingId;
      }

      id = R.id.plat_zfb_realname;
      TextView platZfbRealname = ViewBindings.findChildViewById(rootView, id);
      if (platZfbRealname == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_avaster;
      AvatarImageView userAvaster = ViewBindings.findChildViewById(rootView, id);
      if (userAvaster == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // This line is reached only when all twenty-three lookups found a view. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new SettingsActivityBindAccountBinding((LinearLayout) rootView, llQqParent, llWbParent,
          llWxParent, llZfbParent, platQqAvaster, platQqBindingStatus, platQqContent,
          platQqRealname, platWbAvaster, platWbBindingStatus, platWbContent, platWbRealname,
          platWxAvaster, platWxBindingStatus, platWxContent, platWxRealname, platZfbAvaster,
          platZfbBindingStatus, platZfbContent, platZfbRealname, titleBar, userAvaster, userName);
    }
    // Turns the id into its full resource name, of the form package:id/entry. For example, if
    // ll_qq_parent exists but ll_wb_parent does not, the second lookup breaks out with id equal to
    // R.id.ll_wb_parent, and the message ends in id/ll_wb_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
