/*
 * Compares SongItem objects by their titles using case-sensitive String.compareTo; for example,
 * "Abba" sorts before "abba".
 */
package drarizo.music.play.free;

import java.util.Comparator;

class PlaybackTitleComparator implements Comparator
{
    final MusicPlayback player;

    PlaybackTitleComparator(MusicPlayback player)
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
        // Casts both arguments to SongItem before comparing; any other type throws
        // ClassCastException.
        return compareTitles((SongItem) first, (SongItem) second);
    }
}
