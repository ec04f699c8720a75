/*
 * Gives typed access to sixteen child views of one layout, plus its ShapeLinearLayout top view.
 * Among them are a ClearEditText, a PasswordEditText, a ShapeTextView, image views, and plain text
 * views and layouts. Either inflate overload inflates the layout and passes the detached top view
 * to bind, and bind alone serves when the tree already exists. bind resolves each id in a fixed
 * order and stops with a NullPointerException at the first absent one. Otherwise it builds an
 * instance through the private constructor, so no field of a returned instance is null.
 */
package com.garnedor.commonkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garnedor.commonkit.R;
import com.garnedor.mp.uicore.ui.view.ClearEditText;
import com.garnedor.mp.uicore.ui.view.PasswordEditText;

public final class LoginActivityMainBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox ck;

  /**
   * bind assigns the found view straight to ClearEditText, so the layout must put that class or a
   * subclass at et_account, or bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText etAccount;

  /**
   * The same class rule as etAccount applies: the view at et_pwd must be a PasswordEditText.
   */
  @NonNull
  public final PasswordEditText etPwd;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final LinearLayout llBindingElse;

  @NonNull
  public final LinearLayout llBindingWx;

  @NonNull
  public final LinearLayout llThirdpartyBind;

  /**
   * Typed as ShapeTextView, not TextView, so the layout must use that library class at
   * login_button.
   */
  @NonNull
  public final ShapeTextView loginButton;

  @NonNull
  public final LinearLayout lytAgreementContainer;

  @NonNull
  public final TextView tryButton;

  @NonNull
  public final TextView tvHello;

  /**
   * Declared as ImageView despite its prefix; a TextView at tvIndicator would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvIndicator;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyStatement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Takes seventeen parameters in a fixed order, and bind must pass views in exactly this
   * sequence. Because many parameters share a type, a swapped pair would still compile.
   */
  private LoginActivityMainBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatCheckBox ck, @NonNull ClearEditText etAccount,
      @NonNull PasswordEditText etPwd, @NonNull ImageView ivWxLogin,
      @NonNull LinearLayout llBindingElse, @NonNull LinearLayout llBindingWx,
      @NonNull LinearLayout llThirdpartyBind, @NonNull ShapeTextView loginButton,
      @NonNull LinearLayout lytAgreementContainer, @NonNull TextView tryButton,
      @NonNull TextView tvHello, @NonNull ImageView tvIndicator, @NonNull TextView tvLogin,
      @NonNull TextView tvPrivacyStatement, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.ck = ck;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivWxLogin = ivWxLogin;
    this.llBindingElse = llBindingElse;
    this.llBindingWx = llBindingWx;
    this.llThirdpartyBind = llThirdpartyBind;
    this.loginButton = loginButton;
    this.lytAgreementContainer = lytAgreementContainer;
    this.tryButton = tryButton;
    this.tvHello = tvHello;
    this.tvIndicator = tvIndicator;
    this.tvLogin = tvLogin;
    this.tvPrivacyStatement = tvPrivacyStatement;
    this.tvUserAgreement = tvUserAgreement;
    this.tvWelcome = tvWelcome;
  }

  @NonNull
  public static LoginActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the top view's layout_ attributes produce no LayoutParams
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the top view itself instead of the parent; a
    // given parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.login_activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call and reaching the
    // shared throw below.
    missingId: {
      id = R.id.ck;
      AppCompatCheckBox ck = ViewBindings.findChildViewById(rootView, id);
      if (ck == null) {
        break missingId;
      }

      // With et_account and et_pwd both absent, only et_account is named, because it is checked
      // first.
      id = R.id.et_account;
      ClearEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      PasswordEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_wxLogin;
      ImageView ivWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.ll_binding_else;
      LinearLayout llBindingElse = ViewBindings.findChildViewById(rootView, id);
      if (llBindingElse == null) {
        break missingId;
      }

      id = R.id.ll_binding_wx;
      LinearLayout llBindingWx = ViewBindings.findChildViewById(rootView, id);
      if (llBindingWx == null) {
        break missingId;
      }

      id = R.id.ll_thirdparty_bind;
      LinearLayout llThirdpartyBind = ViewBindings.findChildViewById(rootView, id);
      if (llThirdpartyBind == null) {
        break missingId;
      }

      id = R.id.login_button;
      ShapeTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.lytAgreementContainer;
      LinearLayout lytAgreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytAgreementContainer == null) {
        break missingId;
      }

      id = R.id.try_button;
      TextView tryButton = ViewBindings.findChildViewById(rootView, id);
      if (tryButton == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      // findChildViewById is generic, so the ImageView cast happens at this assignment, not inside
      // the helper.
      ImageView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPrivacyStatement;
      TextView tvPrivacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyStatement == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The ShapeLinearLayout cast comes after all sixteen lookups succeed, so a top view of
      // another class throws ClassCastException rather than the missing-view error.
      return new LoginActivityMainBinding((ShapeLinearLayout) rootView, ck, etAccount, etPwd,
          ivWxLogin, llBindingElse, llBindingWx, llThirdpartyBind, loginButton, lytAgreementContainer,
          tryButton, tvHello, tvIndicator, tvLogin, tvPrivacyStatement, tvUserAgreement, tvWelcome);
    }
    // Resources names ids as package:type/entry, so a missing try_button yields a message ending
    // in id/try_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the narrower ShapeLinearLayout type, so callers need no cast to reach its own methods.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }
}
