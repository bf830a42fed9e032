/*
 * Orders SongItem objects by title with String.compareTo, so titles sort by character code and
 * uppercase letters come first.
 */
package drarizo.music.play.free;

import java.util.Comparator;

class PlaybackTitleSorter implements Comparator
{
    final MusicPlayback player;

    PlaybackTitleSorter(MusicPlayback player)
    {
        this.player = player;
    }

    public int compareTitles(SongItem a, SongItem b)
    {
        return a.getTitle().compareTo(b.getTitle());
    }

    @Override
    public int compare(Object a, Object b)
    {
        // Each argument must be a SongItem with a non-null title.
        return compareTitles((SongItem)a,(SongItem)b);
    }
}
