/*
 * Starts playback as soon as the MediaPlayer finishes preparing.
 */
package unnamed;

import android.media.MediaPlayer;

public final class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
    }
}
