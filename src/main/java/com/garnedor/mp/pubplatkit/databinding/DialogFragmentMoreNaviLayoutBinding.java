/*
 * Binds the dialog_fragment_more_navi_layout layout to typed fields: a LinearLayout root holding
 * two LinearLayout sections and two TextViews. inflate builds the view tree and passes it to bind.
 * bind looks up each child by id and throws as soon as one is absent, so a caller gets either a
 * complete binding or an exception.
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

import com.garnedor.mp.pubplatkit.R;

public final class DialogFragmentMoreNaviLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomize;

  @NonNull
  public final LinearLayout llRecentUsed;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMore;

  private DialogFragmentMoreNaviLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomize, @NonNull LinearLayout llRecentUsed,
      @NonNull TextView tvCancel, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.llCustomize = llCustomize;
    this.llRecentUsed = llRecentUsed;
    this.tvCancel = tvCancel;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMoreNaviLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMoreNaviLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root takes layout params from parent, then adds it by hand when
    // asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_more_navi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMoreNaviLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path; id still holds the last id
    // tried, which names the missing view.
    missingId: {
      id = R.id.llCustomize;
      LinearLayout llCustomize = ViewBindings.findChildViewById(rootView, id);
      if (llCustomize == null) {
        break missingId;
      }

      id = R.id.llRecentUsed;
      LinearLayout llRecentUsed = ViewBindings.findChildViewById(rootView, id);
      if (llRecentUsed == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogFragmentMoreNaviLayoutBinding((LinearLayout) rootView, llCustomize,
          llRecentUsed, tvCancel, tvMore);
    }
    // getResourceName turns the numeric id into its full resource name for the message, in the
    // form package:id/tvMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
