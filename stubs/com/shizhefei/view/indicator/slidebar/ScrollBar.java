// Stand-in for ViewPagerIndicator, androidx flavour (not on Maven Central): only the members this project calls.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

/** The mark drawn under the selected tab, sized from the tab. */
public interface ScrollBar {
    View getSlideView();

    int getWidth(int tabWidth);

    int getHeight(int tabHeight);
}
