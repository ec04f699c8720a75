package com.garnedor.mp.uicore.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil;
import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.comm.UICoreConst;
import com.garnedor.mp.uicore.util.Glide.GlideUtil;

/**
 * Avatar of a user, group or app, loaded from the file server by id. It is drawn round when the
 * saved shape (UICoreConst.ICONISCIRCLR) is circle, square otherwise; the attribute avatarShape
 * (circle/square) fixes the shape for a preview.
 */
public class AvatarImageView extends AppCompatImageView {

    private static final int SHAPE_SAVED = 0;
    private static final int SHAPE_CIRCLE = 1;

    private final Path clipPath = new Path();
    private int shape = SHAPE_SAVED;
    private boolean circle;

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AvatarImageView);
            shape = a.getInt(R.styleable.AvatarImageView_avatarShape, SHAPE_SAVED);
            a.recycle();
        }
        circle = readCircle();
    }

    /**
     * @param id         user, group or app id: the picture is {fileServerUrl}{id}, "/100x100" for a thumbnail
     * @param thumbnail  true loads the 100x100 thumbnail, false the original
     * @param handler    receives the load codes of GlideUtil.loadImageAvatar, may be null
     * @param errorResId placeholder and error picture when name is null
     * @param name       when not null, a generated picture with the name's characters stands in
     * @param front      the generated picture takes the theme colour
     */
    public void loadImage(String id, boolean thumbnail, Handler handler, int errorResId, String name, boolean front) {
        circle = readCircle();
        GlideUtil.loadImageAvatar(id, thumbnail ? "1" : "0", this, handler, errorResId, name, front);
    }

    private boolean readCircle() {
        if (shape != SHAPE_SAVED) {
            return shape == SHAPE_CIRCLE;
        }
        return !isInEditMode() && SandboxUtil.INSTANCE.getSaver("").getBoolean(UICoreConst.ICONISCIRCLR, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!circle) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
