/*
 * Binds the mp_uicore_popwindow_navigation_sheet layout, a LinearLayout carrying three Buttons, to
 * public final fields. inflate builds the tree and calls bind. bind finds vBaidu, vGaode and
 * vTengxun in that order and builds the holder only when all three exist.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;

public final class MpUicorePopwindowNavigationSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three button fields are set once in the constructor and never reassigned, so they stay
   * tied to the tree that was bound.
   */
  @NonNull
  public final Button vBaidu;

  @NonNull
  public final Button vGaode;

  @NonNull
  public final Button vTengxun;

  private MpUicorePopwindowNavigationSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button vBaidu, @NonNull Button vGaode, @NonNull Button vTengxun) {
    this.rootView = rootView;
    this.vBaidu = vBaidu;
    this.vGaode = vGaode;
    this.vTengxun = vTengxun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpUicorePopwindowNavigationSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpUicorePopwindowNavigationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent serves only for layout params; whether to attach is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.mp_uicore_popwindow_navigation_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpUicorePopwindowNavigationSheetBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of the labeled block, skipping the return and landing on the
    // throw with id still holding the ID just tried. For example, it names v_gaode when only that
    // button is missing.
    missingId: {
      id = R.id.v_baidu;
      Button vBaidu = ViewBindings.findChildViewById(rootView, id);
      if (vBaidu == null) {
        break missingId;
      }

      id = R.id.v_gaode;
      Button vGaode = ViewBindings.findChildViewById(rootView, id);
      if (vGaode == null) {
        break missingId;
      }

      id = R.id.v_tengxun;
      Button vTengxun = ViewBindings.findChildViewById(rootView, id);
      if (vTengxun == null) {
        break missingId;
      }

      return new MpUicorePopwindowNavigationSheetBinding((LinearLayout) rootView, vBaidu, vGaode,
          vTengxun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
