// Stand-in for ViewPagerIndicator, androidx flavour (not on Maven Central): only the members this project calls.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/** A scroll bar that draws a drawable, at its own size unless getWidth/getHeight are overridden. */
public class DrawableBar implements ScrollBar {
    protected final Drawable drawable;
    protected final View view;

    public DrawableBar(Context context, int drawableId) {
        drawable = ContextCompat.getDrawable(context, drawableId);
        view = new View(context);
        view.setBackground(drawable);
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public int getWidth(int tabWidth) {
        int width = drawable != null ? drawable.getIntrinsicWidth() : 0;
        return width > 0 ? width : tabWidth;
    }

    @Override
    public int getHeight(int tabHeight) {
        int height = drawable != null ? drawable.getIntrinsicHeight() : 0;
        return height > 0 ? height : tabHeight;
    }
}
