/*
 * Binds the text size popup list layout: a LinearLayout root that must contain one ListView. Each
 * inflate overload inflates the layout and passes it to bind. bind finds the ListView by its list
 * id, throwing a NullPointerException that names the id when it is absent.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class MpUicoreTextsizePopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listTextSizePop;

  /**
   * Private; bind is the only caller, after the ListView lookup succeeds.
   */
  private MpUicoreTextsizePopListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listTextSizePop) {
    this.rootView = rootView;
    this.listTextSizePop = listTextSizePop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicoreTextsizePopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicoreTextsizePopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes the layout params, then added by hand. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mp_uicore_textsize_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicoreTextsizePopListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A single lookup, so a failure always names list_textSize_pop.
    missingId: {
      id = R.id.list_textSize_pop;
      ListView listTextSizePop = ViewBindings.findChildViewById(rootView, id);
      if (listTextSizePop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MpUicoreTextsizePopListBinding((LinearLayout) rootView, listTextSizePop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
