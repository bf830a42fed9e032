/*
 * Shows the genre list page inside MainActivity: a GENRES heading, a menu button that opens the
 * drawer, and a list whose rows open the Genre activity for the tapped genre. Setup is split
 * across the lifecycle: onAttach creates the empty list, the adapter and the typefaces,
 * onCreateView wires the views to them, and onResume sends an updateEqualizer broadcast. The list
 * entries are SongItem objects whose title and id describe a genre.
 */
package drarizo.music.play.free;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import drarizo.music.play.drarizo.free.R;

//genre page viewer
public class GenreListFragment extends Fragment implements AdapterView.OnItemClickListener {
    Context context;
    TextView headingView;
    List songs;
    MainActivity mainActivity;
    Typeface sofiaTypeface, orkneyTypeface;
    GenreAdapter genreAdapter;
    GenreItemHolder holder;
    ImageView menuButton;
    View rootView;
    ListView listView;


    /**
     * This older overload is the one that sets mainActivity; GenreMenuClickListener needs it to
     * reach the drawer.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // songs and the adapter are created here, before onCreateView hands this adapter to the
        // list view; each new attach replaces them.
        songs = new ArrayList<>();
        genreAdapter = new GenreAdapter(this);
        // onCreateView sets sofiaTypeface on the heading, so it must already be loaded here.
        sofiaTypeface = Typeface.createFromAsset(getActivity().getAssets(), "SofiaProLight.otf");
        orkneyTypeface = Typeface.createFromAsset(context.getAssets(), "orkney.light.otf");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.genre_pager, container, false);
        menuButton = (ImageView) rootView.findViewById(R.id.menu);
        menuButton.setOnClickListener(new GenreMenuClickListener(this));
        listView = (ListView) rootView.findViewById(R.id.albumListView);
        listView.setAdapter(genreAdapter);
        listView.setOnItemClickListener(this);
        headingView = (TextView) rootView.findViewById(R.id.heading);
        headingView.setText("GENRES");
        headingView.setTypeface(sofiaTypeface);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped entry's title and id go to Genre as the Genre and GenreId extras; the click
        // position is used directly as an index into songs.
        Intent intent = new Intent(getContext(), Genre.class);
        intent.putExtra("Genre", ((SongItem) songs.get(position)).getTitle());
        intent.putExtra("GenreId", ((SongItem) songs.get(position)).getId());
        Bundle options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
        getActivity().startActivity(intent, options);
    }

    @Override
    public void onResume() {
        // Runs on every return to this page and sends the same updateEqualizer action that the
        // equalizer controls broadcast after a change.
        super.onResume();
        Intent intent = new Intent();
        intent.setAction("updateEqualizer");
        getActivity().sendBroadcast(intent);
    }
}
