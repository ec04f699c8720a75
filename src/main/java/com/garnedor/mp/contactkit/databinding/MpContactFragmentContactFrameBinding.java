/*
 * Binds the contact frame layout, a LinearLayout root holding a FrameLayout content area and a
 * search region made of a RelativeLayout and two TextViews. inflate loads the layout, optionally
 * attaches it, then calls bind. bind finds the four children in order and either returns a fully
 * populated object or throws naming the first missing ID.
 */
package com.garnedor.mp.contactkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.contactkit.R;

public final class MpContactFragmentContactFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container expected to receive other content; it is found by the ID content_frame under the
   * root.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView search;

  @NonNull
  public final RelativeLayout searchArea;

  @NonNull
  public final TextView searchText;

  /**
   * Reached only from bind, once all four lookups have succeeded.
   */
  private MpContactFragmentContactFrameBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull TextView search,
      @NonNull RelativeLayout searchArea, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.search = search;
    this.searchArea = searchArea;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpContactFragmentContactFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpContactFragmentContactFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attaching is left to the optional addView
    // so the return value is the layout root.
    View root = inflater.inflate(R.layout.mp_contact_fragment_contact_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpContactFragmentContactFrameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id on the ID that failed and the
    // shared code after the block can report it.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Example: if search is present but searchArea is not, id holds searchArea at the break, and
      // the searchText lookup never runs.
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MpContactFragmentContactFrameBinding((LinearLayout) rootView, contentFrame,
          search, searchArea, searchText);
    }
    // The message concatenates a fixed prefix with the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
