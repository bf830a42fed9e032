/*
 * Main library screen: it starts MusicService, loads a banner ad, and sets the "activity" flag in
 * the "State" preferences to 1 on create and 0 on destroy. initViews finds every view and hands
 * each click target to a listener class that is given this activity, so those listeners reach back
 * into these package-visible fields. The mini player bar shows play or pause from the "playback"
 * preference on each resume. A SongInfoReceiver listens for "controls.update" only between
 * onResume and onPause. loadAlbumArt sets the bar's artwork for a song id, with a random bundled
 * image as fallback. Back closes an open drawer first; otherwise two presses within two seconds
 * exit.
 */
package drarizo.music.play.free;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Random;

import drarizo.music.play.drarizo.free.R;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{
    ImageView menuLauncher,
              playPauseButton,
              previousButton,
              nextButton,
              searchButton,
              albumArt,
              addPlaylistButton,
              multiSelectButton;
    ViewPager viewPager = null;
    PagerTitleStrip pagerStrip;
    MainPagerAdapter pagerAdapter;
    RelativeLayout controlsBar,
                   stripLayout;
    int slideCount = 0;
    boolean playing = false;
    TextView songNameView,
             songView,
             libraryTitle,
             heading,
             shadowView,
             albumLink,
             artistLink,
             songLink,
             playlistLink,
             genreLink,
             menuTitle,
             nowPlayingView;
    View separatorView, separatorTopView;
    com.google.android.gms.ads.AdView adView;
    DrawerLayout drawerLayout;
    FrameLayout frameLayout;
    ListView menuList, libraryList;
    /**
     * backPressCount counts presses toward the two-press exit and is reset by a delayed runnable
     * in onBackPressed.
     */
    int backPressCount, previousPage;
    boolean multiSelectOn = false;
    BroadcastReceiver playbackReceiver;
    Typeface orkneyTypeface, sofiaTypeface;
    SettingsMenuAdapter drawerMenuAdapter;
    MainMenuAdapter libraryAdapter;
    com.google.android.gms.ads.AdRequest adRequest;
    ScrollView scrollView;

    public void initViews(){
        playPauseButton = (ImageView) findViewById(R.id.playpause);
        libraryAdapter = new MainMenuAdapter(MainActivity.this);
        libraryList = (ListView)findViewById(R.id.libraryList);
        libraryList.setAdapter(libraryAdapter);
        libraryList.setOnItemClickListener(new MenuItemClickListener(MainActivity.this));
        addPlaylistButton = (ImageView)findViewById(R.id.addPlaylist);
        addPlaylistButton.setOnClickListener(new PlaylistUpdateClickListener(MainActivity.this));
        multiSelectButton = (ImageView)findViewById(R.id.multiSelect);
        multiSelectButton.setOnClickListener(new MultiSelectClickListener(MainActivity.this));
        heading = (TextView)findViewById(R.id.heading);
        stripLayout = (RelativeLayout)findViewById(R.id.strip);
        shadowView = (TextView)findViewById(R.id.shadow);
        // Created here and registered in onResume, so initViews must run in onCreate before the
        // first resume.
        playbackReceiver = new SongInfoReceiver(MainActivity.this);
        previousButton = (ImageView) findViewById(R.id.previous);
        previousButton.setOnClickListener(new PrevTrackClickListener(MainActivity.this));
        nextButton = (ImageView) findViewById(R.id.next);
        nextButton.setOnClickListener(new NextTrackClickListener(MainActivity.this));
        playPauseButton.setOnClickListener(new PlayPauseClickListener(MainActivity.this));
        albumArt = (ImageView) findViewById(R.id.art);
        albumArt.setOnClickListener(new PlaybackClickListener(MainActivity.this));
        songView = (TextView) findViewById(R.id.song);
        songView.setOnClickListener(new OpenPlayerClickListener(MainActivity.this));
        songNameView = (TextView) findViewById(R.id.songName);
        controlsBar = (RelativeLayout)findViewById(R.id.controls);
        // An alpha of 230 out of 255 leaves the controls bar slightly see-through.
        controlsBar.getBackground().setAlpha(230);
        separatorView = findViewById(R.id.nowPlayingSeparate);
        separatorTopView = findViewById(R.id.nowPlayingSeparateTop);
        separatorTopView.getBackground().setAlpha(120);
        separatorView.getBackground().setAlpha(120);
        drawerLayout = (DrawerLayout)findViewById(R.id.drawerLayout);
        // The leading 00 is a zero alpha, so the drawer scrim is fully transparent and the content
        // behind an open drawer is not dimmed.
        drawerLayout.setScrimColor(Color.parseColor("#00FFFFFF"));
        frameLayout = (FrameLayout)findViewById(R.id.frameLayout);
        menuList = (ListView)findViewById(R.id.menuList);
        menuList.setOnItemClickListener(this);
        drawerMenuAdapter = new SettingsMenuAdapter(MainActivity.this);
        orkneyTypeface = Typeface.createFromAsset(getAssets(),"orkney.regular.otf");
        sofiaTypeface = Typeface.createFromAsset(getAssets(),"SofiaProLight.otf");
        heading.setTypeface(orkneyTypeface);
        songNameView.setTypeface(sofiaTypeface);
        shadowView.setTypeface(sofiaTypeface);
        songView.setTypeface(sofiaTypeface);
        nowPlayingView = (TextView)findViewById(R.id.nowPlaying);
        Typeface tf = Typeface.createFromAsset(getAssets(),"angelicwar.ttf");
        nowPlayingView.setTypeface(tf);
        nowPlayingView.setOnClickListener(new NowPlayingClickListener(MainActivity.this));
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setBackgroundResource(R.drawable.man_blur);
        libraryTitle  = (TextView)findViewById(R.id.libraryTitle);
        libraryTitle.setTypeface(sofiaTypeface);
        albumLink = (TextView)findViewById(R.id.albumLink);
        albumLink.setOnClickListener(new AlbumsTabClickListener(MainActivity.this));
        artistLink = (TextView)findViewById(R.id.artistLink);
        artistLink.setOnClickListener(new ArtistsTabClickListener(MainActivity.this));
        songLink = (TextView)findViewById(R.id.songLink);
        songLink.setOnClickListener(new SongsTabClickListener(MainActivity.this));
        playlistLink =(TextView)findViewById(R.id.playlistLink);
        playlistLink.setOnClickListener(new PlaylistsTabClickListener(MainActivity.this));
        genreLink = (TextView)findViewById(R.id.genreLink);
        genreLink.setOnClickListener(new GenresTabClickListener(MainActivity.this));
        menuTitle = (TextView)findViewById(R.id.menuTitle);
        menuTitle.setTypeface(sofiaTypeface);
        albumLink.setTypeface(sofiaTypeface);
        artistLink.setTypeface(sofiaTypeface);
        songLink.setTypeface(sofiaTypeface);
        playlistLink.setTypeface(sofiaTypeface);
        genreLink.setTypeface(sofiaTypeface);
        viewPager.setAdapter(pagerAdapter);
        pagerStrip = (PagerTitleStrip)findViewById(R.id.pagerStrip);
        pagerStrip.setBackgroundColor(Color.BLACK);
        // Only TextView children of the title strip are restyled. setTextSize(19) uses scaled
        // pixels by default.
        for(int i = 0;i<pagerStrip.getChildCount();i++){
            if(pagerStrip.getChildAt(i)instanceof TextView){
                ((TextView)pagerStrip.getChildAt(i)).setTypeface(sofiaTypeface);
                ((TextView)pagerStrip.getChildAt(i)).setTextSize(19);
                ((TextView)pagerStrip.getChildAt(i)).setTextColor(Color.WHITE);
            }

        }
        viewPager.setOnPageChangeListener(new MainPagerListener(MainActivity.this));
        viewPager.setPageTransformer(true,new MainPageTransformer(MainActivity.this));
        drawerLayout.setDrawerListener(new MainDrawerListener(MainActivity.this));
    }
    public void loadAlbumArt(long songId) {
        // -1 means no song, so the current artwork is left unchanged.
        if (songId == -1) {
            return;
        }
        // The id is a long, so concatenating it yields a plain numeric condition with no quoting
        // needed.
        String selection = MediaStore.Audio.Media._ID + " = " + songId;
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM_ID},
                selection,
                null,
                null);
        boolean result = cursor.moveToFirst();
        // If no media row matches the id, the artwork view is not touched.
        if (result) {
            int albumIdIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
            long albumId = cursor.getLong(albumIdIndex);
            Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"),
                    albumId);
            Bitmap bitmap = null;
            try {
                // getBitmap throws an IOException when the album has no art file, which sends
                // control to the fallback below.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
                // No album art: fall back to a random bundled image
                int rand = new Random().nextInt(5);
                if (rand == 0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.photo);
                } else if (rand == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.girl_tech);
                } else if (rand == 2) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.guitar);
                } else if (rand == 3) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.and);
                } else if (rand == 4) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.model);
                }
            } finally {
                // Runs on both paths, showing either the loaded art or the chosen fallback.
                albumArt.setImageBitmap(bitmap);
            }
        }
        cursor.close();
    }
    @Override
    public void onBackPressed() {
        // A press first closes whichever drawer is open, left before right, and does not count
        // toward exiting.
        if(drawerLayout.isDrawerOpen(Gravity.LEFT)){
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
        else if(drawerLayout.isDrawerOpen(Gravity.RIGHT))
            drawerLayout.closeDrawer(Gravity.RIGHT);
        else {
            backPressCount++;
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    backPressCount = 0;
                }
            };
            // Each press posts its own reset 2000 ms later. For example, a first press sets the
            // count to 1 and shows the toast, and a second press within two seconds makes it 2 and
            // finishes. After that, the first press's runnable sets the count back to 0.
            handler.postDelayed(runnable, 2000);
        }
        // These checks also run after a press that only closed a drawer, so a count of 1 left over
        // from a recent press shows the toast again.
        if(backPressCount == 1){
            Toast.makeText(this,"Press Back Again To Exit",Toast.LENGTH_SHORT).show();
        }
        if(backPressCount == 2){
            finish();
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences sharedPreferences = getSharedPreferences("State", MODE_PRIVATE);
        // The "start" flag is only read and logged here.
        boolean start = sharedPreferences.getBoolean("start",false);
        Log.e("scroll","start "+start);
        Intent intent = new Intent(this,MusicService.class);
        intent.putExtra("ma","ma");
        // The "ma" extra marks this start request as coming from this activity.
        startService(intent);
        menuLauncher = (ImageView)findViewById(R.id.menuLauncher);
        menuLauncher.setOnClickListener(new MainMenuClickListener(MainActivity.this));
        searchButton = (ImageView)findViewById(R.id.searchSong);
        searchButton.setOnClickListener(new SearchClickListener(MainActivity.this));
        adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        adRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice(com.google.android.gms.ads.AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(adRequest);
        SharedPreferences.Editor editor = getSharedPreferences("State",MODE_PRIVATE).edit();
        // Every creation sets activity to 1, equalizerState to 1 and timer to 0. onDestroy sets
        // activity back to 0.
        editor.putInt("activity",1);
        editor.putInt("equalizerState",1);
        editor.putInt("timer",0);
        editor.commit();
        // Runs last, after the menu, search and ad views are set up, and before onResume, which
        // needs playPauseButton, drawerLayout and playbackReceiver.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences.Editor editor = getSharedPreferences("State",MODE_PRIVATE).edit();
        editor.putInt("activity",0);
        editor.commit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Drawer menu positions: 0 opens the equalizer, 1 shows the sleep timer dialog and 2 opens
        // the about screen. Any other position does nothing.
        switch (position){
            case 0:
                drawerLayout.closeDrawer(Gravity.LEFT);
                Bundle optionsBundle =
                        ActivityOptions.makeCustomAnimation(this,R.anim.slide_in_left,
                                R.anim.slide_out_left).toBundle();
                Intent equalizerIntent = new Intent(this,Equalizer.class);
                startActivity(equalizerIntent, optionsBundle);
                break;
            case 1:
                drawerLayout.closeDrawer(Gravity.LEFT);
                SleepTimerDialog sleepTimerDialog = new SleepTimerDialog();
                sleepTimerDialog.show(getFragmentManager(),"timer");
                break;
            case 2:
                drawerLayout.closeDrawer(Gravity.LEFT);
                Bundle aboutOptionsBundle =
                        ActivityOptions.makeCustomAnimation(this,R.anim.slide_in_left,
                                R.anim.slide_out_left).toBundle();
                Intent aboutIntent = new Intent(this,About.class);
                startActivity(aboutIntent,aboutOptionsBundle);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration at the end of onResume, so the receiver is active only
        // while this screen is in the foreground.
        unregisterReceiver(playbackReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("State",MODE_PRIVATE);
        // A missing key reads as false, so a fresh install shows the play icon. Each branch writes
        // the value back, so the key exists afterwards.
        boolean playback = sharedPreferences.getBoolean("playback",false);
        if(playback){
            playPauseButton.setImageResource(R.drawable.pause);
            playing = true;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("playback",true);
            editor.commit();
        }
        else{
            playing = false;
            playPauseButton.setImageResource(R.drawable.play_track);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("playback",false);
            editor.commit();
        }
        // Ensures the left drawer is closed on return, for example after launching the equalizer
        // or about screen from it.
        if(drawerLayout.isDrawerOpen(Gravity.LEFT))
            drawerLayout.closeDrawer(Gravity.LEFT);
        registerReceiver(playbackReceiver, new IntentFilter("controls.update"));
    }
}
