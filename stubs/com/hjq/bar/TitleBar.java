// Stand-in for TitleBar (com.hjq.bar, not on Maven Central): only the members this project calls.
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Title bar built in code: a back arrow on the left, the title centred, a text/icon action on the right.
 * The title starts as the activity's own manifest label, if it has one. Clicks go to the OnTitleBarListener.
 */
public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * dp));
        leftView = addText(Gravity.START | Gravity.CENTER_VERTICAL, 15, (int) (12 * dp));
        leftView.setCompoundDrawablesWithIntrinsicBounds(new BackArrow(dp), null, null, null);
        titleView = addText(Gravity.CENTER, 17, 0);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.6f));
        rightView = addText(Gravity.END | Gravity.CENTER_VERTICAL, 15, (int) (12 * dp));
        rightView.setCompoundDrawablePadding((int) (4 * dp));
        leftView.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(this);
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(this);
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(this);
        });
        titleView.setText(activityLabel(context));
        // The layout's app:rightTitle, as the library reads it.
        int rightTitle = getResources().getIdentifier("rightTitle", "attr", context.getPackageName());
        // Only app:rightTitle is read from the layout here; the library also reads the other
        // TitleBar attributes, such as app:title, app:leftTitle, the icons and the text colours,
        // which this stub ignores. So the title shows the activity label until setTitle is called,
        // and the colours and sizes stay fixed as set in addText.
        if (attrs != null && rightTitle != 0) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[] {rightTitle});
            rightView.setText(a.getText(0));
            a.recycle();
        }
    }

    private TextView addText(int gravity, int sp, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextSize(sp);
        view.setTextColor(0xFF222222);
        view.setPadding(padding, 0, padding, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private static CharSequence activityLabel(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) return null;
        Activity activity = (Activity) context;
        try {
            PackageManager pm = activity.getPackageManager();
            ActivityInfo info = pm.getActivityInfo(activity.getComponentName(), 0);
            return info.labelRes != 0 || info.nonLocalizedLabel != null ? info.loadLabel(pm) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setRightTitle(CharSequence title) {
        rightView.setText(title);
    }

    public void setRightIcon(Drawable drawable) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public Drawable getRightIcon() {
        return rightView.getCompoundDrawables()[0];
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }

    /** A "<" chevron, 24dp square. */
    private static final class BackArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        BackArrow(float dp) {
            size = (int) (24 * dp);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * dp);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(0xFF222222);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width(), h = getBounds().height();
            path.reset();
            path.moveTo(getBounds().left + w * 0.62f, getBounds().top + h * 0.2f);
            path.lineTo(getBounds().left + w * 0.32f, getBounds().top + h * 0.5f);
            path.lineTo(getBounds().left + w * 0.62f, getBounds().top + h * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
