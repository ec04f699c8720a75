/*
 * Paints a faint text watermark, tilted by 30 degrees, in staggered rows over an area the size of
 * the device screen. The constructor stores the text, and draw repaints the whole tiling on every
 * render. setAlpha and setColorFilter leave the paint unchanged.
 */
package com.garnedor.mp.uicore.customview.watermark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.garnedor.mp.sdk.basebusiness.client.SDKInit;

public class WaterMarkBg extends Drawable {
    private final Paint paint = new Paint();
    private String logo;

    public WaterMarkBg(String logo) {
        this.logo = logo;
    }

    @Override
    public void draw(Canvas canvas) {
        // 获取屏幕参数
        int mCanvasWidth = SDKInit.getContext().getResources().getDisplayMetrics().widthPixels;
        int mCanvasHeight = SDKInit.getContext().getResources().getDisplayMetrics().heightPixels;
        // 设置画布颜色
        canvas.drawColor(Color.parseColor("#00000000"));
        // 设置画笔属性
        paint.setColor(Color.parseColor("#22666666"));
        paint.setAntiAlias(true);
        paint.setTextSize(65);

        // Both exits below call restore, so the rotation never leaks to later drawing on the same
        // canvas.
        canvas.save();
        //画布旋转-30°
        canvas.rotate(-30);
        //文字所占宽度
        float textWidth = paint.measureText(logo);
        // 文字宽度为0时无法平铺，避免死循环
        if (textWidth <= 0) {
            canvas.restore();
            return;
        }
        //每排文字间距
        int rowInterval = mCanvasHeight / 5;

        // Rows are a fifth of the screen height apart; on a 2000 px screen they sit at y = 400,
        // 800, 1200, 1600 and 2000.
        for (int positionY = rowInterval, i = 0; positionY <= mCanvasHeight; positionY += rowInterval, i++) {
            // Each copy is followed by a gap one text width wide, and odd rows shift right by one
            // width. With a width of 1080 and text 300 wide, even rows start at -1080, -480, 120
            // and 720, and odd rows at -780, -180, 420 and 1020.
            for (float positionX = -mCanvasWidth + (i % 2) * textWidth; positionX < mCanvasWidth; positionX += 2 * textWidth) {
                canvas.drawText(logo, positionX, positionY, paint);
            }
        }

        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
