/*
 * Supplies the three settings rows (equalizer, timer and about) to a list, each with an icon, the
 * bundled light typeface and an entry animation. It builds rows the same way as MainMenuAdapter
 * and uses the same row layout.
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

public class SettingsMenuAdapter extends BaseAdapter {
    MainActivity activity;

    String[] titles = new String[]{  "EQUALIZER", "TIMER", "ABOUT"};
    Typeface typeface;

    SettingsMenuAdapter(MainActivity activity) {
        this.activity = activity;
        // Created once per adapter, so all rows share it.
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
        // The position is the id, since the titles never change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate
                (R.layout.single_row_menu, parent, false
                );

        TextView title = ((TextView) view.findViewById(R.id.menuTitle));
        ImageView imageView = ((ImageView) view.findViewById(R.id.icon));

        // Position 0 gets the equalizer icon, 1 the clock, and any later position the last icon,
        // which here means only position 2.
        if (position == 0) {
            imageView.setImageResource(R.drawable.ic_equalizer_white);
        } else if (position == 1) {
            imageView.setImageResource(R.drawable.clock);
        } else {
            imageView.setImageResource(R.drawable.business);
        }

        title.setText(titles[position]);
        title.setTypeface(typeface);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.text);


        // The animation restarts each time a row is bound, so rows animate whenever the list
        // redraws.
        view.startAnimation(animation);
        return view;
    }
}
