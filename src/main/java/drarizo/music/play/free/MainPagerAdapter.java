package drarizo.music.play.free;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import java.util.List;
import java.util.Vector;

/**
 * Serves the five main tabs; page order is albums, artists, songs, playlists, genres.
 */
public class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	List fragments;

	public MainPagerAdapter(android.support.v4.app.FragmentManager fm) {
		super(fm);
		// This list is filled with one fragment here and is not read by the paging methods in this
		// class.
		fragments = new Vector();
		Fragment fragment = new AlbumsFragment();
		fragments.add(fragment);
	}

	// number of pages
	@Override
	public int getCount() {
		// Must match the positions handled in getItem and getPageTitle; any other position yields null.
		return 5;
	}

	// fragment shown on the given page
	@Override
	public Fragment getItem(int position) {

		Fragment fragment = null;
		// Each call builds a new fragment; positions 3 and 4 are listed out of order but map to
		// playlists and genres.
		if (position == 0) {
			fragment = new AlbumsFragment();
		} else if (position == 1) {
			fragment = new ArtistsFragment();
		} else if (position == 2) {
			fragment = new SongsFragment();
		} else if (position == 4) {
			fragment = new GenreListFragment();
		} else if (position == 3) {
			fragment = new PlaylistsFragment();
		}

		return fragment;
	}

	// title of the given page
	@Override
	public CharSequence getPageTitle(int position) {
		String title = null;

		if (position == 0) {
			title = "ALBUMS";
		} else if (position == 1) {
			title = "ARTISTS";
		} else if (position == 2) {
			title = "SONGS";
		} else if (position == 4) {
			title = "GENRES";
		} else if (position == 3) {
			title = "PLAYLISTS";
		}

		return title;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object fragment) {
		// After the parent handles the page, finishUpdate(container) is called on the same container.
		super.destroyItem(container, position, fragment);
		finishUpdate(container);
	}

}
