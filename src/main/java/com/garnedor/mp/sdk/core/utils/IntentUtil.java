package com.garnedor.mp.sdk.core.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents that hand over to system apps. NEW_TASK lets them start from a non-activity context.
 */
public class IntentUtil {

    /** The dialer with the number filled in; the user still has to press call. */
    public static Intent getTelPanelIntent(String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getSystemBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
