// Stand-in for the Android support library's ViewPager: shows one page of its adapter at a time
// below its title strip, keeps the pages within the offscreen limit of the current one, and tells
// its listener, page transformer and title strip of each change of page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ViewPager extends LinearLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private PagerAdapter adapter;
    private Object[] items = new Object[0];
    private int current, offscreenPageLimit = 1;
    private OnPageChangeListener listener;
    private PageTransformer transformer;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        items = new Object[adapter.getCount()];
        current = 0;
        populate();
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * reverseDrawingOrder is ignored in this stub; the real ViewPager uses it to set the order
     * pages are drawn in.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.transformer = transformer;
    }

    /**
     * This stub ignores smoothScroll and calls the listener even when item is already current; the
     * real ViewPager can animate and reports no selection for an unchanged page.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        current = item;
        populate();
        if (listener != null) {
            listener.onPageSelected(item);
            listener.onPageScrolled(item, 0, 0);
            listener.onPageScrollStateChanged(0);
        }
    }

    private void populate() {
        for (int i = 0; i < items.length; i++) {
            boolean keep = Math.abs(i - current) <= offscreenPageLimit;
            if (keep && items[i] == null) {
                items[i] = adapter.instantiateItem(this, i);
            } else if (!keep && items[i] != null) {
                adapter.destroyItem(this, i, items[i]);
                items[i] = null;
            }
        }
        adapter.finishUpdate(this);
        for (int c = 0; c < getChildCount(); c++) {
            View child = getChildAt(c);
            if (child instanceof PagerTitleStrip) {
                ((PagerTitleStrip) child).update(adapter, current);
                continue;
            }
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null && adapter.isViewFromObject(child, items[i])) {
                    child.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
                    child.setVisibility(i == current ? VISIBLE : GONE);
                    if (transformer != null) transformer.transformPage(child, i - current);
                }
            }
        }
    }
}
