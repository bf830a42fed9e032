/*
 * Page transformer for the main pager that only touches pages lying more than one page width from
 * the centre; pages within that range keep whatever alpha they already had.
 */
package drarizo.music.play.free;

import android.support.v4.view.ViewPager;
import android.view.View;

class MainPageTransformer implements ViewPager.PageTransformer {
    final MainActivity activity;

    MainPageTransformer(MainActivity activity) {
        this.activity = activity;
    }

    public void transformPage(View view, float f) {

        // pages outside [-1, 1] are reset to full opacity
        if (f < (-1)) {
            view.setAlpha(1);
        } else if (!(f <= 1)) {
            view.setAlpha(1);
        }
    }
}
