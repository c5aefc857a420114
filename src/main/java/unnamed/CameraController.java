package unnamed;

/**
 * Keeps the map view centred on one cell, the player's. offset shifts the view sideways, as a
 * screen shake does; width and height hold the position last applied to the map, so the map is
 * moved only when it changes.
 */
public final class CameraController {
    public final GameScreen3 game;
    /** The cell followed. */
    public Point2 sprite;
    /** Horizontal shift in pixels, 0 at rest. */
    public int offset;
    public float width;
    public float height;

    public CameraController(GameScreen3 game) {
        this.game = game;
        this.sprite = new Point2();
    }
}
