package drarizo.music.play.free;

/**
 * Formats a time in milliseconds as minutes and seconds, e.g. 65000 as "1:05".
 */
class TimeFormatter {
    String formatTime(int millis) {
        // Truncates to whole seconds, e.g. 59999 gives "0:59". Hours stay in the minutes, so
        // 3725000 gives "62:05".
        int seconds = millis / 1000;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
