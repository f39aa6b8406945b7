/*
 * A horizontally scrolling row of tab titles bound to a ViewPager. setViewPager rebuilds the inner
 * TabStrip with one TextView per adapter page, wires each tab's tap to setCurrentItem, and
 * registers a page listener that moves the selection. TabStrip keeps the selected index and draws
 * a bar under that child in onDraw. setDistributeEvenly is read only while tabs are being built,
 * so it must be called before setViewPager; a colour change redraws at once.
 */
package com.norvevio.industrie.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tab titles for a ViewPager, one per page, with a coloured bar under the selected tab.
 * Tapping a tab shows its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip tabStrip;
    private boolean distributeEvenly;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // fillViewport lets the strip stretch to the full width when its tabs are narrower, which
        // tabs need if they are to share the width evenly.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Colours of the selected tab's bar, used in turn by tab position.
     */
    public void setSelectedIndicatorColors(int... colors) {
        // An empty array draws no bar, because onDraw checks the length.
        tabStrip.colors = colors;
        tabStrip.invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            // Page changes from swipes, as well as from tab taps, reach tabStrip.select through
            // this listener.
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    tabStrip.select(position);
                }
            });
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        // The pager must have its adapter before setViewPager is called. The tabs reflect the page
        // count and titles as they are at this moment.
        PagerAdapter adapter = viewPager.getAdapter();
        // 16 dp converted to pixels, used as padding on all four sides of each tab.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setText(adapter.getPageTitle(i));
            // Copied into a final local so each click listener keeps its own page index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Even distribution gives each tab zero width and weight 1, so the tabs split the
            // strip equally; otherwise each tab wraps its title.
            LinearLayout.LayoutParams lp = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tabStrip.addView(tab, lp);
        }
        // Marks the current page's tab so the bar shows before any page change happens.
        tabStrip.select(viewPager.getCurrentItem());
    }

    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private final int thickness;
        /**
         * The single bar colour used when setSelectedIndicatorColors is never called.
         */
        private int[] colors = {0xFF33B5E5};
        private int selected;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; this turns it on so the bar gets painted.
            setWillNotDraw(false);
            // Bar height: 3 dp in pixels.
            thickness = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        }

        void select(int position) {
            selected = position;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(i == position);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // getChildAt returns null for an index out of range, for example before any tabs
            // exist, and nothing is drawn then.
            View tab = getChildAt(selected);
            if (tab != null && colors.length > 0) {
                // Colours cycle by position: with two colours, tab 3 uses colors[1], since 3 % 2 =
                // 1.
                paint.setColor(colors[selected % colors.length]);
                // The bar spans from the tab's left edge to its right edge and runs along the
                // strip's bottom.
                canvas.drawRect(tab.getLeft(), getHeight() - thickness, tab.getRight(), getHeight(), paint);
            }
        }
    }
}
