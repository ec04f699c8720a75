/*
 * Binds the choose-list layout: a LinearLayout root holding a ShapeRecyclerView, a
 * SwipeRefreshLayout and a title TextView. inflate loads the layout, adds it to the parent only on
 * request, and hands the root to bind. bind casts the root, then checks the three children in a
 * fixed order. It throws a NullPointerException naming the first ID it could not find, so a
 * half-bound object is never returned.
 */
package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.garnedor.mp.contactkit.R;

public final class MpContactFragmentChooseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView. bind takes it from the root itself rather than from a
   * lookup, so this view can never be the one reported missing.
   */
  @NonNull
  public final LinearLayout linContactParent;

  /**
   * 列表
   */
  @NonNull
  public final ShapeRecyclerView listListdatafragment;

  @NonNull
  public final SwipeRefreshLayout refreshLoadmoreLayout;

  @NonNull
  public final TextView textTitleListdatafragment;

  private MpContactFragmentChooseListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContactParent, @NonNull ShapeRecyclerView listListdatafragment,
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
  public static MpContactFragmentChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactFragmentChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root rather than the parent; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.mp_contact_fragment_choose_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactFragmentChooseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No search is needed for this field. The cast throws ClassCastException before any lookup
      // if the layout root is not a LinearLayout.
      LinearLayout linContactParent = (LinearLayout) rootView;

      // The lookup order decides which ID is reported when several are absent. If both the list
      // and the title are missing, only list_listdatafragment is named.
      id = R.id.list_listdatafragment;
      ShapeRecyclerView listListdatafragment = ViewBindings.findChildViewById(rootView, id);
      if (listListdatafragment == null) {
        break missingId;
      }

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

      return new MpContactFragmentChooseListBinding((LinearLayout) rootView, linContactParent,
          listListdatafragment, refreshLoadmoreLayout, textTitleListdatafragment);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
