// Stand-in for ToastUtils (com.hjq.toast, not on Maven Central): only the members this project calls.
package com.hjq.toast.style;

import android.content.Context;
import android.view.View;

import com.hjq.toast.IToastStyle;

/** Another style's view, at the given gravity, offsets and margins. */
public class LocationToastStyle implements IToastStyle {
    private final IToastStyle style;
    private final int gravity;
    private final int xOffset;
    private final int yOffset;
    private final float horizontalMargin;
    private final float verticalMargin;

    public LocationToastStyle(IToastStyle style, int gravity, int xOffset, int yOffset, float horizontalMargin, float verticalMargin) {
        this.style = style;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    @Override
    public View createView(Context context) {
        return style.createView(context);
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }

    @Override
    public float getHorizontalMargin() {
        return horizontalMargin;
    }

    @Override
    public float getVerticalMargin() {
        return verticalMargin;
    }
}
