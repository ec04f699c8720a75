/*
 * Renders watermark text once into a transparent bitmap and caches that bitmap per string in
 * static state shared by all instances. It then hands out drawables that repeat the bitmap in both
 * directions. setWaterMarkTextBg puts the result on a view's background. After
 * clearWaterMarkCache, the next request for a string draws it again.
 */
package com.garnedor.mp.uicore.customview.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.garnedor.mp.sdk.core.utils.DensityUtil;
import com.garnedor.mp.uicore.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterMarkTextUtil {


    /**
     * Records keys in insertion order so the clear method can remove each map entry. A string is
     * added only after a cache miss, so it appears once.
     */
    private final static List<String> bitmapKey = new ArrayList<String>();
    private final static Map<String, Bitmap> bitmapMap = new HashMap<>();


    /**
     * 清除水印缓存
     */
    public static void clearWaterMarkCache() {
        // Cached entries are only dropped, not recycled. Drawables handed out earlier share
        // these same bitmaps, which are reclaimed once no view references them anymore.
        for (int i = 0; i < bitmapKey.size(); i++) {
            bitmapMap.remove(bitmapKey.get(i));
        }
        bitmapKey.clear();
    }

    /**
     * If drawTextToBitmap returns null, the view ends up with no background.
     */
    public void setWaterMarkTextBg(View view, Context context, String mWaterMarkTxt) {
        BitmapDrawable drawable = drawTextToBitmap(context, mWaterMarkTxt);
        view.setBackground(drawable);
    }


    /**
     * 在Bitmap上绘制相应的文本
     *
     * @return 平铺的水印BitmapDrawable，失败时返回null
     */
    public BitmapDrawable drawTextToBitmap(Context context, String str) {
        BitmapDrawable bitmapDrawable;
        // 缓存中有的话就从缓存中取
        if (bitmapMap.get(str) != null) {
            // On a hit, a new drawable wraps the cached bitmap, so each caller gets its own tiling
            // settings while sharing the pixels.
            bitmapDrawable = new BitmapDrawable(bitmapMap.get(str));
            bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bitmapDrawable.setDither(true);
            return bitmapDrawable;
        }

        try {


            // The tile is half the screen wide and 200 dp tall, for example 540 px wide on a 1080
            // px screen.
            Bitmap bitmap = Bitmap.createBitmap(context.getResources().getDisplayMetrics().widthPixels / 2, DensityUtil.dip2px(context, 200), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap); // 初始化画布绘制的图像到bitmap上
            canvas.drawColor(0x00000000);// 透明背景
            Paint paint = new Paint();

            paint.setColor(Color.parseColor("#666666")); // 颜色
            // Set after setColor, which would otherwise leave the colour's full opacity. 25 of 255
            // keeps the text faint.
            paint.setAlpha(25); // 透明度，越大越不透明。
            paint.setAntiAlias(true);// 抗锯齿
            paint.setTextAlign(Paint.Align.CENTER);// 水印方向和位置

            paint.setTextSize(DensityUtil.dip2px(context, 30));// 字体大小

            Path path = new Path();
            // The baseline runs diagonally from the left edge at dimen_50 up to the top-right
            // corner; centre alignment places the text in the middle of that line.
            path.moveTo(0, context.getResources().getDimension(R.dimen.dimen_50));
            path.lineTo(context.getResources().getDisplayMetrics().widthPixels / 2, 0);
            canvas.drawTextOnPath(str, path, 0, 0, paint);
            canvas.save();


            canvas.restore();

            // 加入缓存中
            bitmapKey.add(str);
            // Key list and map are updated together so the clear method can find every entry.
            bitmapMap.put(str, bitmap);
            bitmapDrawable = new BitmapDrawable(bitmap);
            bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bitmapDrawable.setDither(true);
            return bitmapDrawable;

        } catch (Exception e) {
            // Any failure, such as a bitmap allocation error, is logged and the method falls
            // through to return null without caching anything.
            e.printStackTrace();
        }


        return null;
    }
}
