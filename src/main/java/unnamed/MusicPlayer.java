/*
 * Plays MIDI tracks from app assets through a single MediaPlayer, holding the playing track in
 * current and a waiting one in pending. queueTrack starts a track at once when nothing is current
 * or when force is set; otherwise it only stores the track as pending. startTrack either restarts
 * the same track by seeking to 0 or resets the player, points it at the asset, and prepares it
 * asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Registers as a lifecycle listener on construction so play and pause follow the app. The player
 * exists only between setEnabled(true) and dispose.
 */
public final class MusicPlayer implements LifecycleListener2
{
	public final Context context;
	public MediaPlayer player;
	/**
	 * This holds the last track started successfully. It is null when disabled or after startTrack
	 * failed, because queueTrack stores startTrack's result here.
	 */
	public MusicTrack current;
	/**
	 * The next track, waiting behind current. A forced start and disabling both clear it.
	 */
	public MusicTrack pending;

	public MusicPlayer(Context context)
	{
		this.context = context;
		PixmapLoader.launcher.addLifecycleListener(this);
	}

	@Override
	public final void dispose()
	{
		if(player == null) return;
		player.release();
		player = null;
	}

	@Override
	public final void resume()
	{
		if(player != null && current != null) {
			player.start();
		}
	}

	@Override
	public final void pause()
	{
		if(player != null && current != null) {
			player.pause();
		}
	}

	// returns the given track on success, null on failure
	public final MusicTrack startTrack(MusicTrack next)
	{
		if(player == null) {
			return null;
		} else if(current != null && current.type == next.type && current.number == next.number) {
			player.seekTo(0);
			player.start();
			return next;
		}

		String asset2;
		switch(next.type) {
			case 1:
				asset2 = TextUtils.format("mfx/mfx%03d.mid", next.number);
				break;
			case 2:
				asset2 = TextUtils.format("jbox/jbox%03d.mid", next.number);
				break;
			default:
				throw null;
		}

		try {
			AssetFileDescriptor descriptor = context.getAssets().openFd(asset2);

			try {
				FileDescriptor fd = descriptor.getFileDescriptor();
				player.reset();
				player.setDataSource(fd, descriptor.getStartOffset(), descriptor.getLength());
				player.prepareAsync();
			} catch(Throwable e) {
				// The descriptor is closed before the error is rethrown, and any failure while
				// closing is attached as suppressed, just as try-with-resources would do.
				if(descriptor != null) {
					try {
						descriptor.close();
					} catch(Throwable suppressed) {
						e.addSuppressed(suppressed);
					}
				}

				throw e;
			}

			descriptor.close();
		} catch(IOException e) {
			// A missing or unreadable asset leaves the player as it was and yields null, so the
			// caller's current becomes null.
			return null;
		}

		return next;
	}

	public final void queueTrack(int type, int number, boolean loop, boolean force)
	{
		// Non-positive track numbers are ignored entirely, and neither current nor pending
		// changes.
		if(number <= 0) return;
		MusicTrack next = new MusicTrack(type, number, loop);
		if(this.current == null || force) {
			this.current = this.startTrack(next);
			this.pending = null;
		} else {
			this.pending = next;
		}
	}

	public final void setEnabled(boolean enabled)
	{
		// clear, prepare
		if(!enabled) {
			this.current = null;
			this.pending = null;
		}

		if(enabled) {
			// An existing player is kept, so enabling twice neither creates a second player nor
			// stops playback.
			if(player != null) return;
			player = new MediaPlayer();
			player.setOnPreparedListener(new StartOnPreparedListener());
			player.setOnCompletionListener(new PlaybackCompletionListener(this));
		} else {
			// Disabling releases the player, so queued tracks cannot start until setEnabled(true)
			// runs again.
			dispose();
		}
	}
}
