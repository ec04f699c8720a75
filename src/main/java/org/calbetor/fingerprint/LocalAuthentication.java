/*
 * Connects Cordova calls to a fingerprint verification library: "authenticateDeviceOwner" starts
 * verification, and "authenticateSupported" checks whether the device can authenticate. Each
 * execute call stores the activity and callback context in fields, which the shared
 * fingerprintCallback later reads to report success or an error message to JavaScript.
 * Verification results arrive after execute returns, so a later execute call replaces the context
 * that earlier results will reach. When Cordova restores state after an activity result, the
 * restored context is stored so the callback can still answer the caller.
 */
package org.calbetor.fingerprint;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;

import com.ellero.biometricprompt.fingerprint.FingerprintAndrM;
import com.ellero.biometricprompt.fingerprint.FingerprintAndrP;
import com.ellero.biometricprompt.fingerprint.FingerprintCallback;
import com.ellero.biometricprompt.fingerprint.FingerprintVerifyManager;
import com.ellero.biometricprompt.fingerprint.IFingerprint;
import com.ellero.biometricprompt.uitls.AndrVersionUtil;
import com.garnedor.mp.sdk.plugin.R;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class LocalAuthentication extends CordovaPlugin {

  private Activity mActivity;
  private CallbackContext callbackContext;

  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
    mActivity = cordova.getActivity();
    // Kept in a field because the verification outcome is reported through fingerprintCallback
    // after this method has returned.
    this.callbackContext = callbackContext;
    if ("authenticateDeviceOwner".equals(action)) {
      FingerprintVerifyManager.Builder experience = new FingerprintVerifyManager
        .Builder(mActivity)
        .callback(fingerprintCallback)
        .fingerprintColor(Color.BLUE)//指纹颜色
        .enableAndroidP(true)//Android9.+系统，是否开启Android P新特性
        .usepwdVisible(true);//是否显示用密码按钮
      // The result comes later through fingerprintCallback, not through this method's return
      // value.
      experience.build();
    } else if ("authenticateSupported".equals(action)) {
      IFingerprint fingerprint = null;
      // Prefers the Android P implementation and falls back to the M one; below M no
      // implementation is chosen and fingerprint stays null.
      if (AndrVersionUtil.isAboveAndrP()) {
        fingerprint = FingerprintAndrP.newInstance();
      } else if (AndrVersionUtil.isAboveAndrM()) {
        fingerprint = FingerprintAndrM.newInstance();
      } else {
        callbackContext.error("Android 6.0以下机型暂不支持");
      }
      // A null fingerprint, as on pre-M devices, falls through to the hardware-unavailable error
      // below.
      if (fingerprint != null && fingerprint.canAuthenticate(mActivity, fingerprintCallback)) {
        callbackContext.success();
      } else {
        callbackContext.error(mActivity.getString(R.string.biometricprompt_finger_hw_unavailable));
      }
    } else {
      // Unrecognized actions return false, which leaves Cordova to treat them as unhandled.
      return false;
    }
    // Known actions are reported to Cordova as handled.
    return true;
  }

  /**
   * 生物识别状态监听
   */
  private final FingerprintCallback fingerprintCallback = new FingerprintCallback() {

    @Override
    public void onSucceeded() {
      // Only this method checks for a null context; the other callbacks assume execute or state
      // restore has already set it.
      if (callbackContext != null) {
        callbackContext.success();
      }
    }

    @Override
    public void onFailed() {
      callbackContext.error(mActivity.getString(R.string.biometricprompt_verify_failed));
    }

    @Override
    public void onUsepwd() {
      callbackContext.error(mActivity.getString(R.string.fingerprint_usepwd));
    }

    @Override
    public void onCancel() {
      callbackContext.error(mActivity.getString(R.string.fingerprint_cancel));
    }

    @Override
    public void onHwUnavailable() {
      callbackContext.error(mActivity.getString(R.string.biometricprompt_finger_hw_unavailable));
    }

    @Override
    public void onNoneEnrolled() {
      // With no fingerprints enrolled, a dialog the user cannot dismiss by tapping outside is
      // shown, and the callback context is never answered on this path.
      new AlertDialog.Builder(mActivity)
        .setTitle(mActivity.getString(R.string.biometricprompt_tip))
        .setMessage(mActivity.getString(R.string.biometricprompt_finger_add))
        .setCancelable(false)
        .setNegativeButton(mActivity.getString(R.string.biometricprompt_finger_add_confirm), (DialogInterface di, int i) -> {
          // Opens the system fingerprint enrollment screen; the caller still receives no result
          // from here.
          Intent intent = new Intent(Settings.ACTION_FINGERPRINT_ENROLL);
          mActivity.startActivity(intent);
        })
        .setPositiveButton(mActivity.getString(R.string.biometricprompt_cancel), (dialog, which) -> {
          // Cancelling only closes the dialog.
          dialog.dismiss();
        }).create().show();
    }
  };

  @Override
  public void onRestoreStateForActivityResult(Bundle state, CallbackContext callbackContext) {
    // Cordova supplies a callback context after the activity is recreated; storing it lets the
    // pending verification result reach the caller.
    this.callbackContext = callbackContext;
  }
}
