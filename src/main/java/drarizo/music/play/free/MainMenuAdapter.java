/*
 * Feeds the five section titles of the drawer menu to a list, one row each with an icon, the
 * bundled light typeface and an entry animation. Row positions 0 to 4 match the pager pages that
 * MenuItemClickListener opens on a tap.
 */
package drarizo.music.play.free;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import drarizo.music.play.drarizo.free.R;

public class MainMenuAdapter extends BaseAdapter {
    MainActivity activity;

    String[] titles = new String[]{"ALBUMS", "ARTISTS", "SONGS", "PLAYLISTS", "GENRES"};
    Typeface typeface;

    MainMenuAdapter(MainActivity activity) {
        this.activity = activity;
        // Loaded once here, so every row reuses the same typeface instead of reading the asset per
        // row.
        typeface = Typeface.createFromAsset(activity.getAssets(), "orkney.light.otf");


    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the titles are fixed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is not reused, so each bind builds
        // fresh views.
        View view = inflater.inflate
                (R.layout.single_row_menu, parent, false
                );

        TextView title = ((TextView) view.findViewById(R.id.menuTitle));
        ImageView imageView = ((ImageView) view.findViewById(R.id.icon));

        // Icons follow the order of titles; any position past 3 falls through to the song icon.
        if (position == 0) {
            imageView.setImageResource(R.drawable.albums);
        } else if (position == 1) {
            imageView.setImageResource(R.drawable.artists);
        } else if (position == 2) {
            imageView.setImageResource(R.drawable.song);
        } else if (position == 3) {
            imageView.setImageResource(R.drawable.playlists);
        } else {
            imageView.setImageResource(R.drawable.song);
        }

        title.setText(titles[position]);
        title.setTypeface(typeface);

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.text);


        // Started on each bind, so rows animate again whenever they are redrawn, for example each
        // time the drawer re-attaches this adapter.
        view.startAnimation(animation);
        return view;
    }
}
