/*
 * Draws square text avatars and tiles four bitmaps into one 2×2 picture, using one shared instance
 * whose size, font and mode settings are changed by chainable setters and read by every later
 * draw. makeRandomPhotoDrawable shortens the text, checks a memory cache keyed on the text and
 * settings, and only on a miss calls makeRandomPhotoBp to draw. In front mode the background
 * colour comes from the stored "theme" value. Otherwise it comes from the Base64 form of the text,
 * so the same text always gets the same colour.
 */
package com.garnedor.mp.uicore.customview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import com.garnedor.mp.sdk.basebusiness.client.SDKInit;
import com.garnedor.mp.sdk.core.utils.DensityUtil;
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil;
import com.garnedor.mp.uicore.R;

public class MakeRandomPhoto {
    
    //默认字体大小
    private final int DEFAULT_FONT_SIZE = 20;
    
    //默认字体的颜色
    private final int DEFAULT_FONT_COLOR = Color.WHITE;
    
    //默认随机图片的宽度
    private final int DEFAULT_WIDTH = 60;
    
    //默认随机图片的高度
    private final int DEFAULT_HEIGHT = 60;
    
    //默认显示名称的个数
    private final int DEFAULT_SHOW_NUM = 2;
    
    //默认的图片背景色
    private final int DEFAULT_COLOR = Color.BLUE;
    
    //图片的宽度
    private int width = DEFAULT_WIDTH;
    
    //图片的高度
    private int height = DEFAULT_HEIGHT;
    
    //背景色
    private int backgroundColor = DEFAULT_COLOR;
    
    //字体大小
    private int fontSize = DEFAULT_FONT_SIZE;
    
    //字体颜色
    private int fontColor = DEFAULT_FONT_COLOR;
    
    //需要显示的名称个数
    private int showNum = DEFAULT_SHOW_NUM;
    
    //真头像
    private boolean front = false;
    
    //文字度量
    private Paint.FontMetrics fm;
    
    //文字画笔
    private Paint mPaint;
    
    //背景画笔
    private Paint bgPaint;
    
    //用于生成类的实例
    public static MakeRandomPhoto instance = null;
    
    /**
     * 单例模式
     *
     * @return MakeRandomPhoto 实例
     */
    public static MakeRandomPhoto getInstance() {
        // Created lazily on first call; the second null check inside the lock stops two threads
        // that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (MakeRandomPhoto.class) {
                if (instance == null) {
                    instance = new MakeRandomPhoto();
                }
            }
        }
        return instance;
    }
    
    /**
     * 字符串转为Ascii码
     *
     * @param value
     * @return
     */
    public static String stringToAscii(String value) {
        // Joins the decimal char codes with commas, e.g. "AB" gives "65,66"; a single character
        // gives a plain number such as "116", which is how makeRandomPhotoBp uses it.
        StringBuffer sbu = new StringBuffer();
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i != chars.length - 1) {
                sbu.append((int) chars[i]).append(",");
            } else {
                sbu.append((int) chars[i]);
            }
        }
        return sbu.toString();
    }
    
    /**
     * 生成随机头像方法
     *
     * @param str
     * @return
     */
    public Bitmap makeRandomPhotoBp(String str) {
        // ARGB_8888 keeps an alpha channel, so the transparent fill below stays transparent
        // outside anything drawn later.
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        mPaint = new Paint();
        // 设置画笔颜色
        mPaint.setColor(fontColor);
        // 设置字体大小
        mPaint.setTextSize(fontSize);
        // With centre alignment the x passed to drawText is the middle of the text, so width / 2
        // centres it horizontally.
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setAntiAlias(true);
        //计算文字高度
        fm = mPaint.getFontMetrics();
        // 设置图片背景色
        canvas.drawColor(SDKInit.getContext().getResources().getColor(R.color.uicore_transparent));
        bgPaint = new Paint();
        if (front) {
            // An empty or unknown theme value falls back to the orange colour, so every front-mode
            // call sets some colour.
            String theme = SandboxUtil.INSTANCE.getSaver("").getString("theme");
            if (TextUtils.isEmpty(theme)) {
                bgPaint.setColor(SDKInit.getContext().getResources().getColor(R.color.color1_orange));
            } else {
                switch (theme) {
                    case "redTheme":
                        bgPaint.setColor(SDKInit.getContext().getResources().getColor(R.color.color1_red));
                        break;
                    case "blueTheme":
                        bgPaint.setColor(SDKInit.getContext().getResources().getColor(R.color.color1_blue));
                        break;
                    default:
                        bgPaint.setColor(SDKInit.getContext().getResources().getColor(R.color.color1_orange));
                        break;
                }
            }
        } else {
            // The colour index is the char code of the last Base64 character, e.g. "Tom" encodes
            // to "VG9t", its last char 't' gives 116. When the byte length is not a multiple of
            // three the last char is '=' (61), so all such texts share one index.
            String base64p = Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
            // Only an empty str gives empty Base64; that case uses index 0, the same as a failed
            // parse.
            if (TextUtils.isEmpty(base64p)) {
                bgPaint.setColor(
                        SDKInit.getContext().getResources().getColor(ColorUtils.getRandomColor(0)));
            } else {
                base64p = base64p.substring(base64p.length() - 1);
                base64p = stringToAscii(base64p);
                int num = 0;
                try {
                    // stringToAscii of one character yields digits only, so parsing succeeds here;
                    // num stays 0 if it did not.
                    num = Integer.parseInt(base64p);
                } catch (Exception e) {
                    // 解析失败时使用默认颜色
                }
                bgPaint.setColor(
                        SDKInit.getContext().getResources().getColor(ColorUtils.getRandomColor(num)));

            }
        }
        bgPaint.setAntiAlias(true);
        // Corner radius is 0 dp, so the fill is a plain rectangle covering the whole width ×
        // height bitmap.
        canvas.drawRoundRect(0, 0, width, height, DensityUtil.dip2px(SDKInit.getContext(), 0),
                DensityUtil.dip2px(SDKInit.getContext(), 0), bgPaint);
        //计算baseline
        final int baseX = width / 2;
        // Puts the vertical centre of the text box at the bitmap centre; e.g. height 60, ascent
        // -18, descent 4 gives 30 - 4 + 22 / 2 = 37.
        final float baseY = height / 2 - fm.descent + (fm.descent - fm.ascent) / 2;
        // 从中间开始画
        canvas.drawText(str, baseX, baseY, mPaint);
        canvas.save();
        canvas.restore();
        return image;
    }
    
    /**
     * 生成随机图片
     *
     * @param str 文字
     * @return Drawable
     */
    public Drawable makeRandomPhotoDrawable(String str) {
        // Null or empty text becomes four spaces, so the drawing and cache key still work and only
        // the background shows.
        if (str == null || "".equals(str)) {
            str = "    ";
        }
        if (str.length() > showNum) {
            if (front) {
                str = str.substring(0, showNum);
            } else {
                // Outside front mode, digit runs are removed and the last showNum characters kept,
                // e.g. "Zhang3San" with showNum 2 becomes "ZhangSan", then "an". An all-digit text
                // ends up empty, so only the background is drawn.
                str = str.replaceAll("\\d+", "");
                if (str.length() > showNum) {
                    str = str.substring(str.length() - showNum);
                }
            }
        }
        // The key holds the text with every size, colour, front setting and theme used in drawing.
        String key = str + height + "_" + width + "_" + fontSize + "_" + fontColor + "_" + front
                + (front ? "_" + SandboxUtil.INSTANCE.getSaver("").getString("theme") : "");
        // A hit returns the cached drawable as is, without calling makeRandomPhotoBp.
        Drawable drawable = ImageLoadManager.getInstance().getDrawableFromMemCache(key);
        if (drawable == null) {
            drawable = new BitmapDrawable(makeRandomPhotoBp(str));
            ImageLoadManager.getInstance().addDrawableToMemoryCache(key, drawable);
        }
        return drawable;
    }
    
    /**
     * 四张图拼成一张
     *
     * @param one   bitmap one
     * @param two   bitmap two
     * @param three bitmap three
     * @param four  bitmap four
     * @return
     */
    public Bitmap makeGroupPhotoBp(Bitmap one, Bitmap two,
            Bitmap three, Bitmap four) {
        // The result is twice the configured width and height. RGB_565 has no alpha channel, so
        // transparent pixels in the inputs do not stay transparent.
        Bitmap result = Bitmap.createBitmap(width * 2, height * 2, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // Each bitmap is drawn unscaled at its quadrant's top-left corner, so inputs larger than
        // width × height overlap their neighbours and smaller ones leave gaps.
        canvas.drawBitmap(one, 0, 0, paint);
        canvas.drawBitmap(two, width, 0, paint);
        canvas.drawBitmap(three, 0, height, paint);
        canvas.drawBitmap(four, width, height, paint);
        canvas.save();
        canvas.restore();
        return result;
    }
    
    /**
     * 生成头像组合图
     *
     * @param one
     * @param two
     * @param three
     * @param four
     * @return
     */
    public Drawable makeGroupPhotoDrawable(Bitmap one, Bitmap two, Bitmap three, Bitmap four) {
        return new BitmapDrawable(makeGroupPhotoBp(one, two, three, four));
    }
    
    /**
     * 设置参数
     */
    public MakeRandomPhoto setBackGroudColor(int backGroudColor) {
        // In this setter and the ones below, 0 means "reset to the default" and any other value,
        // including a negative one, is stored as given; the setting stays on the shared instance
        // for later calls.
        if (backGroudColor == 0) {
            this.backgroundColor = DEFAULT_COLOR;
        } else {
            this.backgroundColor = backGroudColor;
        }
        return this;
    }
    
    public MakeRandomPhoto setFront(boolean isFront) {
        // Switches both the background colour rule and the text shortening rule in
        // makeRandomPhotoDrawable, and adds the theme to the cache key.
        this.front = isFront;
        return instance;
    }
    
    public MakeRandomPhoto setHeight(int height) {
        if (height == 0) {
            this.height = DEFAULT_HEIGHT;
        } else {
            this.height = height;
        }
        return this;
    }
    
    public MakeRandomPhoto setShowNum(int showNum) {
        if (showNum == 0) {
            this.showNum = DEFAULT_SHOW_NUM;
        } else {
            this.showNum = showNum;
        }
        return this;
    }
    
    public MakeRandomPhoto setTxtColor(int txtColor) {
        if (txtColor == 0) {
            this.fontColor = DEFAULT_FONT_COLOR;
        } else {
            this.fontColor = txtColor;
        }
        return this;
    }
    
    public MakeRandomPhoto setTxtSize(int txtSize) {
        if (txtSize == 0) {
            this.fontSize = DEFAULT_FONT_SIZE;
        } else {
            this.fontSize = txtSize;
        }
        return this;
    }
    
    public MakeRandomPhoto setWidth(int width) {
        if (width == 0) {
            this.width = DEFAULT_WIDTH;
        } else {
            this.width = width;
        }
        return instance;
    }
    
}
