/*
 * Binds plugin_activity_person_choose: a LinearLayout root plus eight required children, among
 * them a RecyclerView, three TextViews and a TitleBar from the com.hjq.bar library. inflate
 * creates the view tree from the layout resource and passes its root to bind. bind looks up the
 * children one at a time in a fixed order and builds the binding only when every lookup succeeds.
 * The fields are final and set once in the constructor, so callers read the same views for as long
 * as they keep the binding.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.mp.pluginkit.R;

public final class PluginActivityPersonChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView memberContainer;

  @NonNull
  public final TextView search;

  @NonNull
  public final RelativeLayout searchArea;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final LinearLayout vBottom;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private PluginActivityPersonChooseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull RecyclerView memberContainer,
      @NonNull TextView search, @NonNull RelativeLayout searchArea, @NonNull TextView searchText,
      @NonNull TitleBar titleBar, @NonNull TextView tvConfirm, @NonNull LinearLayout vBottom) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.memberContainer = memberContainer;
    this.search = search;
    this.searchArea = searchArea;
    this.searchText = searchText;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginActivityPersonChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginActivityPersonChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the caller asked for, because the root is added by addView
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.plugin_activity_person_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginActivityPersonChooseBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // content_frame is checked first, so when a wholly different layout is passed in, the error
      // names content_frame.
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.member_container;
      RecyclerView memberContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberContainer == null) {
        break missingId;
      }

      // search, searchArea and searchText are separate ids, and each must resolve to its own view.
      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchArea;
      RelativeLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The titleBar view must be a TitleBar or a subclass of it; any other class throws
      // ClassCastException when assigned here.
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

      // v_bottom is the last lookup, so it is reported only when every earlier view exists.
      id = R.id.v_bottom;
      LinearLayout vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // search, searchText and tvConfirm share the TextView type, so a swapped argument would
      // still compile; this order has to match the constructor's parameters.
      return new PluginActivityPersonChooseBinding((LinearLayout) rootView, contentFrame,
          memberContainer, search, searchArea, searchText, titleBar, tvConfirm, vBottom);
    }
    // id holds the value set just before the failing lookup, which is the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
