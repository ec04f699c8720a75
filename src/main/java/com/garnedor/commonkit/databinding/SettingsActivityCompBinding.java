/*
 * Holds typed references to five child views of the settings_activity_comp layout (a TextView, a
 * ListView, a PullToRefreshLayout, an EditText and a TitleBar) under a LinearLayout root. inflate
 * builds the layout and passes its root to bind. bind looks the five views up by id and throws a
 * NullPointerException naming the first absent one, and since only bind creates instances, every
 * field is non-null.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.customview.pulltorefresh.PullToRefreshLayout;

/**
 * Bindings class for settings_activity_comp.
 */
public final class SettingsActivityCompBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyQuit;

  @NonNull
  public final ListView lvCompanyList;

  /**
   * The field keeps the custom PullToRefreshLayout type, so its own methods need no cast.
   */
  @NonNull
  public final PullToRefreshLayout pullRefresh;

  @NonNull
  public final EditText searchComp;

  @NonNull
  public final TitleBar titleBar;

  private SettingsActivityCompBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyQuit, @NonNull ListView lvCompanyList,
      @NonNull PullToRefreshLayout pullRefresh, @NonNull EditText searchComp,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.companyQuit = companyQuit;
    this.lvCompanyList = lvCompanyList;
    this.pullRefresh = pullRefresh;
    this.searchComp = searchComp;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityCompBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityCompBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the layout's LinearLayout rather than the parent, and
    // the optional addView follows separately.
    View root = inflater.inflate(R.layout.settings_activity_comp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityCompBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run company_quit, lv_company_list, pull_refresh, search_comp, then titleBar. If
    // search_comp and titleBar are both missing, id is R.id.search_comp at the break, and only
    // that name reaches the message.
    missingId: {
      id = R.id.company_quit;
      TextView companyQuit = ViewBindings.findChildViewById(rootView, id);
      if (companyQuit == null) {
        break missingId;
      }

      id = R.id.lv_company_list;
      ListView lvCompanyList = ViewBindings.findChildViewById(rootView, id);
      if (lvCompanyList == null) {
        break missingId;
      }

      id = R.id.pull_refresh;
      PullToRefreshLayout pullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullRefresh == null) {
        break missingId;
      }

      id = R.id.search_comp;
      EditText searchComp = ViewBindings.findChildViewById(rootView, id);
      if (searchComp == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new SettingsActivityCompBinding((LinearLayout) rootView, companyQuit, lvCompanyList,
          pullRefresh, searchComp, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
