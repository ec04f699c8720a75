/*
 * Holds typed references to the views of R.layout.plugin_activity_grouplist. inflate builds the
 * view tree and passes its root to bind, which looks up each of the eight child views by id in a
 * fixed order. Once all are found, bind stores them in the final fields of a new instance. If any
 * lookup fails, bind throws instead of returning a partial binding.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.uicore.customview.HttpNoticeView;
import com.garnedor.mp.uicore.customview.NoScrollListView;

public final class PluginActivityGrouplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollListView listGrroupListCreate;

  @NonNull
  public final NoScrollListView listGrroupListInside;

  @NonNull
  public final RecyclerView memberContainer;

  @NonNull
  public final HttpNoticeView rlHttpNotice;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGrouplistCreate;

  @NonNull
  public final TextView tvGrouplistInside;

  private PluginActivityGrouplistBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollListView listGrroupListCreate,
      @NonNull NoScrollListView listGrroupListInside, @NonNull RecyclerView memberContainer,
      @NonNull HttpNoticeView rlHttpNotice, @NonNull TitleBar titleBar, @NonNull TextView tvConfirm,
      @NonNull TextView tvGrouplistCreate, @NonNull TextView tvGrouplistInside) {
    this.rootView = rootView;
    this.listGrroupListCreate = listGrroupListCreate;
    this.listGrroupListInside = listGrroupListInside;
    this.memberContainer = memberContainer;
    this.rlHttpNotice = rlHttpNotice;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvGrouplistCreate = tvGrouplistCreate;
    this.tvGrouplistInside = tvGrouplistInside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginActivityGrouplistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginActivityGrouplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when asked to attach, so the inflated root itself is
    // returned and then added explicitly below; parent is still used to build the layout
    // parameters.
    View root = inflater.inflate(R.layout.plugin_activity_grouplist, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginActivityGrouplistBinding bind(@NonNull View rootView) {
    // id holds the id of the view being looked up, so after a break it names the view that was
    // missing.
    int id;
    // Each break leaves this labelled block early and falls through to the exception below; only a
    // complete set of lookups reaches the return.
    missingId: {
      id = R.id.list_grroupList_create;
      NoScrollListView listGrroupListCreate = ViewBindings.findChildViewById(rootView, id);
      if (listGrroupListCreate == null) {
        break missingId;
      }

      id = R.id.list_grroupList_inside;
      NoScrollListView listGrroupListInside = ViewBindings.findChildViewById(rootView, id);
      if (listGrroupListInside == null) {
        break missingId;
      }

      id = R.id.member_container;
      RecyclerView memberContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberContainer == null) {
        break missingId;
      }

      id = R.id.rl_http_notice;
      HttpNoticeView rlHttpNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlHttpNotice == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_grouplist_create;
      TextView tvGrouplistCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvGrouplistCreate == null) {
        break missingId;
      }

      id = R.id.tv_grouplist_inside;
      TextView tvGrouplistInside = ViewBindings.findChildViewById(rootView, id);
      if (tvGrouplistInside == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PluginActivityGrouplistBinding((LinearLayout) rootView, listGrroupListCreate,
          listGrroupListInside, memberContainer, rlHttpNotice, titleBar, tvConfirm,
          tvGrouplistCreate, tvGrouplistInside);
    }
    // For example, if rl_http_notice is absent, the first three lookups succeed, id ends as
    // R.id.rl_http_notice, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
