/*
 * Supplies the item views and titles for an inherited indicator banner over AdBean data. For each
 * position it inflates an image layout, sizes the image from the screen width and the inherited
 * scale, and loads the picture by the ad's ID. Once a parent is given through setParent, the
 * dispatch, intercept and touch callbacks each ask that parent not to intercept, so swipes stay
 * with the banner.
 */
package com.garnedor.mp.pubplatkit.view.adbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnedor.mp.pubplatkit.R;
import com.garnedor.mp.sdk.basebusiness.image.MPImageLoader;
import com.garnedor.mp.sdk.commonlib.bean.AdBean;

public class SimpleImageBanner extends BaseIndicatorBanner<AdBean, SimpleImageBanner> {

    /**
     * Container that is asked not to intercept touches; while it is null, touch handling falls
     * back to the default behaviour.
     */
    private ViewGroup parent;
    
    public SimpleImageBanner(Context context) {
        this(context, null, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        // A null entry leaves the text view's previous title in place.
        final AdBean model = mDatas.get(position);
        if (model != null) {
            tv.setText(model.getTitle());
        }
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = inflate(mContext, R.layout.pubplat_adapter_simple_image, null);

        ImageView iv = ViewFindUtils.find(inflate, R.id.iv);
        final AdBean model = mDatas.get(position);
        if (model != null) {
            float vWidth = mDisplayMetrics.widthPixels;
            float vHeight;
            // A negative scale selects a 640:360 ratio, so a 1080-pixel-wide screen gives 607.5,
            // cast to 607; otherwise scale is clamped to at most 1, which also writes back the
            // inherited field.
            if (scale < 0) {
                vHeight = vWidth * 360 * 1f / 640;
            } else {
                if (scale > 1) {
                    scale = 1;
                }
                vHeight = vWidth * scale;
            }
            iv.setLayoutParams(new LinearLayout.LayoutParams((int) vWidth, (int) vHeight));
            final String adId = model.getAdID();
                MPImageLoader.loadImage(adId , iv, "0", "", com.garnedor.mp.uicore.R.mipmap.mp_uicore_img_error, R.mipmap.pubplat_bg_white);
        }
        return inflate;
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This is repeated on each event because Android clears the disallow flag when a new
        // gesture starts.
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }

    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }

}
