/*
 * Binds the collection screen's layout: a refreshable list, a title bar, ten text views and nine
 * plain line views, all held as final fields beside a ConstraintLayout root. inflate builds the
 * tree from the collection layout resource and always routes through bind, which looks up all
 * twenty-two children in a fixed order. A binding is returned only when every lookup succeeds;
 * otherwise bind throws a NullPointerException carrying the resource name of the first absent
 * view. Callers must therefore keep the layout and this class in step: removing any listed ID from
 * the layout makes every bind fail.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.garnedor.commonkit.R;

/**
 * Each public field is fixed at construction and non-null, so callers may use them without checks
 * for the binding's lifetime.
 */
public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list and its refresh container are separate fields, so callers reach the RecyclerView
   * directly rather than through the refresh layout.
   */
  @NonNull
  public final RecyclerView rvListCollection;

  @NonNull
  public final SwipeRefreshLayout srlFresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Ten text views follow, each bound by its own ID; none is optional, so a layout lacking any one
   * makes bind throw.
   */
  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvZone;

  /**
   * Line views are typed as plain View, so any widget type carrying these IDs in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  @NonNull
  public final View vLine7;

  @NonNull
  public final View vLine8;

  @NonNull
  public final View vThickLine;

  /**
   * Private, so the only way to get an instance is bind, which guarantees each of the twenty-two
   * arguments was found.
   */
  private ActivityCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvListCollection, @NonNull SwipeRefreshLayout srlFresh,
      @NonNull TitleBar titleBar, @NonNull TextView tvAll, @NonNull TextView tvAudio,
      @NonNull TextView tvCard, @NonNull TextView tvFile, @NonNull TextView tvLink,
      @NonNull TextView tvLocation, @NonNull TextView tvNews, @NonNull TextView tvPicture,
      @NonNull TextView tvText, @NonNull TextView tvZone, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4, @NonNull View vLine5,
      @NonNull View vLine6, @NonNull View vLine7, @NonNull View vLine8,
      @NonNull View vThickLine) {
    this.rootView = rootView;
    this.rvListCollection = rvListCollection;
    this.srlFresh = srlFresh;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvAudio = tvAudio;
    this.tvCard = tvCard;
    this.tvFile = tvFile;
    this.tvLink = tvLink;
    this.tvLocation = tvLocation;
    this.tvNews = tvNews;
    this.tvPicture = tvPicture;
    this.tvText = tvText;
    this.tvZone = tvZone;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
    this.vLine7 = vLine7;
    this.vLine8 = vLine8;
    this.vThickLine = vThickLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below rather than by the inflater, so bind always receives
    // the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared; the first null breaks out of the block
    // with id still set to that view's ID, skipping all later searches.
    missingId: {
      id = R.id.rv_list_collection;
      RecyclerView rvListCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvListCollection == null) {
        break missingId;
      }

      // IDs mix underscores and camelCase, while fields are camelCase: srl_fresh becomes srlFresh
      // and tv_card becomes tvCard, whereas tvAll keeps its spelling.
      id = R.id.srl_fresh;
      SwipeRefreshLayout srlFresh = ViewBindings.findChildViewById(rootView, id);
      if (srlFresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvFile;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNews;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tvPicture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // The eight numbered lines map one to one, for example v_line_3 to vLine3.
      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line_4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_line_5;
      View vLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.v_line_6;
      View vLine6 = ViewBindings.findChildViewById(rootView, id);
      if (vLine6 == null) {
        break missingId;
      }

      id = R.id.v_line_7;
      View vLine7 = ViewBindings.findChildViewById(rootView, id);
      if (vLine7 == null) {
        break missingId;
      }

      id = R.id.v_line_8;
      View vLine8 = ViewBindings.findChildViewById(rootView, id);
      if (vLine8 == null) {
        break missingId;
      }

      // The thick line is the last lookup, so it is reported as missing only when every earlier
      // view was found.
      id = R.id.v_thick_line;
      View vThickLine = ViewBindings.findChildViewById(rootView, id);
      if (vThickLine == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; the root is cast to
      // ConstraintLayout, so a different top element fails with a ClassCastException.
      return new ActivityCollectionBinding((ConstraintLayout) rootView, rvListCollection,
          srlFresh, titleBar, tvAll, tvAudio, tvCard, tvFile, tvLink, tvLocation, tvNews,
          tvPicture, tvText, tvZone, vLine1, vLine2, vLine3, vLine4, vLine5, vLine6, vLine7,
          vLine8, vThickLine);
    }
    // id holds the ID of the lookup that broke out; for example, if only tvNews is absent, the
    // message names the tvNews resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
