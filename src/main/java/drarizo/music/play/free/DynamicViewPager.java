package drarizo.music.play.free;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The main pager: keeps up to the given number of pages alive and draws a picture behind them.
 */
public class DynamicViewPager extends ViewPager {
    public DynamicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxPages(int maxPages) {
        setOffscreenPageLimit(maxPages);
    }

    public void setBackgroundAsset(int resId) {
        setBackgroundResource(resId);
    }
}
