/*
 * Binds the views of the mine_fragment_main layout, whose root is a NestedScrollView, to typed
 * public fields. inflate builds the tree and hands the root to bind. bind looks up each required
 * child by id in field-name order, stops at the first one it cannot find, and only then constructs
 * the binding. Every field of a constructed instance is therefore non-null, and getRoot always
 * returns the same NestedScrollView object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.AvatarImageView;

public final class MineFragmentMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and set once by the constructor from a lookup already checked for
   * null. Changing a view's class in the layout requires changing its field type here too, or the
   * lookup assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivIconBindAccount;

  @NonNull
  public final ImageView ivIconChangepwd;

  @NonNull
  public final ImageView ivIconMyfile;

  @NonNull
  public final ImageView ivIconSettings;

  @NonNull
  public final ImageView ivIconTheme;

  @NonNull
  public final ImageView ivIconZone;

  @NonNull
  public final ImageView ivNewMessagesSettings;

  @NonNull
  public final LinearLayout llZone;

  /**
   * lytAbout and rlSettings are ShapeRelativeLayout, while the other rl fields are plain
   * RelativeLayout. The declared type must match the class used under that id in the layout.
   */
  @NonNull
  public final ShapeRelativeLayout lytAbout;

  @NonNull
  public final RelativeLayout rlBindAccount;

  @NonNull
  public final RelativeLayout rlChangePwd;

  @NonNull
  public final RelativeLayout rlMycollect;

  @NonNull
  public final RelativeLayout rlMyfile;

  @NonNull
  public final RelativeLayout rlMyfileTop;

  @NonNull
  public final RelativeLayout rlNewMessagesSettings;

  @NonNull
  public final ShapeRelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlTheme;

  @NonNull
  public final TextView tvDepartmentMine;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMyfileCount;

  @NonNull
  public final TextView tvNameMine;

  @NonNull
  public final TextView tvPositionMine;

  @NonNull
  public final TextView tvUnreadcount;

  /**
   * Declared as plain View, so any view class under view_margin_placeholder passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewMarginPlaceholder;

  /**
   * Private and positional: only bind calls it. Arguments follow the field order. Several
   * parameters share a type, for example the ImageView and RelativeLayout groups, so a misordered
   * argument compiles and binds the wrong view.
   */
  private MineFragmentMainBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivAbout,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivIconBindAccount,
      @NonNull ImageView ivIconChangepwd, @NonNull ImageView ivIconMyfile,
      @NonNull ImageView ivIconSettings, @NonNull ImageView ivIconTheme,
      @NonNull ImageView ivIconZone, @NonNull ImageView ivNewMessagesSettings,
      @NonNull LinearLayout llZone, @NonNull ShapeRelativeLayout lytAbout,
      @NonNull RelativeLayout rlBindAccount, @NonNull RelativeLayout rlChangePwd,
      @NonNull RelativeLayout rlMycollect, @NonNull RelativeLayout rlMyfile,
      @NonNull RelativeLayout rlMyfileTop, @NonNull RelativeLayout rlNewMessagesSettings,
      @NonNull ShapeRelativeLayout rlSettings, @NonNull RelativeLayout rlTheme,
      @NonNull TextView tvDepartmentMine, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMyfileCount, @NonNull TextView tvNameMine,
      @NonNull TextView tvPositionMine, @NonNull TextView tvUnreadcount,
      @NonNull View viewMarginPlaceholder) {
    this.rootView = rootView;
    this.ivAbout = ivAbout;
    this.ivAvatar = ivAvatar;
    this.ivIconBindAccount = ivIconBindAccount;
    this.ivIconChangepwd = ivIconChangepwd;
    this.ivIconMyfile = ivIconMyfile;
    this.ivIconSettings = ivIconSettings;
    this.ivIconTheme = ivIconTheme;
    this.ivIconZone = ivIconZone;
    this.ivNewMessagesSettings = ivNewMessagesSettings;
    this.llZone = llZone;
    this.lytAbout = lytAbout;
    this.rlBindAccount = rlBindAccount;
    this.rlChangePwd = rlChangePwd;
    this.rlMycollect = rlMycollect;
    this.rlMyfile = rlMyfile;
    this.rlMyfileTop = rlMyfileTop;
    this.rlNewMessagesSettings = rlNewMessagesSettings;
    this.rlSettings = rlSettings;
    this.rlTheme = rlTheme;
    this.tvDepartmentMine = tvDepartmentMine;
    this.tvLikeCount = tvLikeCount;
    this.tvMyfileCount = tvMyfileCount;
    this.tvNameMine = tvNameMine;
    this.tvPositionMine = tvPositionMine;
    this.tvUnreadcount = tvUnreadcount;
    this.viewMarginPlaceholder = viewMarginPlaceholder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root's layout_ attributes do not become
    // layout params, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. parent, when given, only supplies the layout
    // params type. A true attachToParent with a null parent fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.mine_fragment_main, parent, false);
    if (attachToParent) {
      // The view joins parent before bind validates it, so a missing-view exception leaves the
      // partly usable root already in the container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out of this labeled block skips the return, and execution falls through to the
    // error path with id still set to the failed lookup.
    missingId: {
      // Lookup order follows the field names, and only the first missing id is reported. For
      // example, if rl_theme and tv_unreadcount are both missing, id stops at R.id.rl_theme and
      // tv_unreadcount is never checked.
      id = R.id.ivAbout;
      // findChildViewById searches below rootView, and the result is cast to ImageView at this
      // assignment. A view of another type under this id throws ClassCastException instead of
      // returning null.
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon_bind_account;
      ImageView ivIconBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBindAccount == null) {
        break missingId;
      }

      id = R.id.iv_icon_changepwd;
      ImageView ivIconChangepwd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconChangepwd == null) {
        break missingId;
      }

      id = R.id.iv_icon_myfile;
      ImageView ivIconMyfile = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMyfile == null) {
        break missingId;
      }

      id = R.id.iv_icon_settings;
      ImageView ivIconSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSettings == null) {
        break missingId;
      }

      id = R.id.iv_icon_theme;
      ImageView ivIconTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTheme == null) {
        break missingId;
      }

      id = R.id.iv_icon_zone;
      ImageView ivIconZone = ViewBindings.findChildViewById(rootView, id);
      if (ivIconZone == null) {
        break missingId;
      }

      id = R.id.iv_new_messages_settings;
      ImageView ivNewMessagesSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMessagesSettings == null) {
        break missingId;
      }

      id = R.id.ll_zone;
      LinearLayout llZone = ViewBindings.findChildViewById(rootView, id);
      if (llZone == null) {
        break missingId;
      }

      id = R.id.lytAbout;
      ShapeRelativeLayout lytAbout = ViewBindings.findChildViewById(rootView, id);
      if (lytAbout == null) {
        break missingId;
      }

      id = R.id.rl_bind_account;
      RelativeLayout rlBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlBindAccount == null) {
        break missingId;
      }

      id = R.id.rl_change_pwd;
      RelativeLayout rlChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePwd == null) {
        break missingId;
      }

      id = R.id.rl_mycollect;
      RelativeLayout rlMycollect = ViewBindings.findChildViewById(rootView, id);
      if (rlMycollect == null) {
        break missingId;
      }

      id = R.id.rl_myfile;
      RelativeLayout rlMyfile = ViewBindings.findChildViewById(rootView, id);
      if (rlMyfile == null) {
        break missingId;
      }

      id = R.id.rl_myfile_top;
      RelativeLayout rlMyfileTop = ViewBindings.findChildViewById(rootView, id);
      if (rlMyfileTop == null) {
        break missingId;
      }

      id = R.id.rl_new_messages_settings;
      RelativeLayout rlNewMessagesSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlNewMessagesSettings == null) {
        break missingId;
      }

      id = R.id.rl_settings;
      ShapeRelativeLayout rlSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlSettings == null) {
        break missingId;
      }

      id = R.id.rl_theme;
      RelativeLayout rlTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlTheme == null) {
        break missingId;
      }

      id = R.id.tv_department_mine;
      TextView tvDepartmentMine = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentMine == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_myfile_count;
      TextView tvMyfileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyfileCount == null) {
        break missingId;
      }

      id = R.id.tv_name_mine;
      TextView tvNameMine = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMine == null) {
        break missingId;
      }

      id = R.id.tv_position_mine;
      TextView tvPositionMine = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionMine == null) {
        break missingId;
      }

      id = R.id.tv_unreadcount;
      TextView tvUnreadcount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadcount == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all twenty-six views were found.
      id = R.id.view_margin_placeholder;
      View viewMarginPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginPlaceholder == null) {
        break missingId;
      }

      // The NestedScrollView cast is applied only after all child lookups, so a wrong root type is
      // detected last.
      return new MineFragmentMainBinding((NestedScrollView) rootView, ivAbout, ivAvatar,
          ivIconBindAccount, ivIconChangepwd, ivIconMyfile, ivIconSettings, ivIconTheme, ivIconZone,
          ivNewMessagesSettings, llZone, lytAbout, rlBindAccount, rlChangePwd, rlMycollect,
          rlMyfile, rlMyfileTop, rlNewMessagesSettings, rlSettings, rlTheme, tvDepartmentMine,
          tvLikeCount, tvMyfileCount, tvNameMine, tvPositionMine, tvUnreadcount,
          viewMarginPlaceholder);
    }
    // The message carries the full package:type/entry resource name of the missing id, for example
    // one ending in ":id/rl_theme".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
