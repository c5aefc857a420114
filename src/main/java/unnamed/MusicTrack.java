package unnamed;

/**
 * A track for MusicPlayer: type 1 is a map tune (mfx), 2 a jukebox tune (jbox), number its file
 * number, and looping whether it starts again when it ends.
 */
public final class MusicTrack {
    public final int type;
    public final int number;
    public final boolean looping;

    public MusicTrack(int type, int number, boolean looping) {
        this.type = type;
        this.number = number;
        this.looping = looping;
    }
}
