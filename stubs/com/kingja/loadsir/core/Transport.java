// Stand-in for LoadSir (not on Maven Central): only the members this project calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Changes the view of one state page (e.g. puts a message into the error page). */
public interface Transport {
    void order(Context context, View view);
}
