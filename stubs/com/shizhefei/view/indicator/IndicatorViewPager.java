// Stand-in for ViewPagerIndicator, androidx flavour (not on Maven Central): only the members this project calls.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Joins a tab strip and a ViewPager: a tab click shows its page, and page changes move the selected tab. */
public class IndicatorViewPager {
    private final FixedIndicatorView indicatorView;
    private final ViewPager viewPager;

    public IndicatorViewPager(FixedIndicatorView indicatorView, ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicatorView.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicatorView.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        viewPager.setAdapter(adapter.pagerAdapter);
        List<View> tabs = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View old = i < indicatorView.getChildCount() ? indicatorView.getChildAt(i) : null;
            tabs.add(adapter.getViewForTab(i, old, indicatorView));
        }
        indicatorView.setTabs(tabs, position -> viewPager.setCurrentItem(position, true));
        indicatorView.selectTab(viewPager.getCurrentItem());
    }

    /** Gives the tab views and, through a FragmentPagerAdapter, the page fragments. */
    public abstract static class IndicatorFragmentPagerAdapter {
        final PagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            // Only the page on screen is resumed, so pages load their data when first shown.
            pagerAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }
    }
}
