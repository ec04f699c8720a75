// Stand-in for the BiometricPrompt fingerprint library (not on Maven Central): only the members this project calls.
package com.ellero.biometricprompt.fingerprint;

import android.app.Activity;

import com.ellero.biometricprompt.uitls.AndrVersionUtil;

/**
 * Runs one fingerprint check as the builder sets it up: the system prompt on Android 9+ when
 * enabled, otherwise the Android 6 reader with its own dialog.
 */
public class FingerprintVerifyManager {

    private FingerprintVerifyManager(Builder options) {
        IFingerprint fingerprint = options.enableAndroidP && AndrVersionUtil.isAboveAndrP()
                ? FingerprintAndrP.newInstance() : FingerprintAndrM.newInstance();
        if (fingerprint.canAuthenticate(options.activity, options.callback)) {
            fingerprint.authenticate(options.activity, options, options.callback);
        }
    }

    public static class Builder {
        final Activity activity;
        FingerprintCallback callback;
        int fingerprintColor;
        boolean enableAndroidP;
        boolean usepwdVisible;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder callback(FingerprintCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Colour of the prompt's text in the Android 6 dialog. */
        public Builder fingerprintColor(int color) {
            this.fingerprintColor = color;
            return this;
        }

        public Builder enableAndroidP(boolean enable) {
            this.enableAndroidP = enable;
            return this;
        }

        /** Whether the user may choose a password instead. */
        public Builder usepwdVisible(boolean visible) {
            this.usepwdVisible = visible;
            return this;
        }

        public FingerprintVerifyManager build() {
            return new FingerprintVerifyManager(this);
        }
    }
}
