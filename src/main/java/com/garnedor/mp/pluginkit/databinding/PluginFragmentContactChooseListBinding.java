/*
 * Binds the contact choose list layout: its root LinearLayout, a ListView, a PinYinSlideView and a
 * TextView. The inflate overloads build the tree and call bind. bind checks the three children by
 * id in order and throws on the first one absent, while the root itself needs no lookup.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.pluginkit.contactselect.widget.PinYinSlideView;

public final class PluginFragmentContactChooseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final LinearLayout linContactParent;

  @NonNull
  public final ListView listListdatafragment;

  @NonNull
  public final PinYinSlideView pinYinSlideView;

  @NonNull
  public final TextView textTitleListdatafragment;

  private PluginFragmentContactChooseListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContactParent, @NonNull ListView listListdatafragment,
      @NonNull PinYinSlideView pinYinSlideView, @NonNull TextView textTitleListdatafragment) {
    this.rootView = rootView;
    this.linContactParent = linContactParent;
    this.listListdatafragment = listListdatafragment;
    this.pinYinSlideView = pinYinSlideView;
    this.textTitleListdatafragment = textTitleListdatafragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginFragmentContactChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginFragmentContactChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plugin_fragment_contact_choose_list, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginFragmentContactChooseListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The root is this view itself, so it is cast rather than searched for and can never be the
      // missing id.
      LinearLayout linContactParent = (LinearLayout) rootView;

      id = R.id.list_listdatafragment;
      ListView listListdatafragment = ViewBindings.findChildViewById(rootView, id);
      if (listListdatafragment == null) {
        break missingId;
      }

      id = R.id.pinYinSlideView;
      PinYinSlideView pinYinSlideView = ViewBindings.findChildViewById(rootView, id);
      if (pinYinSlideView == null) {
        break missingId;
      }

      id = R.id.text_title_listdatafragment;
      TextView textTitleListdatafragment = ViewBindings.findChildViewById(rootView, id);
      if (textTitleListdatafragment == null) {
        break missingId;
      }

      return new PluginFragmentContactChooseListBinding((LinearLayout) rootView, linContactParent,
          listListdatafragment, pinYinSlideView, textTitleListdatafragment);
    }
    // id still holds the lookup that failed, and its resource name goes into the message. For
    // example, it is R.id.pinYinSlideView when only the ListView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
