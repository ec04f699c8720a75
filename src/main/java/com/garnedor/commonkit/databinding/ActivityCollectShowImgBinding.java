/*
 * Holds the image viewer layout's root together with a download icon, a loading spinner and a
 * paging view. inflate builds the tree from the layout resource and passes it to bind, which
 * checks the three child IDs in a fixed order and either returns a fully filled binding or throws,
 * naming the first ID not found.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garnedor.commonkit.R;

public final class ActivityCollectShowImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind after all three views have been found.
   */
  private ActivityCollectShowImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDownload, @NonNull ProgressBar progressLoading,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgDownload = imgDownload;
    this.progressLoading = progressLoading;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true but parent null, addView below throws a NullPointerException; with
    // a parent and false, the root gets parent's layout params but stays detached.
    View root = inflater.inflate(R.layout.activity_collect_show_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectShowImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree whose top element is another type
      // fails with a ClassCastException instead of the missing-ID error.
      return new ActivityCollectShowImgBinding((RelativeLayout) rootView, imgDownload,
          progressLoading, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
