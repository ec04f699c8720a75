/*
 * Holds typed references to the views of the pubplat_dialog_app_download layout, so callers reach
 * them without their own lookups. Both inflate overloads end in bind. bind finds twelve child
 * views by id under a LinearLayout root and passes them to the private constructor, which stores
 * them in final fields. After that the object only hands those references back. The root must be a
 * LinearLayout and every listed id must be present, or bind throws and no binding is created.
 */
package com.garnedor.mp.pubplatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.pubplatkit.R;

public final class PubplatDialogAppDownloadBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot with its concrete
   * LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are set once in the constructor from bind's lookups. They are never
   * null, because bind builds no instance while any of them is absent.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final LinearLayout loDownload;

  @NonNull
  public final ProgressBar pbApProgress;

  @NonNull
  public final TextView tvApIntro;

  @NonNull
  public final TextView tvApSize;

  @NonNull
  public final TextView tvApTime;

  @NonNull
  public final TextView tvApTitle;

  @NonNull
  public final TextView tvDlSpeed;

  @NonNull
  public final TextView tvDlSummary;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PubplatDialogAppDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull Button btnDownload, @NonNull LinearLayout loDownload,
      @NonNull ProgressBar pbApProgress, @NonNull TextView tvApIntro, @NonNull TextView tvApSize,
      @NonNull TextView tvApTime, @NonNull TextView tvApTitle, @NonNull TextView tvDlSpeed,
      @NonNull TextView tvDlSummary, @NonNull TextView tvProgressPercent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDownload = btnDownload;
    this.loDownload = loDownload;
    this.pbApProgress = pbApProgress;
    this.tvApIntro = tvApIntro;
    this.tvApSize = tvApSize;
    this.tvApTime = tvApTime;
    this.tvApTitle = tvApTitle;
    this.tvDlSpeed = tvDlSpeed;
    this.tvDlSummary = tvDlSummary;
    this.tvProgressPercent = tvProgressPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubplatDialogAppDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubplatDialogAppDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent is still used to build the root's
    // layout params, the addView below does the attaching, and bind receives the layout's own root
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.pubplat_dialog_app_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubplatDialogAppDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. When a search returns null, the break leaves this
    // block with id naming the missing view. Lookups run in field order and stop at the first
    // miss: if btn_download and tv_title were both absent, only btn_download would be reported.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.lo_download;
      LinearLayout loDownload = ViewBindings.findChildViewById(rootView, id);
      if (loDownload == null) {
        break missingId;
      }

      id = R.id.pb_ap_progress;
      ProgressBar pbApProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbApProgress == null) {
        break missingId;
      }

      id = R.id.tv_ap_intro;
      TextView tvApIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvApIntro == null) {
        break missingId;
      }

      id = R.id.tv_ap_size;
      TextView tvApSize = ViewBindings.findChildViewById(rootView, id);
      if (tvApSize == null) {
        break missingId;
      }

      id = R.id.tv_ap_time;
      TextView tvApTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApTime == null) {
        break missingId;
      }

      id = R.id.tv_ap_title;
      TextView tvApTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApTitle == null) {
        break missingId;
      }

      id = R.id.tv_dl_speed;
      TextView tvDlSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDlSpeed == null) {
        break missingId;
      }

      id = R.id.tv_dl_summary;
      TextView tvDlSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDlSummary == null) {
        break missingId;
      }

      id = R.id.tv_progress_percent;
      TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new PubplatDialogAppDownloadBinding((LinearLayout) rootView, btnCancel, btnDownload,
          loDownload, pbApProgress, tvApIntro, tvApSize, tvApTime, tvApTitle, tvDlSpeed,
          tvDlSummary, tvProgressPercent, tvTitle);
    }
    // Reached only through a break. getResourceName turns the failed id into its full
    // package:id/name form for the message, and the exception stops the caller before any partly
    // filled binding exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
