/*
 * Shows the artist list page. onAttach(Context) creates a new artists list and an
 * ArtistListAdapter, which fills that list from MediaStore, and it also loads the fonts.
 * onCreateView then inflates the page, binds the adapter and makes the menu button open the
 * drawer. Tapping an artist starts the Artist activity. Attaching, creating the view and resuming
 * each broadcast "updateEqualizer". The adapter, the row holder and the listeners read this
 * fragment's package-private fields directly.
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

public class ArtistsFragment extends Fragment implements
        AdapterView.OnItemClickListener {

    List artists;

    MainActivity mainActivity;

    Context context;
    ImageView menuButton;
    ListView artistListView;
    TextView headingView;
    ArtistRowHolder currentRowHolder;
    ArtistListAdapter adapter;
    View rootView;
    Typeface lightTypeface, regularTypeface;

    View separatorView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast needs the host to be MainActivity; with any other activity it throws
        // ClassCastException. ArtistsMenuClickListener later reads this field to reach the drawer.
        mainActivity = ((MainActivity) activity);
    }

    @Override
    public void onAttach(Context con) {
        super.onAttach(con);
        getActivity().sendBroadcast(new Intent("updateEqualizer"));
        context = con;

        // A new list is made on every attach, so attaching again reloads the artists and does not
        // add them twice.
        artists = new ArrayList();

        // The adapter is built before the typefaces are loaded. This works because getView reads
        // lightTypeface only after onCreateView has set the adapter on the ListView.
        adapter = new ArtistListAdapter(this);
        regularTypeface = Typeface.createFromAsset(getActivity().getAssets(),
                "orkney.regular.otf");
        lightTypeface = Typeface.createFromAsset(context.getAssets(),
                "orkney.light.otf");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().sendBroadcast(new Intent("updateEqualizer"));
        rootView = inflater.inflate(R.layout.artist_pager, container, false);

        menuButton = (ImageView) rootView.findViewById(R.id.menu);
        menuButton.setOnClickListener(new ArtistsMenuClickListener(this));

        artistListView = (ListView) rootView.findViewById(R.id.albumListView);

        headingView = (TextView) rootView.findViewById(R.id.heading);
        headingView.setText("ARTISTS");
        headingView.setTypeface(lightTypeface);

        artistListView.setAdapter(adapter);
        artistListView.setOnItemClickListener(this);

        separatorView = rootView.findViewById(R.id.separate);

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        Intent intent = new Intent(getContext(), Artist.class);
        // The position indexes the same name-sorted list that the adapter shows, so the extra
        // carries the name of the row that was tapped.
        intent.putExtra("Artist", ((Song) artists.get(position)).getName());
        // The Artist activity slides in from the left instead of using the default transition.
        Bundle animationBundle = ActivityOptions.makeCustomAnimation(getActivity(),
                R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
        getActivity().startActivity(intent, animationBundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().sendBroadcast(new Intent("updateEqualizer"));
    }

}
