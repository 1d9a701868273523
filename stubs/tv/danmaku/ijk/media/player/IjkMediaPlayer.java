/*
 * Stand-in for ijkplayer (not served, native): the Jieli preview ends the player's profiling when it let go
 * of an ijk player; no ijk player runs here, so there is nothing to end.
 */
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer implements IMediaPlayer {
    public static void native_profileEnd() {
    }
}
