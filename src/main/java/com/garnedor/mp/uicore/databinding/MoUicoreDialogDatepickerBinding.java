/*
 * Binds the date picker dialog layout, a RelativeLayout holding six DatePickerView and TextView
 * pairs for year, month, day, hour, minute and second, plus four more TextViews named tvBg,
 * tvCancle, tvSelect and tvTitle. inflate builds R.layout.mo_uicore_dialog_datepicker and passes
 * its root to bind, which looks up all sixteen children by id in alphabetical order of the id
 * names and stops at the first that is missing. Only when every lookup succeeds is the root cast
 * and the private constructor called, so a returned binding has no null field.
 */
package com.garnedor.mp.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.customview.datepicker.DatePickerView;

public final class MoUicoreDialogDatepickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding does not link each DatePickerView to the TextView that shares its prefix; each is
   * found by its own id, and either one missing fails bind.
   */
  @NonNull
  public final DatePickerView dayPv;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final DatePickerView hourPv;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final DatePickerView minutePv;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final DatePickerView monthPv;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final DatePickerView secondPv;

  @NonNull
  public final TextView secondText;

  /**
   * Typed as TextView like the other tv fields, so the layout element with this id must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DatePickerView yearPv;

  @NonNull
  public final TextView yearText;

  /**
   * Takes the root and all sixteen children in the same order bind looks them up, so adding a view
   * means changing the field list, this signature and the call in bind together.
   */
  private MoUicoreDialogDatepickerBinding(@NonNull RelativeLayout rootView,
      @NonNull DatePickerView dayPv, @NonNull TextView dayText, @NonNull DatePickerView hourPv,
      @NonNull TextView hourText, @NonNull DatePickerView minutePv, @NonNull TextView minuteText,
      @NonNull DatePickerView monthPv, @NonNull TextView monthText,
      @NonNull DatePickerView secondPv, @NonNull TextView secondText, @NonNull TextView tvBg,
      @NonNull TextView tvCancle, @NonNull TextView tvSelect, @NonNull TextView tvTitle,
      @NonNull DatePickerView yearPv, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.dayPv = dayPv;
    this.dayText = dayText;
    this.hourPv = hourPv;
    this.hourText = hourText;
    this.minutePv = minutePv;
    this.minuteText = minuteText;
    this.monthPv = monthPv;
    this.monthText = monthText;
    this.secondPv = secondPv;
    this.secondText = secondText;
    this.tvBg = tvBg;
    this.tvCancle = tvCancle;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.yearPv = yearPv;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoUicoreDialogDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoUicoreDialogDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the RelativeLayout itself is returned; a requested attach is
    // then done with addView, which throws for a null parent.
    View root = inflater.inflate(R.layout.mo_uicore_dialog_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoUicoreDialogDatepickerBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.day_pv;
      // A view found under this id but of another class fails the typed assignment with
      // ClassCastException rather than reaching the missing-view error.
      DatePickerView dayPv = ViewBindings.findChildViewById(rootView, id);
      if (dayPv == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.hour_pv;
      DatePickerView hourPv = ViewBindings.findChildViewById(rootView, id);
      if (hourPv == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.minute_pv;
      DatePickerView minutePv = ViewBindings.findChildViewById(rootView, id);
      if (minutePv == null) {
        break missingId;
      }

      id = R.id.minute_text;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.month_pv;
      DatePickerView monthPv = ViewBindings.findChildViewById(rootView, id);
      if (monthPv == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // When several ids are absent only the earliest in this sequence is reported; a layout
      // lacking both second_pv and year_text names second_pv.
      id = R.id.second_pv;
      DatePickerView secondPv = ViewBindings.findChildViewById(rootView, id);
      if (secondPv == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year_pv;
      DatePickerView yearPv = ViewBindings.findChildViewById(rootView, id);
      if (yearPv == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once every child has been found.
      return new MoUicoreDialogDatepickerBinding((RelativeLayout) rootView, dayPv, dayText, hourPv,
          hourText, minutePv, minuteText, monthPv, monthText, secondPv, secondText, tvBg, tvCancle,
          tvSelect, tvTitle, yearPv, yearText);
    }
    // getResourceName converts the failed id into its full resource name, so the message shows the
    // id's name, for example ending in id/tv_title, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
