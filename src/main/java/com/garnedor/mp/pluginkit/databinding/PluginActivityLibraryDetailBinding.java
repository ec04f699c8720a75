/*
 * Holds typed references to the views of R.layout.plugin_activity_library_detail, whose root is a
 * RelativeLayout. Either inflate overload creates the tree and hands its root to bind. bind looks
 * up nineteen child views by id, one after another, and only when every one is found does it build
 * an instance whose public final fields expose them. The first lookup that returns null ends the
 * search, and bind throws a NullPointerException naming that id, so a caller never gets a binding
 * with a null field.
 */
package com.garnedor.mp.pluginkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.pluginkit.customview.MultiImageView;
import com.garnedor.mp.uicore.customview.NoScrollListView;
import com.garnedor.mp.uicore.customview.pasteedittext.PasteListenerEditText;

public final class PluginActivityLibraryDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commentPraise;

  @NonNull
  public final PasteListenerEditText etChatMessage;

  @NonNull
  public final ImageView imaLibraryDetailComment;

  @NonNull
  public final ImageView imaLibraryDetailPraise;

  @NonNull
  public final ImageView imaZoneArtical;

  @NonNull
  public final LinearLayout linLibraryDetail;

  @NonNull
  public final LinearLayout linZoneTitle;

  /**
   * Typed as a plain View, so any view type carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final NoScrollListView listViewCommnet;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final NoScrollListView lvFile;

  @NonNull
  public final MultiImageView mivContent;

  @NonNull
  public final TextView praiseZone;

  @NonNull
  public final NestedScrollView scroViewLibrary;

  @NonNull
  public final TextView textLibraryDetailSum;

  @NonNull
  public final TextView textLibraryDetailTime;

  @NonNull
  public final TextView textLibraryDetailTitle;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final View viewLibraryDetail;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private PluginActivityLibraryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commentPraise, @NonNull PasteListenerEditText etChatMessage,
      @NonNull ImageView imaLibraryDetailComment, @NonNull ImageView imaLibraryDetailPraise,
      @NonNull ImageView imaZoneArtical, @NonNull LinearLayout linLibraryDetail,
      @NonNull LinearLayout linZoneTitle, @NonNull View line,
      @NonNull NoScrollListView listViewCommnet, @NonNull LinearLayout llOperate,
      @NonNull NoScrollListView lvFile, @NonNull MultiImageView mivContent,
      @NonNull TextView praiseZone, @NonNull NestedScrollView scroViewLibrary,
      @NonNull TextView textLibraryDetailSum, @NonNull TextView textLibraryDetailTime,
      @NonNull TextView textLibraryDetailTitle, @NonNull TextView tvSendMsg,
      @NonNull View viewLibraryDetail) {
    this.rootView = rootView;
    this.commentPraise = commentPraise;
    this.etChatMessage = etChatMessage;
    this.imaLibraryDetailComment = imaLibraryDetailComment;
    this.imaLibraryDetailPraise = imaLibraryDetailPraise;
    this.imaZoneArtical = imaZoneArtical;
    this.linLibraryDetail = linLibraryDetail;
    this.linZoneTitle = linZoneTitle;
    this.line = line;
    this.listViewCommnet = listViewCommnet;
    this.llOperate = llOperate;
    this.lvFile = lvFile;
    this.mivContent = mivContent;
    this.praiseZone = praiseZone;
    this.scroViewLibrary = scroViewLibrary;
    this.textLibraryDetailSum = textLibraryDetailSum;
    this.textLibraryDetailTime = textLibraryDetailTime;
    this.textLibraryDetailTitle = textLibraryDetailTitle;
    this.tvSendMsg = tvSendMsg;
    this.viewLibraryDetail = viewLibraryDetail;
  }

  /**
   * Returns the same root view that was passed to bind, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginActivityLibraryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginActivityLibraryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below rather than by the inflater, so root is always the
    // inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.plugin_activity_library_detail, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, so callers
    // must pass both or neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all nineteen ids resolve; otherwise it throws before constructing
   * anything.
   */
  @NonNull
  public static PluginActivityLibraryDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the failure path can report which id was missing.
    int id;
    // A break from anywhere inside skips the constructor call and lands on the resource-name
    // lookup after the block.
    missingId: {
      id = R.id.comment_praise;
      // findChildViewById returns null when no view with this id is found under rootView, and the
      // check below tests for exactly that.
      LinearLayout commentPraise = ViewBindings.findChildViewById(rootView, id);
      if (commentPraise == null) {
        break missingId;
      }

      id = R.id.et_chat_message;
      PasteListenerEditText etChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (etChatMessage == null) {
        break missingId;
      }

      id = R.id.ima_library_detail_comment;
      ImageView imaLibraryDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (imaLibraryDetailComment == null) {
        break missingId;
      }

      id = R.id.ima_library_detail_praise;
      ImageView imaLibraryDetailPraise = ViewBindings.findChildViewById(rootView, id);
      if (imaLibraryDetailPraise == null) {
        break missingId;
      }

      id = R.id.ima_zone_artical;
      ImageView imaZoneArtical = ViewBindings.findChildViewById(rootView, id);
      if (imaZoneArtical == null) {
        break missingId;
      }

      id = R.id.lin_library_detail;
      LinearLayout linLibraryDetail = ViewBindings.findChildViewById(rootView, id);
      if (linLibraryDetail == null) {
        break missingId;
      }

      id = R.id.lin_zone_title;
      LinearLayout linZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (linZoneTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listView_commnet;
      NoScrollListView listViewCommnet = ViewBindings.findChildViewById(rootView, id);
      if (listViewCommnet == null) {
        break missingId;
      }

      // Each lookup follows the same pattern: set id, search, break on null. This order decides
      // which id is reported when several are absent.
      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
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

      id = R.id.praise_zone;
      TextView praiseZone = ViewBindings.findChildViewById(rootView, id);
      if (praiseZone == null) {
        break missingId;
      }

      id = R.id.scroView_library;
      NestedScrollView scroViewLibrary = ViewBindings.findChildViewById(rootView, id);
      if (scroViewLibrary == null) {
        break missingId;
      }

      id = R.id.text_library_detail_sum;
      TextView textLibraryDetailSum = ViewBindings.findChildViewById(rootView, id);
      if (textLibraryDetailSum == null) {
        break missingId;
      }

      id = R.id.text_library_detail_time;
      TextView textLibraryDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (textLibraryDetailTime == null) {
        break missingId;
      }

      id = R.id.text_library_detail_title;
      TextView textLibraryDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLibraryDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all nineteen views were found.
      id = R.id.view_library_detail;
      View viewLibraryDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewLibraryDetail == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout, so a layout whose root is another type fails here with
      // ClassCastException rather than in the lookups.
      return new PluginActivityLibraryDetailBinding((RelativeLayout) rootView, commentPraise,
          etChatMessage, imaLibraryDetailComment, imaLibraryDetailPraise, imaZoneArtical,
          linLibraryDetail, linZoneTitle, line, listViewCommnet, llOperate, lvFile, mivContent,
          praiseZone, scroViewLibrary, textLibraryDetailSum, textLibraryDetailTime,
          textLibraryDetailTitle, tvSendMsg, viewLibraryDetail);
    }
    // For example, if lin_zone_title is absent, the six lookups before it succeed, id still equals
    // R.id.lin_zone_title, and getResourceName turns it into the package-qualified name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
