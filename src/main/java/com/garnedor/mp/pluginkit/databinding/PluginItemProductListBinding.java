/*
 * Gives typed access to the thirteen views of the plugin_item_product_list layout, whose fields
 * match the library list row view for view. Callers inflate through either inflate overload, or
 * hand an existing root to bind. bind looks each view up under that root in a fixed order,
 * stopping at the first miss. It builds the binding through the private constructor only when all
 * thirteen lookups succeed, so no instance ever holds a partial set of views.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.pluginkit.customview.MultiImageView;
import com.garnedor.mp.uicore.customview.ExpandTextView;
import com.garnedor.mp.uicore.customview.NoScrollListView;

public final class PluginItemProductListBinding implements ViewBinding {
  /**
   * The root is private; callers reach it through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandTextView etvContent;

  @NonNull
  public final ImageView imaLibraryComment;

  @NonNull
  public final ImageView imaLibraryDown;

  @NonNull
  public final ImageView imaLibraryPraise;

  @NonNull
  public final ImageView imaZoneArtical;

  @NonNull
  public final LinearLayout linZoneTitle;

  @NonNull
  public final NoScrollListView lvFile;

  @NonNull
  public final MultiImageView mivContent;

  @NonNull
  public final TextView textLibraryComment;

  @NonNull
  public final TextView textLibraryDownload;

  @NonNull
  public final TextView textLibraryPraise;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Reachable only from bind, which guarantees every argument was found under rootView before this
   * runs.
   */
  private PluginItemProductListBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandTextView etvContent, @NonNull ImageView imaLibraryComment,
      @NonNull ImageView imaLibraryDown, @NonNull ImageView imaLibraryPraise,
      @NonNull ImageView imaZoneArtical, @NonNull LinearLayout linZoneTitle,
      @NonNull NoScrollListView lvFile, @NonNull MultiImageView mivContent,
      @NonNull TextView textLibraryComment, @NonNull TextView textLibraryDownload,
      @NonNull TextView textLibraryPraise, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etvContent = etvContent;
    this.imaLibraryComment = imaLibraryComment;
    this.imaLibraryDown = imaLibraryDown;
    this.imaLibraryPraise = imaLibraryPraise;
    this.imaZoneArtical = imaZoneArtical;
    this.linZoneTitle = linZoneTitle;
    this.lvFile = lvFile;
    this.mivContent = mivContent;
    this.textLibraryComment = textLibraryComment;
    this.textLibraryDownload = textLibraryDownload;
    this.textLibraryPraise = textLibraryPraise;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the row's root lacks container layout params
   * until something adds it.
   */
  @NonNull
  public static PluginItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the inflated root itself; with
    // true, LayoutInflater would return parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.plugin_item_product_list, parent, false);
    // Manual attach after inflation; a true flag with a null parent cannot be satisfied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginItemProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves this block early with id set to the view that failed, so the code after
    // the block can name it. The order of the lookups fixes which id is reported when several
    // views are missing: etv_content wins over all others.
    missingId: {
      id = R.id.etv_content;
      // findChildViewById looks only below rootView, never at rootView, and returns null for an
      // absent id.
      ExpandTextView etvContent = ViewBindings.findChildViewById(rootView, id);
      if (etvContent == null) {
        break missingId;
      }

      id = R.id.ima_library_comment;
      ImageView imaLibraryComment = ViewBindings.findChildViewById(rootView, id);
      if (imaLibraryComment == null) {
        break missingId;
      }

      id = R.id.ima_library_down;
      ImageView imaLibraryDown = ViewBindings.findChildViewById(rootView, id);
      if (imaLibraryDown == null) {
        break missingId;
      }

      id = R.id.ima_library_praise;
      ImageView imaLibraryPraise = ViewBindings.findChildViewById(rootView, id);
      if (imaLibraryPraise == null) {
        break missingId;
      }

      id = R.id.ima_zone_artical;
      ImageView imaZoneArtical = ViewBindings.findChildViewById(rootView, id);
      if (imaZoneArtical == null) {
        break missingId;
      }

      id = R.id.lin_zone_title;
      LinearLayout linZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (linZoneTitle == null) {
        break missingId;
      }

      id = R.id.lv_file;
      NoScrollListView lvFile = ViewBindings.findChildViewById(rootView, id);
      if (lvFile == null) {
        break missingId;
      }

      id = R.id.miv_content;
      MultiImageView mivContent = ViewBindings.findChildViewById(rootView, id);
      if (mivContent == null) {
        break missingId;
      }

      id = R.id.text_library_comment;
      TextView textLibraryComment = ViewBindings.findChildViewById(rootView, id);
      if (textLibraryComment == null) {
        break missingId;
      }

      id = R.id.text_library_download;
      TextView textLibraryDownload = ViewBindings.findChildViewById(rootView, id);
      if (textLibraryDownload == null) {
        break missingId;
      }

      id = R.id.text_library_praise;
      TextView textLibraryPraise = ViewBindings.findChildViewById(rootView, id);
      if (textLibraryPraise == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException before any binding
      // is built.
      return new PluginItemProductListBinding((LinearLayout) rootView, etvContent,
          imaLibraryComment, imaLibraryDown, imaLibraryPraise, imaZoneArtical, linZoneTitle,
          lvFile, mivContent, textLibraryComment, textLibraryDownload, textLibraryPraise, tvName,
          tvTime);
    }
    // Converts the failing id into its resource name for the message; the thrown type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
