// Stand-in for the BiometricPrompt fingerprint library (not on Maven Central): only the members this project calls.
package com.ellero.biometricprompt.fingerprint;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

/**
 * Fingerprint check in the system's BiometricPrompt (Android 9+); the reader is checked as on
 * Android 6. One attempt, as there: a fingerprint that does not match ends the check with onFailed.
 */
public class FingerprintAndrP extends FingerprintAndrM {

    public static FingerprintAndrP newInstance() {
        return new FingerprintAndrP();
    }

    @Override
    public void authenticate(Activity activity, FingerprintVerifyManager.Builder options, FingerprintCallback callback) {
        CancellationSignal cancel = new CancellationSignal();
        BiometricPrompt prompt = new BiometricPrompt.Builder(activity)
                .setTitle("指纹验证")
                .setNegativeButton(options.usepwdVisible ? "使用密码" : "取消", activity.getMainExecutor(), (d, w) -> {
                    cancel.cancel();
                    if (options.usepwdVisible) callback.onUsepwd();
                    else callback.onCancel();
                })
                .build();
        prompt.authenticate(cancel, activity.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                callback.onSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                cancel.cancel();
                callback.onFailed();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (cancel.isCanceled()) return;
                if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED) callback.onCancel();
                else callback.onFailed();
            }
        });
    }
}
