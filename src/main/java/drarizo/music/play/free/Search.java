/*
 * Hosts a search field and a result list and starts playback from a tapped result. onCreate
 * creates the empty results list and adapter, forces the soft keyboard open on the field, and
 * attaches a text watcher and a clear button. A tap stores the search key and position in the
 * State preferences, hides the keyboard, starts MusicService and opens MusicPlayback.
 */
package drarizo.music.play.free;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import drarizo.music.play.drarizo.free.R;

//searches songs and passes on clicks to playback
public class Search extends Activity implements AdapterView.OnItemClickListener {
    EditText searchText;
    List results;
    ListView listView;
    ImageView closeButton;
    SearchResultsAdapter adapter;
    Typeface typeface;
    LinearLayout searchBar;

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() so leaving slides out to the right, the reverse of the
        // slide-in used when a result is opened.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        results = new ArrayList<>();
        // Created before the list view is looked up so it can be attached right away; results
        // starts empty.
        adapter = new SearchResultsAdapter(this, this, R.layout.single_row_songs);
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        typeface = Typeface.createFromAsset(this.getAssets(), "SofiaProLight.otf");
        searchBar = (LinearLayout) findViewById(R.id.searchBar);
        searchText = (EditText) findViewById(R.id.editText);
        searchText.setTypeface(typeface);
        searchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard at once, so typing can start without tapping the field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        closeButton = (ImageView) findViewById(R.id.close);
        closeButton.setOnClickListener(new SearchClearListener(this));
        searchBar.setBackgroundColor(Color.WHITE);
        // Alpha 50 out of 255 leaves the white search bar faint.
        searchBar.getBackground().setAlpha(50);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // when a search result was clicked
        if (listView.getCount() > 0) {
            // Saves list type search, the tapped position within the results and the current
            // search text as key.
            SharedPreferences.Editor editor;
            SharedPreferences preferences = getSharedPreferences("State", MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("list", "search");
            editor.putInt("position", position);
            editor.putString("key", searchText.getText().toString());
            editor.putBoolean("playback", true);
            Log.e("multi", searchText.getText().toString());
            // commit stores these synchronously, before MusicService is started.
            editor.commit();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hides the keyboard forced open in onCreate before the player screen opens.
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
            Intent intent = new Intent(this, MusicService.class);
            startService(intent);
            Intent playerIntent = new Intent(this, MusicPlayback.class);
            Bundle options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
            startActivity(playerIntent, options);
        }
    }
}
