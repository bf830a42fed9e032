/*
 * Mirrors the selected page of the main pager in the activity's heading and toolbar. Pages 0 to 4
 * are Albums, Artists, Songs, Playlists and Genres. On each selection the heading text changes
 * with a slide animation, the multi-select and add-playlist buttons are shown only where they
 * apply, and multi-select is switched off. Only onPageSelected does any work; the scroll callbacks
 * are empty.
 */
package drarizo.music.play.free;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import drarizo.music.play.drarizo.free.R;

/**
 * Keeps the heading and toolbar buttons in step with the page that is showing; previousPage holds
 * the page selected before this one.
 */
class MainPagerListener implements ViewPager.OnPageChangeListener {
    MainPagerListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int i) {

    }

    public void onPageScrolled(int i, float f, int i1) {

    }


    public void onPageSelected(int i) {

        // The heading slides one way when moving to a higher page and the other way when moving
        // back, judged against the page stored in previousPage.
        if (i == 0) {
            Animation animation;
            // Page 0 is the lowest, so text_left plays here only if previousPage holds a value
            // below 0.
            if (i > activity.previousPage) {
                animation = AnimationUtils.loadAnimation(activity, R.anim.text_left);

            } else {
                animation = AnimationUtils.loadAnimation(activity, R.anim.text_right);

            }
            activity.heading.startAnimation(animation);

            activity.heading.setText("Albums");
            activity.multiSelectOn = false;
            activity.multiSelectButton.setImageResource(R.drawable.ic_done_all);
            // Albums hides both toolbar buttons.
            activity.multiSelectButton.setVisibility(View.GONE);
            activity.addPlaylistButton.setVisibility(View.GONE);
        } else if (i == 1) {
            Animation animation;

            // For example, moving from page 0 to 1 slides the heading with text_left, and moving
            // from 3 back to 1 uses text_right.
            if (i > activity.previousPage) {
                animation = AnimationUtils.loadAnimation(activity, R.anim.text_left);

            } else {
                animation = AnimationUtils.loadAnimation(activity, R.anim.text_right);

            }
            activity.heading.startAnimation(animation);
            activity.heading.setText("Artists");

            // Each page sets both buttons, so a jump from any page leaves neither where it does
            // not belong.
            activity.multiSelectButton.setVisibility(View.GONE);
            activity.addPlaylistButton.setVisibility(View.GONE);
        } else if (i == 2) {

            Animation animation;

            if (i > activity.previousPage) {
                animation = AnimationUtils.loadAnimation(activity, R.anim.text_left);

            } else {
                animation = AnimationUtils.loadAnimation(activity, R.anim.text_right);

            }
            activity.heading.startAnimation(animation);
            activity.heading.setText("Songs");

            activity.addPlaylistButton.setVisibility(View.GONE);
            // Songs is the only page that shows the multi-select button.
            activity.multiSelectButton.setVisibility(View.VISIBLE);
        } else if (i == 3) {
            Animation animation;
            if (i > activity.previousPage) {
                animation = AnimationUtils.loadAnimation(activity, R.anim.text_left);

            } else {
                animation = AnimationUtils.loadAnimation(activity, R.anim.text_right);

            }
            activity.heading.startAnimation(animation);
            activity.heading.setText("Playlists");

            activity.multiSelectButton.setVisibility(View.GONE);
            // Playlists is the only page that shows the add-playlist button.
            activity.addPlaylistButton.setVisibility(View.VISIBLE);
        } else if (i == 4) {
            Animation animation;
            // Genres is the highest page, so text_left plays unless previousPage is already 4 or
            // more.
            if (i > activity.previousPage) {
                animation = AnimationUtils.loadAnimation(activity, R.anim.text_left);

            } else {
                animation = AnimationUtils.loadAnimation(activity, R.anim.text_right);

            }
            activity.heading.startAnimation(animation);
            activity.heading.setText("Genres");

            activity.multiSelectButton.setVisibility(View.GONE);
            activity.addPlaylistButton.setVisibility(View.GONE);
        }
        // Stored after the branches so each one compares against the page before this selection;
        // storing it first would make every move look like no change and always pick text_right.
        activity.previousPage = i;
        // Every selection ends multi-select and restores the done-all icon, so the toggle does not
        // carry over from one page to another.
        activity.multiSelectOn = false;
        activity.multiSelectButton.setImageResource(R.drawable.ic_done_all);

    }


    /**
     * Activity whose heading, buttons, previousPage and multi-select flag this listener writes.
     */
    final MainActivity activity;


}
