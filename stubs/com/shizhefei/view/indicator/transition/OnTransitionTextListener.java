// Stand-in for ViewPagerIndicator, androidx flavour (not on Maven Central): only the members this project calls.
package com.shizhefei.view.indicator.transition;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.FixedIndicatorView;

/** Gives each tab's text the selected or unselected size and colour, blended while the pages scroll. */
public class OnTransitionTextListener implements FixedIndicatorView.OnTransitionListener {
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private float selectSize = -1;
    private float unSelectSize = -1;
    private boolean hasColor;
    private int selectColor;
    private int unSelectColor;

    public OnTransitionTextListener setSizeId(Context context, int selectSizeId, int unSelectSizeId) {
        selectSize = context.getResources().getDimension(selectSizeId);
        unSelectSize = context.getResources().getDimension(unSelectSizeId);
        return this;
    }

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        hasColor = true;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView textView = findTextView(view);
        if (textView == null) {
            return;
        }
        if (hasColor) {
            textView.setTextColor((Integer) argbEvaluator.evaluate(selectPercent, unSelectColor, selectColor));
        }
        if (selectSize > 0 && unSelectSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectSize + (selectSize - unSelectSize) * selectPercent);
        }
    }

    /**
     * In this stub the first TextView anywhere inside the tab is used, searching children
     * depth-first; the library's OnTransitionTextListener instead casts the tab view itself to
     * TextView unless getTextView is overridden.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
