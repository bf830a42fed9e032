/*
 * Builds the Albums tab from the media store's album names. The names are read and sorted once
 * when the fragment attaches, and an ArrayAdapter shows that same list. A tap starts the Album
 * screen with the chosen name. Because the adapter and onItemClick share the albums list, a row's
 * position is also its index in that list. The menu button opens the host's left drawer, so the
 * host must be a MainActivity.
 */
package drarizo.music.play.free;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import drarizo.music.play.drarizo.free.R;

/**
 * The Albums tab: lists the albums of the media store by name and opens the one tapped.
 */
public class AlbumsFragment extends Fragment implements AdapterView.OnItemClickListener {
    MainActivity mainActivity;
    List<String> albums;
    Typeface lightTypeface;

    /**
     * The support Fragment's onAttach(Context) calls this overload when the host is an activity.
     * The cast throws ClassCastException for any host that is not a MainActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        albums = new ArrayList<String>();
        // The projection puts ALBUM second, so the loop reads the name from column 1.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM}, null, null, null);
        // A null cursor leaves the list empty and the tab shows no rows.
        while (cursor != null && cursor.moveToNext()) {
            albums.add(cursor.getString(1));
        }
        if (cursor != null) cursor.close();
        // Natural String order is case-sensitive, so every name starting with an upper-case letter
        // comes before any starting with lower case, e.g. "Zoo" before "apple". Equal names from
        // different albums are both kept.
        Collections.sort(albums);
        lightTypeface = Typeface.createFromAsset(context.getAssets(), "orkney.light.otf");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.artist_pager, container, false);
        ImageView menuButton = (ImageView) rootView.findViewById(R.id.menu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        TextView headingView = (TextView) rootView.findViewById(R.id.heading);
        headingView.setText("ALBUMS");
        headingView.setTypeface(lightTypeface);
        ListView listView = (ListView) rootView.findViewById(R.id.albumListView);
        // The adapter wraps the albums list itself rather than a copy, so list-view positions map
        // straight to indices in albums.
        listView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.single_row_pager, R.id.itemName, albums));
        listView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), Album.class);
        // Album reads the album's name from "Title" to load its songs.
        intent.putExtra("Title", albums.get(position));
        Bundle options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
        getActivity().startActivity(intent, options);
    }
}
