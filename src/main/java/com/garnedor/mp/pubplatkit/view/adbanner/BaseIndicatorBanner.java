/*
 * Base for a banner whose pages come from the subclass's onCreateItemView and whose title comes
 * from onTitleSlect. A subclass fills mDatas and then calls goOnScroll, which shows or hides the
 * banner, rebuilds the pages and one dot per item, and starts a main-thread timer. mScrollTask
 * moves on one page every five seconds, wrapping at the end, and posts itself again while there
 * are at least two items. Any page change, from the timer or a swipe, goes through showPosition to
 * recolour the dots and set the title. T is the subclass type, so setOnItemClickL can be chained.
 */
package com.garnedor.mp.pubplatkit.view.adbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-scrolling banner: a ViewPager over mDatas, with a bottom bar holding the current item's
 * title and one dot per item. Subclasses build the pages and fill the title.
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends RelativeLayout {

    private static final long SCROLL_PERIOD_MS = 5000;

    protected Context mContext;
    protected DisplayMetrics mDisplayMetrics;
    protected List<E> mDatas = new ArrayList<>();
    /**
     * Height to width ratio of a page; negative means 360:640.
     */
    protected float scale = -1;

    private final ViewPager mViewPager;
    private final TextView mTitle;
    private final LinearLayout mIndicators;
    /**
     * Bound to the main looper, so the scroll task changes pages on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnItemClickL mOnItemClickL;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // With 0 or 1 item the task ends without posting itself again; only goOnScroll starts
            // it anew.
            if (mDatas.size() > 1) {
                // Wraps past the end: with 3 items the pages go 0, 1, 2, 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
                mHandler.postDelayed(this, SCROLL_PERIOD_MS);
            }
        }
    };

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mDisplayMetrics = context.getResources().getDisplayMetrics();
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        int pad = (int) (8 * mDisplayMetrics.density);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setSingleLine();
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mIndicators = new LinearLayout(context);
        bar.addView(mIndicators);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bar, barParams);

        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View item = onCreateItemView(position);
                // The listener gets the position in mDatas that was fixed when this page was
                // built.
                item.setOnClickListener(v -> {
                    if (mOnItemClickL != null) {
                        mOnItemClickL.onItemClick(position);
                    }
                });
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged in goOnScroll rebuild every page from
                // the current mDatas.
                return POSITION_NONE;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // Hidden until goOnScroll finds data.
        setVisibility(GONE);
    }

    public abstract View onCreateItemView(int position);

    public abstract void onTitleSlect(TextView tv, int position);

    @SuppressWarnings("unchecked")
    public T setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
        return (T) this;
    }

    /**
     * Shows the current mDatas (the banner is gone while it is empty) and resumes auto-scrolling.
     */
    public void goOnScroll() {
        // Removing the pending step first keeps a single timer running, however often this is
        // called.
        pauseScroll();
        setVisibility(mDatas.isEmpty() ? GONE : VISIBLE);
        mViewPager.getAdapter().notifyDataSetChanged();
        mIndicators.removeAllViews();
        // Each dot is a 6 dp square, with a left margin of the same size.
        int size = (int) (6 * mDisplayMetrics.density);
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size;
            mIndicators.addView(dot, params);
        }
        if (!mDatas.isEmpty()) {
            // Shows the title and dot for the page the pager is on now, then starts the timer.
            showPosition(mViewPager.getCurrentItem());
            mHandler.postDelayed(mScrollTask, SCROLL_PERIOD_MS);
        }
    }

    public void pauseScroll() {
        mHandler.removeCallbacks(mScrollTask);
    }

    private void showPosition(int position) {
        onTitleSlect(mTitle, position);
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            // Each dot gets a fresh oval: solid white for the current page, translucent white for
            // the others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            mIndicators.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height the banner takes the page ratio of its width.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // The ratio is capped at 1, so the height never exceeds the width. For example, a
            // width of 1080 with a negative scale gives 1080 * 360 / 640 = 607 px, and a scale of
            // 1.5 gives 1080.
            float ratio = scale < 0 ? 360f / 640 : Math.min(scale, 1);
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
