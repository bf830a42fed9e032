/*
 * Shows every audio track on the device as a sorted list and routes taps, long presses and toolbar
 * buttons. onAttach(Context) registers an "updateList" receiver, creates the songs list and the
 * adapter, and loads a font; onCreateView then wires the buttons and the list to that state.
 * Multi-select state is kept in two arrays sized to songs, which the toolbar listeners read. A tap
 * saves the chosen song to the "State" preferences, starts MusicService and opens MusicPlayback; a
 * long press opens an options dialog.
 */
package drarizo.music.play.free;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import drarizo.music.play.drarizo.free.R;

public class SongsFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Holds SongItem objects sorted by SongComparator. It is replaced with a new list on an update
     * broadcast, and its indexes line up with the two selection arrays.
     */
    List songs;
    SongsListAdapter songAdapter;
    ListView songList;
    ImageView menuButton, searchButton, multiSelectButton, deleteButton, addPlaylistButton, shareButton;
    TextView headingText;
    Context context;
    Typeface lightTypeface, titleTypeface, songTypeface;
    SongsRowHolder rowHolder;
    BroadcastReceiver updateReceiver;
    View rootView;
    MainActivity mainActivity;
    /**
     * ID of the song last long-pressed, set just before the options dialog is shown.
     */
    long selectedSongId;
    RelativeLayout multiSelectBar;
    /**
     * Toggled by SongsUpdateReceiver; while false, taps go to onItemClick.
     */
    boolean multiSelectMode = false;
    AdapterView.OnItemClickListener multiSelectItemListener;
    /**
     * Has one entry per song, each set to the same fixed string. ShareClickListener uses its
     * length as the number of slots to scan.
     */
    String[] selectedNames;
    /**
     * Slot i is -1 when unmarked; the toolbar listeners treat any other value as a marked song.
     */
    int[] selectedPositions;

    /**
     * Appends every MediaStore audio row to songs, sorts the list, then resets both selection
     * arrays to the new size with nothing marked. It does not clear songs first, so a reload must
     * start from a fresh list, as SongsUpdateReceiver does.
     */
    public void loadSongs() {
        ContentResolver resolver = context.getContentResolver();
        // A null projection returns all columns; only title, ID, artist and album ID are read.
        Cursor musicCursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);

        if (musicCursor != null && musicCursor.moveToFirst()) {
            musicCursor.moveToFirst();
            int titleIndex = musicCursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
            int idColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media._ID);
            int artistColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
            int albumIdColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);


            do {
                long thisId = musicCursor.getLong(idColumn);
                String thisTitle = musicCursor.getString(titleIndex);
                String thisArtist = musicCursor.getString(artistColumn);
                String thisAlbumId = musicCursor.getString(albumIdColumn);
                songs.add(new SongItem(thisId, thisTitle, thisArtist, thisAlbumId));
            }
            while (musicCursor.moveToNext());
        }
        if (musicCursor != null) musicCursor.close();
        Collections.sort(songs,new SongComparator(this));

        // Resizing here keeps both arrays the same length as songs, so an index valid in one is
        // valid in the others.
        selectedPositions = new int[songs.size()];
        selectedNames = new String[songs.size()];
        for (int i = 0; i < songs.size(); i++) {
            selectedNames[i] = "abc";
        }

        for (int i = 0; i < songs.size(); i++) {
            selectedPositions[i] = -1;
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException under any host other than MainActivity; mainActivity
        // is later read by the menu and multi-select listeners.
        mainActivity = (MainActivity) activity;
    }
    @Override
    public void onAttach(Context context1) {

        super.onAttach(context1);
        updateReceiver = new SongsUpdateReceiver(this);
        // Sent on every attach, and again in onResume.
        getActivity().sendBroadcast(new Intent("updateEqualizer"));
        // Registered here and unregistered in onDetach.
        getActivity().registerReceiver(updateReceiver, new IntentFilter(
                "updateList"));
        // context and songs are both set before SongsListAdapter is created, because loadSongs
        // reads both of them.
        context = context1;
        songs = new ArrayList();
        // The adapter fills songs through loadSongs as it is built; an "updateList" broadcast with
        // update=true reloads it.
        songAdapter = new SongsListAdapter(this);
        lightTypeface = Typeface.createFromAsset(getActivity().getAssets(), "SofiaProLight.otf");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops "updateList" broadcasts from reaching this fragment once it has left its activity.
        getActivity().unregisterReceiver(updateReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.songs_pager,container, false);
        menuButton = (ImageView) rootView.findViewById(R.id.menu);
        menuButton.setOnClickListener(new SongsMenuClickListener(this));
        searchButton = (ImageView) rootView.findViewById(R.id.searchSong);
        searchButton.setOnClickListener(new SongsSearchClickListener(this));

        multiSelectButton = (ImageView) rootView.findViewById(R.id.multiselect);
        deleteButton = (ImageView) rootView.findViewById(R.id.multi_delete);
        shareButton = (ImageView) rootView.findViewById(R.id.multi_share);
        addPlaylistButton = (ImageView) rootView.findViewById(R.id.multi_add_playlist);
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        addPlaylistButton.setOnClickListener(new AddToPlaylistClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));

        multiSelectBar = (RelativeLayout) rootView.findViewById(R.id.song_multi_select);
        // The listener receives mainActivity, so onAttach(Activity) must have run before this.
        multiSelectButton.setOnClickListener(new MultiSelectClickListener(mainActivity));

        songList = (ListView) rootView.findViewById(R.id.songListView);
        songList.setAdapter(songAdapter);
        // Built once, but set on the list only when the receiver turns multi-select on; otherwise
        // the fragment itself handles taps.
        multiSelectItemListener = new MultiSelectItemClickListener(this);

        songList.setOnItemClickListener(this);
        songList.setOnItemLongClickListener(this);
        songList.setFastScrollEnabled(true);
        headingText = (TextView) rootView.findViewById(R.id.headingSong);
        headingText.setText("SONGS");
        headingText.setTypeface(lightTypeface);

        return rootView;
    }

    /**
     * Stores position i, the song's ID, the list name "all" and playback true in the "State"
     * preferences. It commits them synchronously before starting MusicService, then opens the
     * player screen with a zoom-out and fade-out animation.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        Intent musicIntent = new Intent(context, MusicPlayback.class);
        SharedPreferences sharedPreferences = context.getSharedPreferences("State", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putInt("position", i);
        sharedPreferencesEditor.putLong("id", ((SongItem) songs.get(i)).getId());
        sharedPreferencesEditor.putString("list", "all");
        sharedPreferencesEditor.putBoolean("playback", true);
        Log.e("multi", "songpager " + i);
        sharedPreferencesEditor.commit();
        context.startService(new Intent(context, MusicService.class));
        Bundle animationBundle =
                ActivityOptions.makeCustomAnimation(getActivity(), R.anim.zoom_out,
                        R.anim.fade_out).toBundle();

        getActivity().startActivity(musicIntent, animationBundle);
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int i, long l) {
        LibrarySongOptionsDialog options = new LibrarySongOptionsDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("id", ((SongItem) songs.get(i)).getId());
        bundle.putString("title", ((SongItem) songs.get(i)).getTitle());
        options.setArguments(bundle);
        selectedSongId = ((SongItem) songs.get(i)).getId();
        options.show(getActivity().getFragmentManager(), "dialog");
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().sendBroadcast(new Intent("updateEqualizer"));

    }

}
