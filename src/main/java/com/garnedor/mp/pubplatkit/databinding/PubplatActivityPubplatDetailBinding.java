/*
 * Binds the pubplat_activity_pubplat_detail layout to typed fields for its LinearLayout root and
 * eight child views: two switch buttons, an avatar, a LinearLayout row, a title bar and three
 * TextViews. inflate creates the view tree and hands it to bind. bind checks each id in turn and
 * throws on the first one that is missing. The constructor is private, so every instance comes
 * from bind and holds only views it found.
 */
package com.garnedor.mp.pubplatkit.databinding;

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
import com.garnedor.mp.pubplatkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;
import com.garnedor.mp.uicore.customview.switchbutton.SwitchButton;

public final class PubplatActivityPubplatDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public and final, so callers reach each child view directly without further
   * lookups.
   */
  @NonNull
  public final SwitchButton cusbtnSs;

  @NonNull
  public final AvatarImageView ivPdAvatar;

  @NonNull
  public final LinearLayout reNewNoice;

  @NonNull
  public final SwitchButton switchbuttonTopchatGCI;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHistore;

  @NonNull
  public final TextView tvPdIntroduce;

  @NonNull
  public final TextView tvPdName;

  private PubplatActivityPubplatDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton cusbtnSs, @NonNull AvatarImageView ivPdAvatar,
      @NonNull LinearLayout reNewNoice, @NonNull SwitchButton switchbuttonTopchatGCI,
      @NonNull TitleBar titleBar, @NonNull TextView tvHistore, @NonNull TextView tvPdIntroduce,
      @NonNull TextView tvPdName) {
    this.rootView = rootView;
    this.cusbtnSs = cusbtnSs;
    this.ivPdAvatar = ivPdAvatar;
    this.reNewNoice = reNewNoice;
    this.switchbuttonTopchatGCI = switchbuttonTopchatGCI;
    this.titleBar = titleBar;
    this.tvHistore = tvHistore;
    this.tvPdIntroduce = tvPdIntroduce;
    this.tvPdName = tvPdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubplatActivityPubplatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubplatActivityPubplatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first, then added by hand when attachToParent is true; that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pubplat_activity_pubplat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubplatActivityPubplatDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so when several ids are missing only the first is reported;
    // with both cusbtn_ss and tv_pd_name absent, the message names cusbtn_ss.
    missingId: {
      id = R.id.cusbtn_ss;
      SwitchButton cusbtnSs = ViewBindings.findChildViewById(rootView, id);
      if (cusbtnSs == null) {
        break missingId;
      }

      id = R.id.iv_pd_avatar;
      AvatarImageView ivPdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPdAvatar == null) {
        break missingId;
      }

      id = R.id.re_new_noice;
      LinearLayout reNewNoice = ViewBindings.findChildViewById(rootView, id);
      if (reNewNoice == null) {
        break missingId;
      }

      id = R.id.switchbutton_topchat_GCI;
      SwitchButton switchbuttonTopchatGCI = ViewBindings.findChildViewById(rootView, id);
      if (switchbuttonTopchatGCI == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_histore;
      TextView tvHistore = ViewBindings.findChildViewById(rootView, id);
      if (tvHistore == null) {
        break missingId;
      }

      id = R.id.tv_pd_introduce;
      TextView tvPdIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPdIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_pd_name;
      TextView tvPdName = ViewBindings.findChildViewById(rootView, id);
      if (tvPdName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PubplatActivityPubplatDetailBinding((LinearLayout) rootView, cusbtnSs,
          ivPdAvatar, reNewNoice, switchbuttonTopchatGCI, titleBar, tvHistore, tvPdIntroduce,
          tvPdName);
    }
    // id holds the id whose lookup failed, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
