package unnamed;

/**
 * A sound owned by a SoundManager. state is 1 when new, 3 after play and 4 after dispose. A
 * streamId of -1 means no stream.
 */
public final class SoundInstance implements Disposable {

    public final SoundManager owner;

    public long streamId;

    public float volume;

    public float maxDistance;

    public final Array2<FloatPoint> listeners;

    public int state;

    public SoundPlayer soundHandle;

    public SoundInstance(SoundManager owner) {
        super();
        this.owner = owner;
        this.streamId = -1L;
        this.listeners = new Array2<>();
        this.state = 1;
    }

    @Override
    public void dispose() {
        // The instance is marked disposed and removed from the owner's activeSounds before its
        // stream is stopped.
        this.state = 4;

        this.owner.activeSounds.remove(this);

        SoundPlayer handle = this.soundHandle;
        if (handle != null) {
            handle.soundPool.stop((int) this.streamId);
        }

    }

    /**
     * Return distance attenuation factor
     *
     * @return a value between 0 and 1, where 0 is inaudible, 1 is full volume
     */
    public float getAttenuation() {
        final SoundManager owner = this.owner;
        if (!owner.enabled || owner.paused) {
            return 0.0F;
        }
        float out = 1.0F;
        Array2<FloatPoint> outs = this.listeners;
        // With no listener positions, or with maxDistance of zero or less, the sound plays at full
        // volume. For example, with maxDistance 10 and the nearest distance 4, the factor is 0.6;
        // at a distance of 10 or more it is 0.
        if (!outs.isEmpty()) {
            if (this.maxDistance <= 0.0F) {
                // No attenuation
                out = 1.0F;
            } else {
                // Linear attenuation by the Manhattan distance to the nearest position
                FloatPoint center = owner.listenerPosition;
                float min = Float.MAX_VALUE;
                for (ListCursor iter = outs.iterator(); iter.hasNext(); ) {
                    FloatPoint pos = (FloatPoint) iter.next();
                    float dist = Math.abs(pos.x - center.x);
                    dist += Math.abs(pos.y - center.y);
                    if (dist < min) {
                        min = dist;
                    }
                }
                out = Math.max(0.0F, (this.maxDistance - min) / this.maxDistance);
                out *= 1.0F;
            }
        }

        return out;
    }

    public void play() {
        this.state = 3;

        SoundPlayer handle = this.soundHandle;
        if (handle != null) {
            // The previous stream is stopped first, so each play restarts the sound rather than
            // layering it.
            handle.soundPool.stop((int) this.streamId);

            {
                handle = this.soundHandle;
                float volume = this.volume;
                IntArray streamIds = handle.streamIds;
                int limit = 8;
                // at most 8 stream ids are kept; the last (oldest) one is dropped
                if (streamIds.size == limit) {
                    int[] streams = streamIds.items;
                    streamIds.size--;
                    int dropped = streams[streamIds.size];
                }
                int id = handle.soundId;
                float leftVolume = volume;
                float rightVolume = volume;
                float priority = 1.0F;
                int stream = handle.soundPool.play(id, leftVolume, rightVolume, 2, -1, priority);
                // A returned 0 means nothing played. In that case no id is recorded and streamId
                // goes back to -1.
                if (stream != 0) {
                    streamIds.insert(0, stream);
                }
                streamId = stream == 0 ? -1L : stream;
            }

        }

    }

    /** Stops the current stream, if any; the instance can be played again. */
    public void stop() {
        SoundPlayer handle = this.soundHandle;
        if (handle != null) {
            handle.soundPool.stop((int) this.streamId);
        }
        this.streamId = -1L;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        SoundPlayer handle = this.soundHandle;
        if (handle != null) {
            // Only the current stream changes. The stored volume is also what the next play uses.
            int id = (int) this.streamId;
            float left = volume;
            float right = volume;
            handle.soundPool.setVolume(id, left, right);
        }
    }

    // The name some callers use for play.
    public void refresh() {
        this.play();
    }

    // The name some callers use for setVolume.
    public void applyVolume(float volume) {
        this.setVolume(volume);
    }

    // The name some callers use for setVolume.
    public void setBounds(float volume) {
        this.setVolume(volume);
    }

    // The name some callers use for getAttenuation.
    public float bounds() {
        return this.getAttenuation();
    }
}
