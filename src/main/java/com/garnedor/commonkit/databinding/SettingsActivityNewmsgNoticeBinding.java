/*
 * Inflates or wraps the settings_activity_newmsg_notice layout and keeps its LinearLayout root
 * plus ten views found beneath it. Among them are three SwitchButton instances and two views held
 * only as plain View. Either inflate overload leads to bind, which checks each id in turn and
 * bails out on the first absent one with a NullPointerException carrying its resource name;
 * otherwise it calls the private constructor. A binding object therefore exists only when all ten
 * views were found.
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
import com.garnedor.mp.uicore.customview.switchbutton.SwitchButton;

public final class SettingsActivityNewmsgNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only the null check
   * can fail for it.
   */
  @NonNull
  public final View line1NewNoticeActivity;

  @NonNull
  public final View line2NewNoticeActivity;

  @NonNull
  public final LinearLayout llNotice;

  /**
   * The lookup casts to SwitchButton, so the view under sb_news_notice must be one or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton sbNewsNotice;

  @NonNull
  public final SwitchButton sbShakeNotice;

  @NonNull
  public final SwitchButton sbVoiceNotice;

  @NonNull
  public final LinearLayout shakeNewNoticeActivity;

  @NonNull
  public final TextView textGestureActivity;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout voiceNewNoticeActivity;

  /**
   * Called only from bind once all ten references are known to be non-null. It assigns them
   * without further checks.
   */
  private SettingsActivityNewmsgNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull View line1NewNoticeActivity, @NonNull View line2NewNoticeActivity,
      @NonNull LinearLayout llNotice, @NonNull SwitchButton sbNewsNotice,
      @NonNull SwitchButton sbShakeNotice, @NonNull SwitchButton sbVoiceNotice,
      @NonNull LinearLayout shakeNewNoticeActivity, @NonNull TextView textGestureActivity,
      @NonNull TitleBar titleBar, @NonNull LinearLayout voiceNewNoticeActivity) {
    this.rootView = rootView;
    this.line1NewNoticeActivity = line1NewNoticeActivity;
    this.line2NewNoticeActivity = line2NewNoticeActivity;
    this.llNotice = llNotice;
    this.sbNewsNotice = sbNewsNotice;
    this.sbShakeNotice = sbShakeNotice;
    this.sbVoiceNotice = sbVoiceNotice;
    this.shakeNewNoticeActivity = shakeNewNoticeActivity;
    this.textGestureActivity = textGestureActivity;
    this.titleBar = titleBar;
    this.voiceNewNoticeActivity = voiceNewNoticeActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityNewmsgNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityNewmsgNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but the inflater never attaches here,
    // so the returned root is this layout's own LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.settings_activity_newmsg_notice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityNewmsgNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out here with id still set, which routes to the resource-name
    // lookup and exception below; the return inside the block is the only other exit. For example,
    // if line1_NewNoticeActivity is found but line2_NewNoticeActivity is not, the message names
    // the second.
    missingId: {
      id = R.id.line1_NewNoticeActivity;
      View line1NewNoticeActivity = ViewBindings.findChildViewById(rootView, id);
      if (line1NewNoticeActivity == null) {
        break missingId;
      }

      id = R.id.line2_NewNoticeActivity;
      View line2NewNoticeActivity = ViewBindings.findChildViewById(rootView, id);
      if (line2NewNoticeActivity == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.sb_news_notice;
      SwitchButton sbNewsNotice = ViewBindings.findChildViewById(rootView, id);
      if (sbNewsNotice == null) {
        break missingId;
      }

      id = R.id.sb_shake_notice;
      SwitchButton sbShakeNotice = ViewBindings.findChildViewById(rootView, id);
      if (sbShakeNotice == null) {
        break missingId;
      }

      id = R.id.sb_voice_notice;
      SwitchButton sbVoiceNotice = ViewBindings.findChildViewById(rootView, id);
      if (sbVoiceNotice == null) {
        break missingId;
      }

      id = R.id.shake_NewNoticeActivity;
      LinearLayout shakeNewNoticeActivity = ViewBindings.findChildViewById(rootView, id);
      if (shakeNewNoticeActivity == null) {
        break missingId;
      }

      id = R.id.text_GestureActivity;
      TextView textGestureActivity = ViewBindings.findChildViewById(rootView, id);
      if (textGestureActivity == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.voice_NewNoticeActivity;
      LinearLayout voiceNewNoticeActivity = ViewBindings.findChildViewById(rootView, id);
      if (voiceNewNoticeActivity == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of another type, before the
      // constructor runs.
      return new SettingsActivityNewmsgNoticeBinding((LinearLayout) rootView,
          line1NewNoticeActivity, line2NewNoticeActivity, llNotice, sbNewsNotice, sbShakeNotice,
          sbVoiceNotice, shakeNewNoticeActivity, textGestureActivity, titleBar,
          voiceNewNoticeActivity);
    }
    // Reached only on failure, so a successful bind never resolves a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
