// Stand-in for ToastUtils (com.hjq.toast, not on Maven Central): only the members this project calls.
package com.hjq.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/** Look and place of a toast: createView returns a TextView, or a view holding one with id android.R.id.message. */
public interface IToastStyle {
    View createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }

    default float getHorizontalMargin() {
        return 0;
    }

    default float getVerticalMargin() {
        return 0;
    }
}
