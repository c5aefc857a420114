/*
 * Owns an Android MediaPlayer, registers itself as the player's completion listener, and releases
 * the player on dispose.
 */
package unnamed;

import android.media.MediaPlayer;

public final class MusicPlayerWrapper implements
        MediaPlayer.OnCompletionListener, Releasable {
    
    public final ResourceHelper vault;
    public boolean finished;
    
    public MediaPlayer player;
    
    public MusicPlayerWrapper(
            final ResourceHelper vault,
            final MediaPlayer player) {
        this.finished = false;
        
        this.player = player;
        this.vault = vault;
        
        player.setOnCompletionListener(this);
    }
    
    @Override
    public void onCompletion(
            final MediaPlayer p) {
    }
    
    @Override
    public void dispose() {
        final ResourceHelper vault =
                this.vault;
        final MediaPlayer p = this.player;
        // A second call to dispose returns here, because the first one set player to null.
        if (null == p) return;
        
        try {
            p.release();
        } catch (final Throwable ignored ) {
            // A failing release is only logged; dispose then goes on to clear the player and
            // unregister.
            try {
                PixmapLoader.launcher.log("AndroidMusic", "Error while disposing AndroidMusic instance, non-fatal");
            } catch (final Throwable e) {
                // If the log call itself throws, the player is still cleared and the vault
                // unregistered before that error is rethrown.
                this.player = null;
                vault.unregister();
                throw e;
            }
        }
        
        this.player = null;
        vault.unregister();
    }
    
}
