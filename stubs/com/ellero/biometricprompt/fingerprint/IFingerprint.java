// Stand-in for the BiometricPrompt fingerprint library (not on Maven Central): only the members this project calls.
package com.ellero.biometricprompt.fingerprint;

import android.app.Activity;
import android.content.Context;

/**
 * One way of reading a fingerprint.
 */
public interface IFingerprint {

    /** True when the reader can verify now; otherwise tells the callback why not. */
    boolean canAuthenticate(Context context, FingerprintCallback callback);

    /** Starts one verification; its outcome goes to the callback. */
    void authenticate(Activity activity, FingerprintVerifyManager.Builder options, FingerprintCallback callback);
}
