package drarizo.music.play.free;

/**
 * One row of a list: an id, a title, an artist and the album id (empty where the list has none).
 * The artists list keeps the artist's name as the title, which getName gives back.
 */
class Song {
    /**
     * Which table the id comes from depends on the list that built the row, e.g. an artist _id.
     */
    long id;
    String title, artist, albumId;

    Song(long id, String title, String artist, String albumId) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.albumId = albumId;
    }

    long getId() {
        return id;
    }

    String getTitle() {
        return title;
    }

    String getArtist() {
        return artist;
    }

    String getName() {
        return title;
    }
}
