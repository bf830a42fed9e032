/*
 * Handles taps in the drawer menu list. Each of the five rows closes the left drawer and smoothly
 * moves the main pager to the page of the same number, so the row order in MainMenuAdapter must
 * match the page order. Positions outside 0 to 4 fall to default and do nothing.
 */
package drarizo.music.play.free;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    MenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // For example, tapping the fourth row (position 3) closes the drawer and shows the
        // Playlists page.
        switch (i) {
            default:
                break;

            case 0:
                //album select
                activity.drawerLayout.closeDrawer(Gravity.LEFT);
                activity.viewPager.setCurrentItem(0, true);
                break;

            case 1:                        //artist select
                activity.drawerLayout.closeDrawer(Gravity.LEFT);
                activity.viewPager.setCurrentItem(1, true);
                break;

            case 2:                        //song select
                activity.drawerLayout.closeDrawer(Gravity.LEFT);
                activity.viewPager.setCurrentItem(2, true);
                break;

            case 3:                        //playlist select
                activity.drawerLayout.closeDrawer(Gravity.LEFT);

                activity.viewPager.setCurrentItem(3, true);
                break;

            case 4:                        //genre select
                activity.drawerLayout.closeDrawer(Gravity.LEFT);

                activity.viewPager.setCurrentItem(4, true);
                break;

        }
    }

    /**
     * Activity whose drawer and pager this listener drives.
     */
    final MainActivity activity;
}
