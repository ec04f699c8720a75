// Stand-in for the BiometricPrompt fingerprint library (not on Maven Central): only the members this project calls.
package com.ellero.biometricprompt.fingerprint;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.TextView;

/**
 * Fingerprint check over Android's FingerprintManager (Android 6+), in a dialog of its own. One
 * attempt: a fingerprint that does not match ends the check with onFailed.
 */
public class FingerprintAndrM implements IFingerprint {

    public static FingerprintAndrM newInstance() {
        return new FingerprintAndrM();
    }

    @Override
    public boolean canAuthenticate(Context context, FingerprintCallback callback) {
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        if (manager == null || !manager.isHardwareDetected()) {
            callback.onHwUnavailable();
            return false;
        }
        if (!manager.hasEnrolledFingerprints()) {
            callback.onNoneEnrolled();
            return false;
        }
        return true;
    }

    @Override
    public void authenticate(Activity activity, FingerprintVerifyManager.Builder options, FingerprintCallback callback) {
        CancellationSignal cancel = new CancellationSignal();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("指纹验证")
                .setMessage("请按压指纹感应器")
                .setCancelable(false)
                .setNegativeButton("取消", (d, w) -> {
                    cancel.cancel();
                    callback.onCancel();
                });
        if (options.usepwdVisible) {
            builder.setPositiveButton("使用密码", (d, w) -> {
                cancel.cancel();
                callback.onUsepwd();
            });
        }
        AlertDialog dialog = builder.show();
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setTextColor(options.fingerprintColor);
        }
        activity.getSystemService(FingerprintManager.class).authenticate(null, cancel, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        dialog.dismiss();
                        callback.onSucceeded();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        cancel.cancel();
                        dialog.dismiss();
                        callback.onFailed();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED && !cancel.isCanceled()) {
                            dialog.dismiss();
                            callback.onFailed();
                        }
                    }
                }, null);
    }
}
