/*
 * Binds the list-data layout: a LinearLayout root holding a RecyclerView, a SwipeRefreshLayout and
 * a title TextView. inflate loads the layout, optionally attaches it to the given parent, and
 * passes the root to bind. bind takes the root as one field, then looks up the other three
 * children in order. It throws a NullPointerException naming the first ID that is not found, so
 * every public field is non-null on any returned object.
 */
package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.contactkit.R;

public final class MpContactFragmentListDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, because bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout linContactParent;

  /**
   * 列表
   */
  @NonNull
  public final RecyclerView listListdatafragment;

  @NonNull
  public final SwipeRefreshLayout refreshLoadmoreLayout;

  @NonNull
  public final TextView textTitleListdatafragment;

  private MpContactFragmentListDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContactParent, @NonNull RecyclerView listListdatafragment,
      @NonNull SwipeRefreshLayout refreshLoadmoreLayout,
      @NonNull TextView textTitleListdatafragment) {
    this.rootView = rootView;
    this.linContactParent = linContactParent;
    this.listListdatafragment = listListdatafragment;
    this.refreshLoadmoreLayout = refreshLoadmoreLayout;
    this.textTitleListdatafragment = textTitleListdatafragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpContactFragmentListDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactFragmentListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; the parent is used only to build
    // layout parameters.
    View root = inflater.inflate(R.layout.mp_contact_fragment_list_data, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactFragmentListDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup and throws ClassCastException if the layout root is not a
      // LinearLayout. Because this field is never looked up, it is never the one reported missing.
      LinearLayout linContactParent = (LinearLayout) rootView;

      id = R.id.list_listdatafragment;
      RecyclerView listListdatafragment = ViewBindings.findChildViewById(rootView, id);
      if (listListdatafragment == null) {
        break missingId;
      }

      // Checked after the list, so when both are absent the message names list_listdatafragment.
      id = R.id.refreshLoadmoreLayout;
      SwipeRefreshLayout refreshLoadmoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoadmoreLayout == null) {
        break missingId;
      }

      id = R.id.text_title_listdatafragment;
      TextView textTitleListdatafragment = ViewBindings.findChildViewById(rootView, id);
      if (textTitleListdatafragment == null) {
        break missingId;
      }

      return new MpContactFragmentListDataBinding((LinearLayout) rootView, linContactParent,
          listListdatafragment, refreshLoadmoreLayout, textTitleListdatafragment);
    }
    // Resolves the failed numeric ID to its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
