package unnamed;

/**
 * How a level starts its music, by type 1 to 7: types 1 to 6 queue the level's track with or
 * without a fade, and type 7 stops what plays and starts the track at once.
 */
public final class SceneMode {
    public final int type;

    public SceneMode(int type) {
        this.type = type;
    }
}
