package drarizo.music.play.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Shared setup: the media-store stand-in, its songs' durations, and the screens' service. */
class Library {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers the media store and tells Robolectric's MediaPlayer each song's duration. */
    static void setUp() {
        // Registers the media provider under the "media" authority so the MediaStore URIs below
        // reach it. This must come before the first query.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Every stored song is registered with a preparation delay of zero, so its player is ready
        // as soon as the looper idles.
        Cursor cursor = app().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "duration"}, null, null, null);
        while (cursor.moveToNext()) mediaInfo(cursor.getLong(0), cursor.getInt(1), 0);
        cursor.close();
    }

    /** Tells Robolectric's MediaPlayer a song's duration and how long it takes to prepare. */
    static void mediaInfo(long id, int duration, int preparationDelay) {
        // PlaybackTest calls this again after setUp to give one song a 1500 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(source(id), new ShadowMediaPlayer.MediaInfo(duration, preparationDelay));
    }

    /** The data source the service hands Robolectric's MediaPlayer for a song. */
    static DataSource source(long id) {
        // The key is the song's content URI with its id appended. The service must set exactly
        // this source, or the registered duration does not apply.
        return DataSource.toDataSource(app(), ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id));
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The first Robolectric-registered song whose title is given. */
    static long songId(String title) {
        Cursor cursor = app().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "title = ?", new String[]{title}, null);
        // A title that is not in the store leaves the cursor empty and getLong throws, so callers
        // pass only stored titles.
        cursor.moveToFirst();
        return cursor.getLong(0);
    }

    static int count(android.net.Uri uri) {
        Cursor cursor = app().getContentResolver().query(uri, null, null, null, null);
        return cursor.getCount();
    }

    /** The texts of the given view of each row the list's adapter makes. */
    static java.util.List<String> rows(ListView list, int textId) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView builds a fresh row for each position, so rows that are off screen
            // are read too.
            View row = list.getAdapter().getView(i, null, list);
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    static void tap(ListView list, int position) {
        // The row view is passed as null, so the click listener must not use it. The id comes from
        // the adapter, as it would for a real tap.
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        idle();
    }

    static void longTap(ListView list, int position) {
        // This calls the listener directly, so the list must have one set.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, list.getAdapter().getItemId(position));
        idle();
    }

    /** The list of the dialog shown last. */
    static ListView dialogList(int listId) {
        return (ListView) ShadowDialog.getLatestDialog().findViewById(listId);
    }

    static android.content.SharedPreferences state() {
        return app().getSharedPreferences("State", 0);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Allows Splash's permission request as a user would: the permissions are granted and the
     * activity gets the answer. Then waits for its loader thread and returns the activity it started.
     */
    static Intent loaderStart(Splash splash) throws InterruptedException {
        // Splash must already have asked for permissions; otherwise there is no request to answer.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] answers = new int[request.requestedPermissions.length];
        // The answers are read after the grant, so every one is the granted result.
        for (int i = 0; i < answers.length; i++) answers[i] = splash.checkSelfPermission(request.requestedPermissions[i]);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        Intent next = null;
        // Polls every 50 ms, at most 100 times (about 5 seconds). Intents without a component are
        // taken off the queue and skipped. If nothing starts in time, null or the last
        // component-less intent comes back.
        for (int i = 0; i < 100 && (next == null || next.getComponent() == null); i++) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    /** Opens the activity that the given one started last. */
    static Activity follow(Activity from) throws Exception {
        // This takes the intent off the queue, so a second call sees the next start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The start request the screens sent last; the earlier ones are dropped. */
    static Intent lastStart() {
        Intent last = null;
        // Drains the started-service queue, so later reads see only newer starts.
        for (Intent next; (next = shadowOf(app()).getNextStartedService()) != null; ) last = next;
        return last;
    }

    /** Creates the service and hands it the start request the screens sent last. */
    static MusicService service() {
        // Flags 0 and start id 1. Tests that later hand the service another request pass start id
        // 2.
        return Robolectric.buildService(MusicService.class, lastStart()).create().startCommand(0, 1).get();
    }
}
