/*
 * When a track ends, starts the pending track if there is one and clears pending. Otherwise it
 * restarts the current track if it loops, or sets current to null so no track is recorded as
 * playing.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicPlayer player;

    public PlaybackCompletionListener(MusicPlayer musicPlayer) {
        this.player = musicPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        MusicPlayer context = this.player;
        MusicTrack queuedTrack = context.pending;
        if (queuedTrack != null) {
            context.current = context.startTrack(queuedTrack);
            context.pending = null;
        } else {
            MusicTrack currentTrack = context.current;
            if (currentTrack != null && currentTrack.looping) {
                context.current = context.startTrack(currentTrack);
            } else {
                context.current = null;
            }
        }
    }
}
