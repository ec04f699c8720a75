// Stand-in for the BiometricPrompt fingerprint library (not on Maven Central): only the members this project calls.
package com.ellero.biometricprompt.fingerprint;

/**
 * The outcome of a fingerprint check, one call per check.
 */
public interface FingerprintCallback {
    void onSucceeded();

    void onFailed();

    /** The user chose to verify with a password instead. */
    void onUsepwd();

    void onCancel();

    /** The device has no fingerprint reader. */
    void onHwUnavailable();

    /** The reader has no enrolled fingerprint. */
    void onNoneEnrolled();
}
