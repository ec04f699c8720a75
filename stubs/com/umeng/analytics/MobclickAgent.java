// Stand-in for Umeng analytics (a usage-statistics service that is not here; its AAR's bytecode
// can't be loaded under Robolectric): only the members this project calls. It keeps the page
// that is in the foreground instead of reporting it.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static Context current;

    public static void onResume(Context context) {
        current = context;
    }

    public static void onPause(Context context) {
        if (current == context) {
            current = null;
        }
    }
}
