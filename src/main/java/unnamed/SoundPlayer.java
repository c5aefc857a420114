/*
 * Plays one sound loaded into a SoundPool and keeps the stream ids of its plays newest first, at
 * most eight: when the list is full its last entry is dropped before the new id goes to the front.
 */
package unnamed;

import android.media.SoundPool;

public final class SoundPlayer implements Disposable {

	public final IntArray streamIds = new IntArray(8, 0);
	public final SoundPool soundPool;
	public final int soundId;

	public SoundPlayer(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	@Override
	public final void dispose() {
		// Unloads this sound from the pool; the pool itself is not released here.
		this.soundPool.unload(this.soundId);

	}

	public final long playSound(float voice) {
		IntArray activeStreams = this.streamIds;
		if (activeStreams.size == 8) {
			int oldestStreamId = activeStreams.items[--activeStreams.size];
		}

		// voice sets both left and right volume, with priority 1, no loop and normal rate;
		// SoundPool.play returns 0 on failure, which maps to -1 and is not recorded.
		int playingIds = this.soundPool.play(this.soundId, voice, voice, 1, 0, 1.0F);
		if (playingIds == 0) {
			return -1L;
		} else {
			activeStreams.insert(0, playingIds);
			return (long) playingIds;
		}
	}
}
