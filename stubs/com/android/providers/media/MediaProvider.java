// Stand-in for Android's media store, the system provider behind the "media" authority, which
// Robolectric does not have. It keeps the audio library in SQLite, fills it at start from
// media_library.tsv beside this file, and serves the tables the app queries and changes: songs,
// albums, artists, genres with their members, and playlists with their members. It holds no album
// art, so opening an albumart uri fails as it does for an album without a cover.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class MediaProvider extends ContentProvider {
    private static final int MEDIA = 1, MEDIA_ID = 2, ALBUMS = 3, ARTISTS = 4, GENRES = 5,
            GENRE_MEMBERS = 6, PLAYLISTS = 7, PLAYLIST_ID = 8, PLAYLIST_MEMBERS = 9;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Any volume: external, internal, or the external_primary that getContentUriForPath gives.
        MATCHER.addURI("media", "*/audio/media", MEDIA);
        MATCHER.addURI("media", "*/audio/media/#", MEDIA_ID);
        MATCHER.addURI("media", "*/audio/albums", ALBUMS);
        MATCHER.addURI("media", "*/audio/artists", ARTISTS);
        MATCHER.addURI("media", "*/audio/genres", GENRES);
        MATCHER.addURI("media", "*/audio/genres/#/members", GENRE_MEMBERS);
        MATCHER.addURI("media", "*/audio/playlists", PLAYLISTS);
        MATCHER.addURI("media", "*/audio/playlists/#", PLAYLIST_ID);
        MATCHER.addURI("media", "*/audio/playlists/#/members", PLAYLIST_MEMBERS);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The database lives only in memory, so each new provider is refilled from the tsv and
        // keeps no changes after it goes away. The real media store keeps its database on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                + " _display_name TEXT, artist TEXT, album TEXT, album_id INTEGER, genre_id INTEGER,"
                + " duration INTEGER, mime_type TEXT, is_music INTEGER DEFAULT 1, is_ringtone INTEGER DEFAULT 0,"
                + " is_alarm INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
        db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        db.execSQL("CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, COUNT(*) AS numsongs,"
                + " NULL AS album_art FROM audio GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT MIN(_id) AS _id, artist, COUNT(DISTINCT album_id)"
                + " AS number_of_albums, COUNT(*) AS number_of_tracks FROM audio GROUP BY artist");
        db.execSQL("CREATE VIEW members AS SELECT m._id, m.playlist_id, m.audio_id, m.play_order,"
                + " a._data, a.title, a.artist, a.album, a.album_id, a.duration"
                + " FROM playlist_members m JOIN audio a ON a._id = m.audio_id");
        try {
            load();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private void load() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                MediaProvider.class.getResourceAsStream("media_library.tsv"), "UTF-8"));
        reader.readLine();
        for (String line; (line = reader.readLine()) != null; ) {
            String[] f = line.split("\t");
            db.execSQL("INSERT OR IGNORE INTO genres (name) VALUES (?)", new Object[]{f[3]});
            ContentValues song = new ContentValues();
            song.put("title", f[0]);
            song.put("artist", f[1]);
            song.put("album", f[2]);
            song.put("album_id", albumId(f[2]));
            song.put("genre_id", DatabaseUtils.longForQuery(db, "SELECT _id FROM genres WHERE name = ?", new String[]{f[3]}));
            song.put("duration", Long.parseLong(f[4]));
            song.put("_display_name", f[0] + ".mp3");
            song.put("_data", "/storage/emulated/0/Music/" + f[1] + "/" + f[0] + ".mp3");
            song.put("mime_type", "audio/mpeg");
            db.insert("audio", null, song);
        }
        reader.close();
    }

    /** The id of the album of that name, or a new id for a new album. */
    private long albumId(String album) {
        return DatabaseUtils.longForQuery(db, "SELECT IFNULL((SELECT album_id FROM audio WHERE album = ?),"
                + " (SELECT IFNULL(MAX(album_id), 0) + 1 FROM audio))", new String[]{album});
    }

    /** The table of the uri; where gets the clause and argument for the row or parent id it names. */
    private String table(Uri uri, String[] where) {
        List<String> segments = uri.getPathSegments();
        switch (MATCHER.match(uri)) {
            case MEDIA:
                return "audio";
            case MEDIA_ID:
                where[0] = "_id = ?";
                where[1] = uri.getLastPathSegment();
                return "audio";
            case ALBUMS:
                return "albums";
            case ARTISTS:
                return "artists";
            case GENRES:
                return "genres";
            case GENRE_MEMBERS:
                where[0] = "genre_id = ?";
                where[1] = segments.get(3);
                return "audio";
            case PLAYLISTS:
                return "playlists";
            case PLAYLIST_ID:
                where[0] = "_id = ?";
                where[1] = uri.getLastPathSegment();
                return "playlists";
            case PLAYLIST_MEMBERS:
                where[0] = "playlist_id = ?";
                where[1] = segments.get(3);
                return "members";
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] where = {null, null};
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table(uri, where));
        if (where[0] != null) builder.appendWhere(where[0]);
        String order = sortOrder != null ? sortOrder : MATCHER.match(uri) == PLAYLIST_MEMBERS ? "play_order" : null;
        Cursor cursor = builder.query(db, projection, selection, args(where, selectionArgs), null, null, order);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String[] where = {null, null};
        String table = table(uri, where);
        ContentValues row = new ContentValues(values);
        if (table.equals("members")) {
            table = "playlist_members";
            row.put("playlist_id", where[1]);
        } else if (table.equals("audio") && !row.containsKey("album_id")) {
            row.put("album_id", albumId(row.getAsString("album")));
        }
        long id = db.insert(table, null, row);
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        for (ContentValues value : values) insert(uri, value);
        return values.length;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] where = {null, null};
        String table = table(uri, where);
        int count = db.update(table, values, DatabaseUtils.concatenateWhere(where[0], selection), args(where, selectionArgs));
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] where = {null, null};
        String table = table(uri, where);
        if (table.equals("members")) {
            table = "playlist_members";
        }
        int count = db.delete(table, DatabaseUtils.concatenateWhere(where[0], selection), args(where, selectionArgs));
        notifyChange(uri);
        return count;
    }

    private static String[] args(String[] where, String[] selectionArgs) {
        if (where[1] == null) return selectionArgs;
        return selectionArgs == null ? new String[]{where[1]} : DatabaseUtils.appendSelectionArgs(new String[]{where[1]}, selectionArgs);
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
