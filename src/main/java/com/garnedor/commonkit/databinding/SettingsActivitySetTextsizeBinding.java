/*
 * Binds the settings text-size screen's layout to typed fields: the `inflate` overloads create the
 * view tree and hand it to `bind`, which looks up each required child by ID and builds the binding
 * through the private constructor. `bind` either fills every field or throws, so a returned
 * binding never holds a missing child view.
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
import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.fontsliderbar.FontSliderBar;
import com.garnedor.mp.uicore.customview.switchbutton.SwitchButton;

public final class SettingsActivitySetTextsizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentMsgView;

  @NonNull
  public final FontSliderBar fontSliderBar;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final SwitchButton sbBigFont;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChatcontent;

  @NonNull
  public final TextView tvChatcontent1;

  @NonNull
  public final TextView tvChatcontent3;

  /**
   * Private, so the only way to get an instance is through `bind`, which passes views it has
   * already checked for null.
   */
  private SettingsActivitySetTextsizeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentMsgView, @NonNull FontSliderBar fontSliderBar,
      @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2, @NonNull ImageView ivUserhead,
      @NonNull SwitchButton sbBigFont, @NonNull TitleBar titleBar, @NonNull TextView tvChatcontent,
      @NonNull TextView tvChatcontent1, @NonNull TextView tvChatcontent3) {
    this.rootView = rootView;
    this.contentMsgView = contentMsgView;
    this.fontSliderBar = fontSliderBar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivUserhead = ivUserhead;
    this.sbBigFont = sbBigFont;
    this.titleBar = titleBar;
    this.tvChatcontent = tvChatcontent;
    this.tvChatcontent1 = tvChatcontent1;
    this.tvChatcontent3 = tvChatcontent3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivitySetTextsizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and `attachToParent` false, so the root is
    // returned detached and its layout params are not worked out from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivitySetTextsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false here; attaching is done by hand below, because inflating
    // with attach true would return the parent rather than this layout's own root. A true
    // `attachToParent` therefore needs a non-null `parent`, or `addView` fails.
    View root = inflater.inflate(R.layout.settings_activity_set_textsize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivitySetTextsizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in `id` before checking it, so a `break` out of this block leaves
    // `id` holding the first required view that was not found.
    missingId: {
      id = R.id.content_msg_view;
      RelativeLayout contentMsgView = ViewBindings.findChildViewById(rootView, id);
      if (contentMsgView == null) {
        break missingId;
      }

      id = R.id.fontSliderBar;
      FontSliderBar fontSliderBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSliderBar == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.sbBigFont;
      SwitchButton sbBigFont = ViewBindings.findChildViewById(rootView, id);
      if (sbBigFont == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent1;
      TextView tvChatcontent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChatcontent1 == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent3;
      TextView tvChatcontent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChatcontent3 == null) {
        break missingId;
      }

      // Every lookup passed at this point. The root is cast to `LinearLayout`, so binding a view
      // whose root is a different type throws `ClassCastException`.
      return new SettingsActivitySetTextsizeBinding((LinearLayout) rootView, contentMsgView,
          fontSliderBar, ivAvatar1, ivAvatar2, ivUserhead, sbBigFont, titleBar, tvChatcontent,
          tvChatcontent1, tvChatcontent3);
    }
    // Turns the numeric ID into its resource name, so the exception text names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
