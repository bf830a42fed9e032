/*
 * Sorts SongItem objects by title using String.compareTo, comparing character codes, so uppercase
 * titles come before lowercase ones.
 */
package drarizo.music.play.free;

import java.util.Comparator;

class PlaybackSortComparator implements Comparator
{
    final MusicPlayback player;

    PlaybackSortComparator(MusicPlayback player)
    {
        this.player = player;
    }

    public int compareTitles(SongItem first, SongItem second)
    {
        return first.getTitle().compareTo(second.getTitle());
    }

    @Override
    public int compare(Object first, Object second)
    {
        // Both arguments are cast to SongItem; a null title throws NullPointerException.
        return compareTitles((SongItem) first, (SongItem) second);
    }
}
