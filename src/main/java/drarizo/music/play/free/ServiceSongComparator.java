/*
 * Orders SongItem objects by title through case-sensitive String.compareTo, so uppercase titles
 * precede lowercase ones.
 */
package drarizo.music.play.free;

import java.util.Comparator;

class ServiceSongComparator implements Comparator
{
    final MusicService service;
    ServiceSongComparator(MusicService service)
    {
        this.service = service;
    }

    public int compareTitles(SongItem a, SongItem b)
    {
        return a.getTitle().compareTo(b.getTitle());
    }

    @Override
    public int compare(Object a, Object b)
    {
        // Both arguments must be SongItem objects with non-null titles.
        return compareTitles((SongItem)a,(SongItem)b);
    }
}
