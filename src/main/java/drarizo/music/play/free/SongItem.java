package drarizo.music.play.free;

/**
 * A song row as the screens build it. A playlist's share list keeps each file path in the artist
 * slot, which getPath gives back.
 */
class SongItem extends Song {
    SongItem(long id, String title, String artist, String albumId) {
        super(id, title, artist, albumId);
    }

    /**
     * Returns the artist field, so it is a path only where one was stored there.
     */
    String getPath() {
        return artist;
    }
}
