// Stand-in for the Android support library's PagerTitleStrip: shows the titles of the previous,
// current and next pages of the ViewPager that holds it.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerTitleStrip extends LinearLayout {
    public PagerTitleStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 3; i++) {
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    void update(PagerAdapter adapter, int current) {
        for (int i = 0; i < 3; i++) {
            int position = current - 1 + i;
            boolean exists = position >= 0 && position < adapter.getCount();
            ((TextView) getChildAt(i)).setText(exists ? adapter.getPageTitle(position) : null);
        }
    }
}
