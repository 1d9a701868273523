/*
 * Stand-in for ijkplayer (not served, native): the listener types the Jieli preview declares. It never
 * attaches them to a player, so they are only types here.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer player);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer player, int what, int extra);
    }
}
